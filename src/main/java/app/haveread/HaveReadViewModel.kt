/*
 * Loads the have-read list page by page and hides expired or locked books. Nothing loads until
 * refresh is called.
 */
package app.haveread

import app.livedata.SingleUseValue
import messages.BookMessages
import com.alvetro.library.booknavigation.otherbook.mine.TorteDexViewModel

/**
 * func: 已读ViewModel
*/
class HaveReadViewModel : TorteDexViewModel() {

    override fun loadInitial() {
        // do nothing
    }

    private fun loadFirstPage() {
        loader.fetchHaveRead(0, pageSize, {
            currentPage = 0
            it.books?.let {
                val books = it.filterNot { it.isExpiredOrIsLocked() }
                booksLiveData.value = SingleUseValue(books)
                showDialog(books.isEmpty(), BookMessages.EMPTY_STATE, "没有读过的书籍哦，快去阅读吧～")
                // The check uses the unfiltered count. With pageSize 20, 15 books returned and 3
                // of them locked, 12 show and paging still ends.
                if (it.size < pageSize) {
                    lastPageEvent.value = SingleUseValue(Unit)
                }
            }
        }, {

        })
    }

    /**
     * Requests page currentPage + 1. currentPage only advances on success, so after a failure the
     * same page is requested again.
     */
    override fun retryLoad() {
        val nextPage = currentPage + 1
        loader.fetchHaveRead(nextPage, pageSize, {
            currentPage = nextPage
            it.books?.let {
                moreBooksLiveData.value = SingleUseValue(it.filterNot { it.isExpiredOrIsLocked() })
            }
        }, {
            loadMoreFailedEvent.value = SingleUseValue(Unit)
        }, false)
    }

    override fun refresh() {
        super.refresh()
        loadFirstPage()
    }
}
