/*
 * Gives a grid item two spans when its word has isTextLong set, and one span otherwise, including
 * positions beyond wordList; the list is read by adapter position.
 */
package app.schedule

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.alvetro.library.coremodel.http.data.WordResEntity

class WordSpanSizeLookup : BaseQuickAdapter.SpanSizeLookup {
    var wordList: List<WordResEntity> = ArrayList()

    override fun getSpanSize(manager: GridLayoutManager, position: Int): Int {
        return if (wordList.getOrNull(position)?.isTextLong == true) 2 else 1
    }
}
