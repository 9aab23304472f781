/*
 * Loads a user's favorite books page by page and publishes them through single-use LiveData
 * values. refresh resets the base state and fetches page 0. retryLoad then fetches the page after
 * currentPage. Expired or locked books are filtered out before they are published.
 */
package evmevan

import app.livedata.SingleUseValue
import com.alvetro.library.booknavigation.otherbook.mine.TorteDexViewModel
import messages.BookMessages

class FavoriteBooksViewModel : TorteDexViewModel() {

    override fun loadInitial() {
        // Do nothing.
    }

    /**
     * Loads the first page: it resets currentPage to 0, publishes the filtered list and shows the
     * empty-state dialog when nothing is left. A failure is ignored.
     */
    private fun loadFavorites() {
        loader.fetchFavorites(
            0,
            this.pageSize,
            {
                this.currentPage = 0
                val books = it.books
                if (books != null) {
                    val filtered = books.filter { it -> !it.isExpiredOrIsLocked() }
                    this.booksLiveData.value = SingleUseValue(filtered)
                    showDialog(filtered.isEmpty(), BookMessages.EMPTY_STATE, "没有收藏的书籍哦，快去阅读吧～")
                    // Uses the unfiltered count: with pageSize 20 and 12 books returned, the
                    // last-page event fires even if filtering removed some books.
                    if (books.size < this.pageSize) {
                        this.lastPageEvent.value = SingleUseValue(Unit)
                    }
                }
            },
            {
            }
        )
    }

    /**
     * currentPage advances only on success, so a failure retries the same page; expired or locked
     * books are hidden here too.
     */
    override fun retryLoad() {
        val nextPage = currentPage + 1
        loader.fetchFavorites(
            nextPage,
            pageSize,
            {
                this.currentPage = nextPage
                val books = it.books
                if (books != null) {
                    this.moreBooksLiveData.value = SingleUseValue(books.filter { !it.isExpiredOrIsLocked() })
                }
            },
            {
                this.loadMoreFailedEvent.value = SingleUseValue(Unit)
            },
            false
        )
    }

    override fun refresh() {
        super.refresh()
        loadFavorites()
    }
}
