package com.alvetro.library.booknavigation.otherbook

import app.haveread.HaveReadViewModel
import app.tortedex.OtherTorteDexViewModel
import com.alvetro.library.coremodel.http.data.BookEntity
import evmevan.FavoriteBooksViewModel
import messages.BookMessages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SharedApiServer

/**
 * My books: the read, reading and favourite tabs' view models, which the tabs refresh on
 * every resume, against the API stand-in. (The tab screens themselves wait for the booknavigation
 * binding mapper, see the report.)
 */
@RunWith(RobolectricTestRunner::class)
class MyBooksTest {

    private var previousBaseUrl: String? = null
    private lateinit var account: LibraryAccount

    @Before
    fun signUp() {
        previousBaseUrl = SharedApiServer.attach()
        account = LibraryAccount.signUp()
    }

    @After
    fun detachServer() = SharedApiServer.detach(previousBaseUrl)

    private fun ids(books: List<BookEntity>?) = books?.map { it.id }

    @Test
    fun readAndFavouriteBooksListTheBabysBooksWithoutTheLockedOnes() {
        account.read("bk0001")
        account.favourite("bk0101")
        account.favourite("bk0003") // not free: locked for this account, so left out
        val read = HaveReadViewModel()
        val favourites = FavoriteBooksViewModel()

        read.refresh()
        favourites.refresh()
        LibraryAccount.idleUntil { read.booksLiveData.value != null && favourites.booksLiveData.value != null }

        assertEquals(listOf("bk0001"), ids(read.booksLiveData.value!!.take()))
        assertEquals(listOf("bk0101"), ids(favourites.booksLiveData.value!!.take()))
        // a short first page is the whole list: the load-more footer ends
        assertNotNull(read.lastPageEvent.value?.take())
        assertNull(favourites.dialogLiveData.value)
    }

    @Test
    fun theNextFavouritesPageLeavesOutTheLockedBooksToo() {
        // all 24 books; the four favourited first (oldest, so on the second page) are locked
        val locked = listOf("bk0003", "bk0004", "bk0103", "bk0104")
        val all = (0..5).flatMap { s -> (1..4).map { "bk%02d%02d".format(s, it) } }
        (locked + (all - locked)).forEach { account.favourite(it) }
        val favourites = FavoriteBooksViewModel()
        favourites.refresh()
        LibraryAccount.idleUntil { favourites.booksLiveData.value != null }

        favourites.retryLoad()
        LibraryAccount.idleUntil { favourites.moreBooksLiveData.value != null }
        assertEquals(1, favourites.currentPage)
        assertEquals(emptyList<String>(), ids(favourites.moreBooksLiveData.value!!.take()))
    }

    @Test
    fun anEmptyListPromptsToReadAndConfirmingTheBoxGoesBackToTheFirstTab() {
        val read = HaveReadViewModel()
        read.refresh()
        LibraryAccount.idleUntil { read.dialogLiveData.value != null }

        val prompt = read.dialogLiveData.value!!
        assertEquals(BookMessages.EMPTY_STATE, prompt.code)
        assertEquals("没有读过的书籍哦，快去阅读吧～", prompt.text)
        prompt.performAction()
        assertNotNull(read.scrollToTopEvent.value?.take())
    }

    @Test
    fun readingListWithoutLocalRecordsIsEmptyAndAsksNothingOfTheServer() {
        val reading = OtherTorteDexViewModel()
        reading.refresh()
        LibraryAccount.idleUntil { reading.booksLiveData.value != null }

        assertEquals(emptyList<BookEntity>(), reading.booksLiveData.value!!.take())
        assertEquals(BookMessages.NO_READING_BOOKS, reading.dialogLiveData.value!!.code)
    }

    @Test
    fun aFailedNextPageKeepsThePageAndAsksForARetry() {
        val favourites = FavoriteBooksViewModel()
        account.favourite("bk0001")
        favourites.refresh()
        LibraryAccount.idleUntil { favourites.booksLiveData.value != null }
        assertEquals(0, favourites.currentPage)

        SharedApiServer.detach(previousBaseUrl) // the server is out of reach
        System.setProperty("app.api.baseUrl", "http://127.0.0.1:9/")
        favourites.retryLoad()
        LibraryAccount.idleUntil { favourites.loadMoreFailedEvent.value != null }

        assertNotNull(favourites.loadMoreFailedEvent.value?.take())
        assertEquals(0, favourites.currentPage)
        // once reachable again, the same next page (1) is asked for and is past the end
        SharedApiServer.attach() // back on the stand-in; @After restores the setting found at the start
        favourites.retryLoad()
        LibraryAccount.idleUntil { favourites.moreBooksLiveData.value != null }
        assertEquals(1, favourites.currentPage)
        assertTrue(favourites.moreBooksLiveData.value!!.take()!!.isEmpty())
    }
}
