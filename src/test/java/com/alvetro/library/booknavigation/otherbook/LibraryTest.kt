/*
 * Calls the library's view models directly, with no screen, against the shared test API server.
 * BookListViewModel covers levels, hot modules, paged level books and read marks;
 * AllBooksViewModel covers opening entries and the saved level; OtherBookFilterViewModel covers
 * themes, paging, search and locked books. Each test attaches the server, signs up a fresh
 * account, and restores the previous base URL afterwards. Answers land in LiveData on the main
 * looper, so each step polls with LibraryAccount.idleUntil before it asserts.
 */
package com.alvetro.library.booknavigation.otherbook

import account.AccountCenter
import app.util6.AppContext
import com.alvetro.library.coremodel.db.AppDB
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import app.res.IdRes
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel
import com.alvetro.library.booknavigation.otherbook.all.BookListViewModel
import com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterViewModel
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.BookProgress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.SharedApiServer

/**
 * The picture-book library: the level tabs and the popular page's hot entries
 * (BookListViewModel, AllBooksViewModel) and the filter and search panel
 * (OtherBookFilterViewModel) against the API stand-in. (The screens wait for the booknavigation
 * binding mapper, see the report.)
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    private var previousBaseUrl: String? = null

    @Before
    fun signUp() {
        previousBaseUrl = SharedApiServer.attach()
        LibraryAccount.signUp()
    }

    @After
    fun detachServer() = SharedApiServer.detach(previousBaseUrl)

    /** The app's toasts carry their own view (ToastUtils). */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(IdRes.toastText)?.text?.toString()

    @Test
    fun theLibraryListsItsLevelsAndTheBooksOfALevel() {
        // Both loads are started before one wait that needs both values set.
        val books = BookListViewModel()
        books.loadLevels()
        books.loadHotModules()
        LibraryAccount.idleUntil { books.levels.value != null && books.hotModules.value != null }
        assertEquals(listOf("L00", "L01", "L02", "L03", "L04", "L05"), books.levels.value!!.map { it.id })
        assertEquals("热门绘本", books.hotModules.value!![0].ttl)

        // endOfList is set once the page's answer has been handled, so it signals that
        // booksByLevel holds L02's books, paired with the level id.
        books.loadNextPage("L02")
        LibraryAccount.idleUntil { books.endOfList.value != null }
        assertEquals("L02", books.booksByLevel.value!!.first)
        assertEquals(listOf("bk0201", "bk0202", "bk0203", "bk0204"), books.booksByLevel.value!!.second.map { it.id })
        // four books are fewer than a page: the level has no more
        assertEquals("L02" to true, books.endOfList.value)
    }

    @Test
    fun aFinishedRecordingMarksTheBookReadInItsLevelAndAWordGameDoesNot() {
        val books = BookListViewModel()
        books.loadNextPage("L02")
        LibraryAccount.idleUntil { books.endOfList.value != null }
        val detail = BookDetailEntity().apply { _id = "bk0202" }
        fun lesson(type: String) = BookDetailEntity.SubLesson().apply { this.type = type }

        // A word-game lesson leaves readPosition unset. A record lesson with a progress score of
        // 88 marks bk0202, at index 1 of L02's list, as read with that score.
        books.markBookRead(BookInfoTicket(detail, lesson("wordgame")), "L02")
        assertNull(books.readPosition.value)

        books.markBookRead(BookInfoTicket(detail, lesson("record")).apply { progress = BookProgress().apply { score = 88 } }, "L02")
        assertEquals("L02" to 1, books.readPosition.value)
        val book = books.booksByLevel.value!!.second[1]
        assertTrue(book.isRead)
        assertEquals(88, book.score)
    }

    @Test
    fun aBookOrHotEntryOpensOnlyWhenItIsNotLocked() {
        val books = BookListViewModel()
        val selection = AllBooksViewModel()
        books.loadHotModules()
        LibraryAccount.idleUntil { books.hotModules.value != null }
        val popular = books.hotModules.value!![0].contents!! // free books
        val newBooks = books.hotModules.value!![1].contents!! // not free: locked for this account

        // The locked entry sets no selected book and shows the coming-soon toast instead; the free
        // entry sets the selected book to bk0001.
        selection.onHotContentClick(newBooks[0])
        assertNull(selection.selectedBookLiveData.value)
        assertEquals("近期上线，敬请期待！", toastText())

        selection.onHotContentClick(popular[0])
        assertEquals("bk0001", selection.selectedBookLiveData.value!!.id)
        // a banner-style entry opens its link
        selection.onContentClick(0, 0, popular[0])
        // onContentClick puts the entry's link into titleLiveData; for bk0001 that is the
        // storyBookDetail link with the id as its query.
        assertEquals("exampleapp://storyBookDetail?id=bk0001", selection.titleLiveData.value)
    }

    @Test
    fun theChosenLevelIsKeptForTheUser() {
        val first = AllBooksViewModel()
        // A new view model starts on DEFAULT_LEVEL before anything has been read from the
        // database.
        assertEquals(AllBooksViewModel.DEFAULT_LEVEL, first.levelLiveData.value) // the popular page

        first.saveSelectBookInfo(3)
        // the save runs in the background: wait until it is stored for this user
        LibraryAccount.idleUntil {
            runBlocking {
                // runBlocking runs the DAO's suspend query inside the idleUntil condition. The key
                // is the user id, or empty when no user is signed in.
                AppDB.getDatabase(AppContext.context)!!.selectBookInfoDao().queryByUid(AccountCenter.instance.userId ?: "")
            }?.level == 3
        }
        // A second view model reads the stored level back through fetchSelectBookInfo.
        val again = AllBooksViewModel()
        again.fetchSelectBookInfo()
        LibraryAccount.idleUntil { again.levelLiveData.value == 3 }
        assertEquals(3, again.levelLiveData.value)
    }

    @Test
    fun theFilterPanelPagesThroughAllBooksToTheEnd() {
        val filter = OtherBookFilterViewModel()
        // init is called with all three arguments null; the wait ends once the state LiveData
        // holds a value.
        filter.init(null, null, null)
        LibraryAccount.idleUntil { filter.getState().value != null }

        assertEquals("全部主题", filter.getThemes().value!![0].text)
        assertEquals(OtherBookFilterViewModel.State.SUCCESS, filter.getState().value)
        assertEquals(20, filter.getBooks().value!!.size)
        assertNull(filter.getNoMoreData().value)

        filter.loadMore() // page 1: the last four of the 24 books
        LibraryAccount.idleUntil { filter.getBooksLoaded().value != null }
        // take() reads the value wrapped in the LiveData. The LiveData is set back to null before
        // the next loadMore so that the next wait sees only the new answer. With 24 books the
        // pages hold 20, then 4, then none.
        assertEquals(4, filter.getBooksLoaded().value!!.take()!!.size)
        filter.getBooksLoaded().value = null
        filter.loadMore() // page 2: past the end
        LibraryAccount.idleUntil { filter.getBooksLoaded().value != null }
        assertTrue(filter.getBooksLoaded().value!!.take()!!.isEmpty())
    }

    @Test
    fun searchByTitleOrCoreWordAndASearchWithNoResultIsEmpty() {
        val filter = OtherBookFilterViewModel()
        filter.init(null, null, null)
        LibraryAccount.idleUntil { filter.getState().value != null }
        assertEquals("title", filter.getFilterOptions().value!!.getMatchType())

        filter.getSearchText().value = "the cat"
        // The state is cleared before each reload so the wait catches the new answer and not the
        // previous one.
        filter.getState().value = null
        filter.reload()
        LibraryAccount.idleUntil { filter.getState().value != null }
        assertEquals(listOf("bk0001"), filter.getBooks().value!!.map { it.id })
        // fewer than a page: no load-more
        assertNotNull(filter.getNoMoreData().value?.take())

        // Selecting only the option whose desc is the core-word label changes the match type from
        // title to word.
        filter.getFilterOptions().value!!.items!!.forEach { it.selected = it.desc == "按核心词" }
        assertEquals("word", filter.getFilterOptions().value!!.getMatchType())
        filter.getSearchText().value = "zebra-not-a-word"
        filter.getState().value = null
        filter.reload()
        LibraryAccount.idleUntil { filter.getState().value != null }
        assertEquals(OtherBookFilterViewModel.State.EMPTY, filter.getState().value)
        // the list keeps the books shown before
        assertEquals(listOf("bk0001"), filter.getBooks().value!!.map { it.id })
    }

    @Test
    fun aLockedBookInTheFilterListDoesNotOpen() {
        val filter = OtherBookFilterViewModel()
        filter.init(null, null, null)
        LibraryAccount.idleUntil { filter.getState().value != null }
        // first throws unless the first page holds a locked book, so this test relies on the
        // server's list including one.
        val locked = filter.getBooks().value!!.first { it.isLocked }

        filter.onBookClick(locked)

        assertNull(filter.getBookClick().value)
        assertEquals("近期上线，敬请期待！", toastText())
        val free = filter.getBooks().value!!.first { !it.isLocked }
        filter.onBookClick(free)
        // getBookClick holds a one-shot event; take() gives the clicked free book.
        assertEquals(free.id, filter.getBookClick().value!!.take()!!.id)
        assertFalse(free.isLocked)
    }
}
