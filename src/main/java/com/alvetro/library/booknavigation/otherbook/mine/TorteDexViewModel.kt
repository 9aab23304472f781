/*
 * Base ViewModel for a book list tab. Subclasses implement loadInitial and retryLoad and pass
 * results to the fragment through single-use wrappers for first pages, appended pages, failures
 * and the last page. openBook logs the click and then emits bookClickEvent. showDialog either
 * publishes an ActionItem whose action fires scrollToTopEvent or clears the dialog.
 */
package com.alvetro.library.booknavigation.otherbook.mine

import app.analytics2.BookEventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.BookEntity
import app.layout.ActionItem
import app.livedata.SingleUseValue

abstract class TorteDexViewModel : ViewModel() {
    val pageSize = 20

    var currentPage = 0

    var listId: String? = null

    val loader = MineBookFetcher()

    val booksLiveData = MutableLiveData<SingleUseValue<List<BookEntity>>>()

    val moreBooksLiveData = MutableLiveData<SingleUseValue<List<BookEntity>>>()

    val loadMoreFailedEvent = MutableLiveData<SingleUseValue<Unit>>()

    val lastPageEvent = MutableLiveData<SingleUseValue<Unit>>()

    val bookClickEvent = MutableLiveData<SingleUseValue<BookEntity>>()

    val dialogLiveData = MutableLiveData<ActionItem?>()

    val scrollToTopEvent = MutableLiveData<SingleUseValue<Unit>>()

    open fun refresh() {
        // do nothing
    }

    fun openBook(book: BookEntity) {
        BookEventLogger.logBookClick(book, "MoreBooksMyBook")
        bookClickEvent.value = SingleUseValue(book)
    }

    fun showDialog(show: Boolean, dialog_type: Int, title: String) {
        if (show) {
            val action = ActionItem(dialog_type, true, title)
            // The action runs later, when the dialog triggers it. It only raises scrollToTopEvent,
            // which the tab fragment turns into a switch to allBooksTab.
            action.action = {
                scrollToTopEvent.value = SingleUseValue(Unit)
            }
            dialogLiveData.value = action
        } else {
            dialogLiveData.value = null
        }
    }

    abstract fun retryLoad()

    abstract fun loadInitial()
}
