/*
 * Drives the home activity under Robolectric against a shared local API server, for a signed-in
 * account that owns one baby. Setup attaches the server and keeps the previous base URL, starts
 * Glide and UtilCode, signs in, creates the baby, then signs in again so the account carries it;
 * teardown reverses this. Each test opens the home by its ARouter route, takes the started intent
 * with nextStarted and builds the activity from it. It then waits for the weekly plan list before
 * tapping views and checking the next started intent or the dialog that appears.
 */
package com.alvetro.library.home

import account.AccountCenter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ApiService
import app.di.ServiceHub
import app.databinding.HomeBinding2
import app.dialog2.CircleUnlockDialog
import app.schedule.ReadSettingFragment
import com.alvetro.library.booknavigation.schedulesetting.ReadSettingActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.BookDetailActivity
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.routeForTest
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.booknavigation.home.HomeBookActivity
import com.alvetro.library.coremodel.http.data.BabyParamEntity
import com.bumptech.glide.Glide
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.SharedApiServer

/**
 * The home page: HomeBookActivity (route /ggr_home/bookhome, where the app goes after the
 * splash; its group is not in ARouter's root yet, so the activity is started with the route's
 * extras) against the API stand-in, for a signed-in parent with one baby.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    /**
     * The base URL that attach replaced, null until setup runs; signOut hands it back to detach so
     * later tests see the earlier server.
     */
    private var previousBaseUrl: String? = null

    @Before
    fun signInWithABaby() {
        // Runs first because every service call and sign-in below goes to the server attached
        // here.
        previousBaseUrl = SharedApiServer.attach()
        // Creates Glide's singleton before any activity loads images.
        Glide.get(RuntimeEnvironment.getApplication())
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        // Setup blocks here until createBaby returns, so the baby exists before the second sign-in
        // reads the account.
        runBlocking {
            ServiceHub.getInstance().getService(ApiService::class.java)
                .createBaby(BabyParamEntity("2019-05-01T00:00:00.000Z", "K1", "some", "some"))
        }
        // The account now answers with its baby, as the next sign-in gives it.
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
    }

    @After
    fun signOut() {
        // The user is cleared before the server is detached, so the next test starts signed out.
        AccountCenter.instance.clearUser()
        SharedApiServer.detach(previousBaseUrl)
    }

    /** The home's route, as the start takes it after sign-in (a device starts only activities its manifest declares). */
    private fun openHome(): HomeBookActivity {
        // With this on, starting an activity the test manifest does not declare fails instead of
        // passing silently.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // navigation() only issues the start intent; nextStarted takes that intent so the activity
        // is built with the route's extras, such as source "Splash".
        ARouter.getInstance().build("/ggr_home/bookhome").withString("source", "Splash").navigation()
        val intent = nextStarted()
        assertEquals(HomeBookActivity::class.java.name, intent.component?.className)
        // setup() drives the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(HomeBookActivity::class.java, intent).setup().get()
    }

    /**
     * Tests wait until this adapter holds more than one item, meaning at least one book beyond the
     * header at position 0.
     */
    private fun planList(home: HomeBookActivity): RecyclerView = home.requireViewById(R.id.recycler_view)

    @Test
    fun theFirstStartReportsTheInstallWithThisDevicesId() {
        openHome()
        // The activation request is sent asynchronously, so the test polls until the server has
        // recorded a device id before comparing it.
        waitUntil("the activation") { SharedApiServer.server.activationDeviceId() != null }
        assertEquals(app.util6.AppText.identifyId, SharedApiServer.server.activationDeviceId())
    }

    @Test
    fun showsTheBabyTheCoinsTheBannersAndTheWeeklyPlanAndAPlanBookOpensItsDetail() {
        val home = openHome()
        waitUntil("the weekly plan") { (planList(home).adapter?.itemCount ?: 0) > 1 }
        assertEquals("宝贝", home.requireViewById<TextView>(R.id.nick_text).text.toString())
        assertEquals("0", home.requireViewById<TextView>(R.id.count_text).text.toString())
        // The home banner of the operation centre, with its three items.
        val banner = home.requireViewById<Banner<*, *>>(R.id.banner_view)
        // The banner's count of real items is polled because the banner data arrives after the
        // activity is set up.
        waitUntil("the home banner") { banner.adapter?.realCount == 3 }
        assertEquals(View.VISIBLE, banner.visibility)
        // The home list's operation row (resource 110002001) shows its title over its images.
        val rowTitle = home.requireViewById<TextView>(resources.ViewIds.bannerTitle)
        waitUntil("the operation row's images") { rowTitle.isShown }
        assertEquals("首页列表", rowTitle.text.toString())
        // A nonzero width and height shows the title was actually laid out, not only marked
        // visible.
        assertTrue(rowTitle.width > 0 && rowTitle.height > 0)

        // The plan's first book (after the plan's header) opens the book's detail.
        routeForTest("/ggr_home/bookdetailactivity", BookDetailActivity::class.java)
        val list = planList(home)
        // Measuring exactly 1080 by 600 px and laying the list out creates view holders for the
        // first rows, so position 1 has a holder below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        val firstBook = list.findViewHolderForAdapterPosition(1)!!.itemView
        val title = firstBook.findViewById<TextView>(R.id.plan_book_title).text.toString()
        firstBook.performClick()
        val started = nextStarted()
        assertEquals(BookDetailActivity::class.java.name, started.component?.className)
        assertNotNull(started.getStringExtra("id"))
        // The detail is told it was opened from "Home", unlike the "Splash" source the home itself
        // received.
        assertEquals("Home", started.getStringExtra("source"))
        assert(title.isNotEmpty())
    }

    @Test
    fun theLibraryEntranceOpensTheLibraryAtThePlansCurrentBook() {
        val home = openHome()
        waitUntil("the weekly plan") { (planList(home).adapter?.itemCount ?: 0) > 1 }
        testsupport.tapOnScreen(home.requireViewById(R.id.weekly_book))
        val library = nextStarted()
        assertEquals(com.alvetro.library.booknavigation.otherbook.OtherBooksListV2Activity::class.java.name, library.component?.className)
        // nothing read yet: the week's first book is the one to read
        val plan = androidx.lifecycle.ViewModelProvider(home)[com.alvetro.library.booknavigation.home.HomeBookViewModel::class.java].weeklySchedule.value!!
        assertEquals(plan.books!![0].id, library.getStringExtra("id"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theVocabularyTabShowsTheCollectedWordsAndTheWordAlbums() {
        val home = openHome()
        waitUntil("the weekly plan") { (planList(home).adapter?.itemCount ?: 0) > 1 }
        home.requireViewById<View>(R.id.tab_second).performClick()
        waitUntil("the word bank's counts") {
            // findViewById may return null until the tab's content exists, so the check is
            // null-safe.
            home.findViewById<TextView>(R.id.date_view)?.text?.toString() == "0"
        }
        val albums = home.requireViewById<com.alvetro.banner.Banner<*>>(R.id.banner).getViewPager2()
        waitUntil("the word albums") { (albums.adapter?.itemCount ?: 0) > 0 }
        // a tap on the album shown opens its topic (the page takes taps half a second after it is made)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        testsupport.tapOnScreen(albums)
        assertEquals(com.alvetro.library.words.topic.TopicListActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun theParentCenterEntranceAsksForTheParentsUnlockFirst() {
        val home = openHome()
        waitUntil("the weekly plan") { (planList(home).adapter?.itemCount ?: 0) > 1 }
        // The parent centre entry must not open directly; the test passes only once the unlock
        // dialog's fragment is found by its tag.
        home.requireViewById<View>(R.id.close_icon).performClick()
        waitUntil("the unlock dialog") {
            home.supportFragmentManager.findFragmentByTag(CircleUnlockDialog.getTag()) != null
        }
    }

    @Test
    fun thePlansHeaderShowsTheWeeksCoreWordsAndItsSettingsOpenTheReadingSettings() {
        val home = openHome()
        waitUntil("the weekly plan") { (planList(home).adapter?.itemCount ?: 0) > 1 }
        val list = planList(home)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        // Position 0 is the plan's header; its layout view opens the ReadSettingFragment dialog.
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(resources.ViewIds.layout).performClick()

        // Looked up again on each call, because the dialog fragment is added asynchronously and
        // later removed.
        fun dialog() = home.supportFragmentManager.fragments.filterIsInstance<ReadSettingFragment>().firstOrNull()
        waitUntil("the week's core words") { (dialog()?.mViewModel?.wordResList?.value?.size ?: 0) > 0 }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val binding = dialog()!!.viewDataBinding as HomeBinding2
        val words = dialog()!!.mViewModel.scheduleDialog.value!!.nCoreWords
        // The title embeds the same count the list shows; for example, 12 core words means the
        // title carries 12 and the adapter has 12 items.
        assertEquals("读本核心词：${words}个", binding.titleText.text.toString())
        assertEquals(words, binding.recyclerView.adapter!!.itemCount)
        // The panel's words lie under its title, not piled over it.
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        assertTrue(top(binding.recyclerView) >= top(binding.titleText) + binding.titleText.height)

        // Its settings entry (the dialog's action text) opens the reading settings, then the dialog closes.
        val settings = ArrayList<View>().also { binding.root.findViewsWithText(it, "阅读设置", View.FIND_VIEWS_WITH_TEXT) }
        // single() fails if the text matches no view or several, so exactly one settings entry
        // must exist.
        settings.single().performClick()
        assertEquals(ReadSettingActivity::class.java.name, nextStarted().component?.className)
        // Advancing 600 ms lets the dialog's dismissal complete before checking that it is gone
        // and the plan list shows again.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertNull(dialog())
        assertTrue(planList(home).isShown)
    }
}
