/*
 * Variant of TorteDexViewModel that loads only on refresh: retryLoad and loadInitial do nothing,
 * and refresh runs the base refresh and then fetches reading books through loader. Expired or
 * locked books are dropped, the rest are posted to booksLiveData wrapped in SingleUseValue, and
 * showDialog is told whether the filtered list is empty.
 */
package app.tortedex

import com.alvetro.library.booknavigation.otherbook.mine.TorteDexViewModel
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.MineReadingEntity
import app.livedata.SingleUseValue
import messages.BookMessages

class OtherTorteDexViewModel : TorteDexViewModel() {
    override fun retryLoad() {
        // override: 禁止重试
    }

    override fun refresh() {
        super.refresh()
        loadMineReadingBooks()
    }

    override fun loadInitial() {
        // override: 禁止自己主动加载，只能通过 refresh
    }

    private fun loadMineReadingBooks() {
        loader.fetchReading(
            { mineReadingEntity: MineReadingEntity ->
                val books = mineReadingEntity.books
                // A null book list or a failed fetch, whose handler is empty, leaves booksLiveData
                // unchanged.
                if (books != null) {
                    val temp = mutableListOf<BookEntity>()
                    books.forEach { if (!it.isExpiredOrIsLocked()) temp.add(it) }
                    booksLiveData.value = SingleUseValue(temp)
                    showDialog(
                        temp.isEmpty(),
                        BookMessages.NO_READING_BOOKS,
                        "没有正在阅读的书籍哦，快去阅读吧～"
                    )
                }
            }, {}
        )
    }
}
