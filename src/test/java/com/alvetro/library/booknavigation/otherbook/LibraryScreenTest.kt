/*
 * Opens OtherBooksListV2Activity through its ARouter route or a guareading link, catches the
 * started intent and builds the activity from it. The nested pages are reached through the
 * fragment managers: AllBooksFragment sits inside the activity's pages and holds AlbumFragment for
 * popular books and LevelFragment for a level. Before each test the shared server is attached, a
 * new account is signed up and undeclared activities are made to fail to start; after each test
 * the previous base URL is restored. The tests cover the lists and a tap into BookDetailActivity,
 * keeping a level through recreation, reopening on a saved level, a link's filter and the two
 * entrances.
 */
package com.alvetro.library.booknavigation.otherbook

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.BookDetailActivity
import com.alvetro.library.booknavigation.otherbook.all.AlbumFragment
import com.alvetro.library.booknavigation.otherbook.all.AllBooksFragment
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel
import com.alvetro.library.booknavigation.otherbook.all.LevelFragment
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
import testsupport.tapOnScreen

/**
 * The library opened by its route /ggr_home/otherbook as home's library entrance opens it:
 * the popular page lists the hot modules' books from the API stand-in, a level tab lists that
 * level's books, and a book opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {

    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
        // Signing up before each test means one test's saved level and read books never belong to
        // the next test's account.
        LibraryAccount.signUp()
        // a device starts only activities its manifest declares
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @After
    fun detach() = SharedApiServer.detach(previousBaseUrl)

    /**
     * Polls until the app has started an activity. nextStartedActivity hands out each recorded
     * start once, so a second call gets the next start. If nothing starts, idleUntil gives up and
     * intent!! throws.
     */
    private fun nextStarted(): android.content.Intent {
        var intent: android.content.Intent? = null
        LibraryAccount.idleUntil {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /**
     * Collects the text of TextViews with id book_title among the list's attached child views, so
     * it sees only rows the RecyclerView has bound.
     */
    private fun titles(list: RecyclerView): List<String> {
        val found = ArrayList<String>()
        fun collect(v: android.view.View) {
            if (v is TextView && v.id == R.id.book_title) found.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        return found
    }

    @Test
    fun theLibraryShowsPopularAndLevelBooksAndABookOpensItsDetail() {
        ARouter.getInstance().build("/ggr_home/otherbook").navigation()
        val intent = nextStarted()
        assertEquals(OtherBooksListV2Activity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(OtherBooksListV2Activity::class.java, intent).setup().get()

        lateinit var all: AllBooksFragment
        LibraryAccount.idleUntil {
            // AllBooksFragment lies one level down, inside a page of the activity's own fragments.
            // The wait ends when the first one exists, and it is kept in all.
            val pages = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            pages.filterIsInstance<AllBooksFragment>().firstOrNull()?.also { all = it } != null
        }
        // the popular page: the hot modules' books
        lateinit var album: AlbumFragment
        LibraryAccount.idleUntil {
            // The condition is true only when an AlbumFragment exists and its list already shows
            // titles. A missing fragment makes the chain null, and the == true check is then
            // false.
            all.childFragmentManager.fragments.filterIsInstance<AlbumFragment>().firstOrNull()
                ?.also { album = it }?.let { titles(it.content).isNotEmpty() } == true
        }
        assertTrue(titles(album.content).isNotEmpty())

        // a level tab: that level's books
        all.levelViewModel.setLevel(2)
        lateinit var level: LevelFragment
        LibraryAccount.idleUntil {
            // After setLevel(2) above, the shown level page is the visible LevelFragment among
            // AllBooksFragment's children. The wait ends when that page's adapter has at least one
            // item.
            all.childFragmentManager.fragments.filterIsInstance<LevelFragment>().firstOrNull { it.isVisible }
                ?.also { level = it }?.let { (it.content.adapter?.itemCount ?: 0) > 0 } == true
        }
        // The ids come from the adapter's data; level 2's books arrive as bk0201 to bk0204, in
        // that order.
        val books = (level.content.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as com.alvetro.library.coremodel.http.data.BookEntity).id }
        assertEquals(listOf("bk0201", "bk0202", "bk0203", "bk0204"), books)

        // a book opens its detail
        level.content.measure(0, 0); level.content.layout(0, 0, 1000, 1000)
        // A measure and layout pass with a 1000 by 1000 frame gives the RecyclerView bounds, so it
        // creates child cells. Idling then runs whatever the layout posted.
        shadowOf(Looper.getMainLooper()).idle()
        // each cell is the data-bound book cell (AllBooksAdapter), whose click goes to the view model
        org.junit.Assert.assertNotNull(androidx.databinding.DataBindingUtil.getBinding<app.databinding.OtherBookItemBinding>(level.content.getChildAt(0)))
        // a cell is a book's size, not the page's
        assertTrue(level.content.getChildAt(0).width < level.content.width / 2)
        // Tapping the first cell starts BookDetailActivity, with that cell's book, bk0201, in the
        // id extra.
        level.content.getChildAt(0).performClick()
        val detail = nextStarted()
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("bk0201", detail.getStringExtra("id"))
    }

    @Test
    fun aLevelKeepsItsBooksWhenTheScreenTurns() {
        ARouter.getInstance().build("/ggr_home/otherbook").navigation()
        // The ActivityController is kept, not just the activity, so recreate() can rebuild it.
        // all() and shownBooks() look through screen.get() again each time and so see the new
        // instance.
        val screen = Robolectric.buildActivity(OtherBooksListV2Activity::class.java, nextStarted()).setup()
        fun all() = screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AllBooksFragment>().firstOrNull()
        fun shownBooks() = all()?.childFragmentManager?.fragments?.filterIsInstance<LevelFragment>()?.firstOrNull { it.isVisible }
            ?.let { (it.content.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data }
            ?.map { (it as com.alvetro.library.coremodel.http.data.BookEntity).id }
        // Waits until the book view model's levels have arrived before the first setLevel.
        LibraryAccount.idleUntil { all()?.bookViewModel?.levels?.value != null }
        // level 2, then level 3, then back to level 2, whose books are already there
        for (level in listOf(2, 3, 2)) {
            all()!!.levelViewModel.setLevel(level)
            // A level's ids begin with bk0 and its number: for level 3 the first shown id starts
            // with bk03. The wait ends when the shown page holds that level's books.
            LibraryAccount.idleUntil { shownBooks()?.firstOrNull()?.startsWith("bk0$level") == true }
        }
        // turned sideways (recreated): level 2 still lists its books
        screen.recreate()
        // No setLevel follows the recreation; the first non-empty list shown is compared with
        // level 2's four books.
        LibraryAccount.idleUntil { shownBooks()?.isNotEmpty() == true }
        assertEquals(listOf("bk0201", "bk0202", "bk0203", "bk0204"), shownBooks())
    }

    @Test
    fun theLibraryReopensOnTheLevelChosenLastTime() {
        // level 2, chosen on an earlier visit
        kotlinx.coroutines.runBlocking {
            // Stores level 2 under the signed-in user's id, or an empty id when there is none,
            // before the screen opens.
            com.alvetro.library.coremodel.db.AppDB.getDatabase(app.util6.AppContext.context)!!.selectBookInfoDao()
                .update(com.alvetro.library.coremodel.http.data.SelectBookInfo(account.AccountCenter.instance.userId ?: "", 2))
        }
        ARouter.getInstance().build("/ggr_home/otherbook").navigation()
        val activity = Robolectric.buildActivity(OtherBooksListV2Activity::class.java, nextStarted()).setup().get()
        fun levelPage() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AllBooksFragment>().flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<LevelFragment>().firstOrNull { it.isVisible }
        LibraryAccount.idleUntil { levelPage() != null }
        // The level is read from the view model of the AllBooksFragment that owns the visible
        // level page.
        assertEquals(2, (levelPage()?.parentFragment as AllBooksFragment?)?.levelViewModel?.levelLiveData?.value)
    }

    @Test
    fun aLinkWithALevelAndAThemeOpensTheFilterPageOnThem() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // navigateToUrl returns true when it handled the link. The link names level L02 and theme
        // animals, which the test expects the filter's view model to have selected.
        assertTrue(com.alvetro.library.coremodel.util.UriRouter.navigateToUrl(host, "guareading://bookList?level=L02&tag=animals"))
        val screen = Robolectric.buildActivity(OtherBooksListV2Activity::class.java, nextStarted()).setup()
        val activity = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = activity.supportFragmentManager.fragments.filterIsInstance<com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterFragment>().single()
        // ViewModelProvider scoped to the filter fragment returns the instance already held by
        // that fragment's store, the same one the page uses.
        val model = androidx.lifecycle.ViewModelProvider(filter)[com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterViewModel::class.java]
        LibraryAccount.idleUntil { model.getSelectedTheme().value != null }
        assertEquals("animals", model.getSelectedTheme().value?.id)
        assertEquals("L02", model.getSelectedLevel().value?.id)

        // turned sideways (recreated): still one library page and one filter page
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Counting by type catches a recreation that adds the library or filter page again on top
        // of the restored ones.
        val pages = screen.get().supportFragmentManager.fragments
        assertEquals(1, pages.count { it is AllBooksAndMineFragment })
        assertEquals(1, pages.count { it is com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterFragment })
    }

    @Test
    fun theFilterAndLevelDescriptionEntrancesOpenTheirPagesWhenTapped() {
        ARouter.getInstance().build("/ggr_home/otherbook").navigation()
        val activity = Robolectric.buildActivity(OtherBooksListV2Activity::class.java, nextStarted()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val top = androidx.databinding.DataBindingUtil.getBinding<app.databinding.OtherBookBinding>(
            activity.supportFragmentManager.fragments.filterIsInstance<AllBooksAndMineFragment>().single().requireView())!!

        // tabContainerParent is the filter entrance and tabContainer is the level-description
        // entrance. onBackPressed closes the filter page before the second tap.
        tapOnScreen(top.tabContainerParent)
        assertTrue(activity.supportFragmentManager.fragments.any { it is com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterFragment })
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        tapOnScreen(top.tabContainer)
        assertTrue(activity.supportFragmentManager.fragments.any { it is app.level.LevelDescFragment })
        // the level page covers the library: a tap where the filter entrance lies beneath does not reach it
        tapOnScreen(top.tabContainerParent)
        assertTrue(activity.supportFragmentManager.fragments.none { it is com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterFragment })
    }
}
