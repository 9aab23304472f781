/*
 * Hosts OtherBookFilterFragment on its own in a plain FragmentActivity and checks it against the
 * shared test API server. Each test attaches the server and keeps the base URL that attach
 * returns, so it can be handed back on detach. It then signs up a fresh LibraryAccount and polls
 * the main looper with LibraryAccount.idleUntil until the page's views show loaded data. One test
 * walks the themes, the search pop-up and a core-word search; the other shows that a search with
 * no match leaves the list invisible.
 */
package com.alvetro.library.booknavigation.otherbook

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterFragment
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.otherbook.CustomFlingRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer
import java.time.Duration

/**
 * The library's filter page (OtherBookFilterFragment; the library pager that hosts it is
 * not in the build yet, so the page is hosted here on its own): the themes from the API stand-in,
 * a theme lists its books, the search pop-up switches to core words and a typed word finds its
 * books; a word that finds nothing hides the list.
 */
@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {

    /**
     * Holds what SharedApiServer.attach returned; it is passed back to detach after each test.
     */
    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() = SharedApiServer.detach(previousBaseUrl)

    /**
     * Reads the book ids held by the adapter rather than the rows drawn, so the count does not
     * depend on whether the RecyclerView has laid its children out.
     */
    @Suppress("UNCHECKED_CAST")
    private fun books(list: CustomFlingRecyclerView) =
        (list.adapter as BaseQuickAdapter<BookEntity, *>).data.map { it.id }

    /** The search box reloads 1 s after the last edit. */
    private fun typeAndWait(page: OtherBookFilterFragment, text: String) {
        // Setting the text starts the search box's delayed reload. idleFor moves the main looper's
        // clock 1100 ms forward, past the 1 s delay, so the reload runs before the caller polls.
        page.requireView().findViewById<TextView>(R.id.search_edit).text = text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    @Test
    fun themesFilterTheBooksAndTheSearchPopUpSearchesByCoreWord() {
        LibraryAccount.signUp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = OtherBookFilterFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val themes = view.findViewById<FlexboxLayout>(R.id.theme_view)
        val list = view.findViewById<CustomFlingRecyclerView>(R.id.books_recycler_view)

        // idleUntil gives up quietly after about 500 rounds, so the assertions that follow are
        // what fail a test. The first page shows five chips, the all-themes chip and four themes,
        // and 20 books.
        LibraryAccount.idleUntil { themes.childCount == 5 && books(list).isNotEmpty() }
        assertEquals(listOf("全部主题", "动物", "家庭", "自然", "食物"),
            (0 until 5).map { (themes.getChildAt(it) as TextView).text.toString() })
        assertEquals(20, books(list).size)

        // Child 1 is the first real theme after the all-themes chip. It narrows the list to six
        // books, bk0001 among them.
        themes.getChildAt(1).performClick()
        LibraryAccount.idleUntil { books(list).size == 6 }
        assertTrue(books(list).contains("bk0001"))

        val title = view.findViewById<TextView>(R.id.banner_text)
        title.performClick()
        // Tapping the banner title shows a PopupWindow whose second row is the core-word option.
        // Picking that row changes the title to the option's label.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val options = popup.contentView as android.view.ViewGroup
        assertEquals("按核心词", options.getChildAt(1).findViewById<TextView>(R.id.item_name).text.toString())
        options.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("按核心词", title.text.toString())

        typeAndWait(page, "dog")
        // A core-word search for dog is expected to give between one and five books, bk0001
        // included, and to keep the list visible.
        LibraryAccount.idleUntil { books(list).size in 1..5 }
        assertTrue(books(list).contains("bk0001"))
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun aWordThatFindsNoBookHidesTheList() {
        LibraryAccount.signUp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = OtherBookFilterFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<CustomFlingRecyclerView>(R.id.books_recycler_view)
        LibraryAccount.idleUntil { books(list).isNotEmpty() }
        assertEquals(View.VISIBLE, list.visibility)

        typeAndWait(page, "zebra-not-a-book")
        LibraryAccount.idleUntil { list.visibility != View.VISIBLE }
        // INVISIBLE rather than GONE: the page keeps the list's space when a search finds no book.
        assertEquals(View.INVISIBLE, list.visibility)
    }
}
