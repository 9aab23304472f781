/*
 * A single process-wide slot for one word detail. WordBankFragment sets it and clears it on
 * destroy.
 */
package wordlist

import com.alvetro.library.words.list.WordsDetailData

object WordsDetailCache {
    fun clear() {
        data = null
    }

    private var data: WordsDetailData? = null

    fun getData(): WordsDetailData? {
        return data
    }

    fun setData(detail: WordsDetailData) {
        data = detail
    }
}
