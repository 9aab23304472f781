package com.alvetro.library.booknavigation.otherbook

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.haveread.HaveReadFragment
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.otherbook.mine.MyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.SharedApiServer

/**
 * My books, the library's second page (MyFragment; the library pager that hosts it is not in
 * the build yet, so the page is hosted here on its own): its tags 已读书籍 / 正在阅读 / 我的收藏, and
 * choosing 已读书籍 shows the baby's read books from the API stand-in in the tab's grid.
 */
@RunWith(RobolectricTestRunner::class)
class MyBooksScreenTest {

    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() = SharedApiServer.detach(previousBaseUrl)

    @Test
    fun theReadTagShowsTheBabysReadBooks() {
        val account = LibraryAccount.signUp()
        account.read("bk0001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val tags = page.requireView().findViewById<RecyclerView>(R.id.list)
        LibraryAccount.idleUntil { tags.childCount == 3 }
        assertEquals(3, tags.adapter!!.itemCount)
        // all three tags are laid out on the page, not only the first
        assertEquals(3, tags.childCount)

        tags.getChildAt(0).performClick()
        LibraryAccount.idleUntil { page.childFragmentManager.fragments.any { it is HaveReadFragment && it.view != null } }
        val tab = page.childFragmentManager.fragments.filterIsInstance<HaveReadFragment>().single()
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.book_list)
        LibraryAccount.idleUntil { grid.adapter?.itemCount ?: 0 > 0 }
        assertEquals(1, (grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
    }
}
