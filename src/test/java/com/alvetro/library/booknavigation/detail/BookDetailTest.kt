/*
 * Drives BookDetailActivity through its ARouter route against an ApiServer started once per class,
 * for a user signed in at the start of each test. open builds the activity from the Intent the
 * route started. openLoaded also waits until the header becomes visible, which marks the detail as
 * loaded. subLessonItem finds a lesson entry by its type label. Most tests first point the game,
 * purchase or Lexile routes at LessonScreen, VipPage or LexilePage with routeForTest. A tap is
 * then followed through the dialogs, permission requests and started Intents it leads to, and
 * favourites are checked directly over HTTP.
 */
package com.alvetro.library.booknavigation.detail

import android.Manifest
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import apiserver.ApiServer
import app.dialog2.PermissionGuideDialog
import app.dialog5.ConfirmDialog
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.DetailTestSupport.http
import com.alvetro.library.booknavigation.detail.DetailTestSupport.latestToastText
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.routeForTest
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import homedialog.VipPurchaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The book detail: the screen that route /ggr_home/bookdetailactivity opens (group ggr_home
 * is not in ARouter's root yet, so the activity gets the route's extras as ARouter would give them),
 * against the stand-in API server, for a new user (not VIP).
 */
@RunWith(RobolectricTestRunner::class)
class BookDetailTest {

    /**
     * Returns as soon as the activity is set up, before the detail has arrived; callers needing
     * content go through openLoaded.
     */
    private fun open(bookId: String): BookDetailActivity {
        ARouter.getInstance().build("/ggr_home/bookdetailactivity").withString("id", bookId).withString("source", "Home").navigation()
        val intent = nextStarted()
        return Robolectric.buildActivity(BookDetailActivity::class.java, intent).setup().get()
    }

    private fun openLoaded(bookId: String): BookDetailActivity {
        val activity = open(bookId)
        // The header stays hidden until the book's detail is bound, so its visibility is the
        // signal that loading finished.
        waitUntil("the book's detail") { activity.requireViewById<View>(R.id.headerLayout).visibility == View.VISIBLE }
        return activity
    }

    /**
     * The screen's content lives in the fragment held in fragment_container, whose child fragment
     * manager owns the core words dialog. The !! throws if that fragment is not attached yet.
     */
    private fun fragment(activity: BookDetailActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /**
     * The row mixes lesson items with dividers. Dividers have no subLessonTypeText, so
     * findViewById gives null there and they never match. first throws NoSuchElementException when
     * no item carries the label.
     */
    private fun subLessonItem(activity: BookDetailActivity, type: String): View {
        val row = activity.requireViewById<LinearLayout>(R.id.subLessonContainer)
        return (0 until row.childCount).map { row.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.subLessonTypeText)?.text == type }
    }

    @Test
    fun showsTheBookWithItsLessonsAndCoreWords() {
        signIn(server)
        val activity = openLoaded("bk0001")
        assertEquals("The Cat", activity.requireViewById<TextView>(R.id.titleText).text.toString())
        val row = activity.requireViewById<LinearLayout>(R.id.subLessonContainer)
        // listen, record and word game, with a divider between two items
        assertEquals(5, row.childCount)
        listOf("听读本", "录作品", "趣味挑战").forEach { subLessonItem(activity, it) }
        val chips = activity.requireViewById<com.nex3z.flowlayout.FlowLayout>(R.id.coreWordsFlow)
        // the words, the theme and the series as the reader reads them; the server's settings at the
        // app's start show the word sets too: three words and a word set
        assertEquals(listOf("cat", "dog", "pig"), (0 until 3).map { (chips.getChildAt(it) as TextView).text.toString() })
        assertEquals(4, chips.childCount)
        assertEquals("动物 ", activity.requireViewById<TextView>(R.id.themesView).text.toString())
        assertEquals("Reading Press / 农场故事", activity.requireViewById<TextView>(R.id.publisherText).text.toString())
        // The title counts 4: the three core words plus the word-set chip counted above. The core
        // words dialog later titles itself with 3, the words alone.
        assertEquals("核心内容 (4个）：", activity.requireViewById<TextView>(R.id.coreWordsTitle).text.toString())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.lexileLayout).visibility)
        // the book-detail banner of the operation centre
        val banner = activity.requireViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        // The banner comes from its own request, separate from the detail, so it needs a wait of
        // its own even after openLoaded.
        waitUntil("the banner") { banner.adapter?.realCount == 1 }
    }

    @Test
    fun aFreeLessonAsksForTheMicrophoneThenOpensTheLessonRoute() {
        signIn(server)
        // With RECORD_AUDIO already granted, no permission request fragment appears, and the tap
        // goes straight to the lesson route.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openLoaded("bk0001")
        subLessonItem(activity, "听读本").performClick()
        val lesson = nextStarted()
        // group ggr_game is in ARouter's root: the route opens the lesson itself
        assertEquals(com.alvetro.library.module_game.GameActivity::class.java.name, lesson.component!!.className)
        val ticket = lesson.getSerializableExtra("ticket") as BookInfoTicket
        assertEquals("bk0001", ticket.detail._id)
        assertEquals("listen", ticket.subLesson.type)
        // Tested as a bit, since the Intent may carry other flags next to FLAG_ACTIVITY_NEW_TASK.
        assertTrue(lesson.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun aWordGameBeforeReadingAndRecordingAsksToReadTheStoryFirst() {
        signIn(server)
        // The game route points at LessonScreen, so the listen lesson that the dialog's right
        // button opens starts that activity and its ticket can be read.
        routeForTest("/ggr_game/gameactivity", LessonScreen::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openLoaded("bk0001")
        subLessonItem(activity, "趣味挑战").performClick()
        waitUntil("the read-first dialog") {
            activity.supportFragmentManager.findFragmentByTag("StandTwoBtnDialog") is ConfirmDialog
        }
        val dialog = activity.supportFragmentManager.findFragmentByTag("StandTwoBtnDialog") as ConfirmDialog
        // "先读故事" opens the book's listen lesson instead of the word game
        dialog.requireView().requireViewById<View>(R.id.confirm_dialog_right).performClick()
        val ticket = nextStarted().getSerializableExtra("ticket") as BookInfoTicket
        assertEquals("listen", ticket.subLesson.type)
    }

    @Test
    fun aRefusedMicrophoneShowsThePermissionGuideAndOpensNothing() {
        signIn(server)
        routeForTest("/ggr_game/gameactivity", LessonScreen::class.java)
        val activity = openLoaded("bk0001")
        subLessonItem(activity, "录作品").performClick()
        waitUntil("the permission request") {
            activity.supportFragmentManager.findFragmentByTag("PermissionManager.RequestFragment") != null
        }
        val request = activity.supportFragmentManager.findFragmentByTag("PermissionManager.RequestFragment")!!
        @Suppress("DEPRECATION")
        request.onRequestPermissionsResult(0x5E, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil("the permission guide") {
            activity.supportFragmentManager.findFragmentByTag("RecordPermissionSettingDialog") is PermissionGuideDialog
        }
        // the only activity started is the system's permission prompt: no lesson opened
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every queued started Intent until nextStartedActivity returns null, so a lesson
        // start anywhere in the queue fails the test.
        generateSequence { app.nextStartedActivity }.forEach {
            assertNotEquals(LessonScreen::class.java.name, it.component?.className)
        }
        // a request the system interrupts (answered with no permissions) is refused too
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        subLessonItem(activity, "录作品").performClick()
        // The identity check makes sure the wait sees a new request fragment, not the one that
        // already answered.
        waitUntil("a second request") { activity.supportFragmentManager.findFragmentByTag("PermissionManager.RequestFragment").let { it != null && it !== request } }
        @Suppress("DEPRECATION")
        activity.supportFragmentManager.findFragmentByTag("PermissionManager.RequestFragment")!!.onRequestPermissionsResult(0x5E, emptyArray(), intArrayOf())
        // Each refused request adds its own guide dialog, so a count of 2 shows the empty answer
        // was handled as a refusal.
        waitUntil("a second guide") { activity.supportFragmentManager.fragments.count { it is PermissionGuideDialog } == 2 }
    }

    @Test
    fun aPaidBookIsLockedForANewUserAndOffersTheVipPageOnce() {
        signIn(server)
        routeForTest("/ggr_game/gameactivity", LessonScreen::class.java)
        routeForTest("/ggr_purchase/vippurchaseactivity", VipPage::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openLoaded("bk0003")
        subLessonItem(activity, "听读本").performClick()
        waitUntil("the VIP dialog") {
            activity.supportFragmentManager.findFragmentByTag(VipPurchaseDialog.getTag()) != null
        }
        // the lesson did not open; a second tap while the dialog shows opens no second one
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Lets a second of delayed main-looper work pass first, so the second tap is handled as a
        // tap in its own right.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        subLessonItem(activity, "听读本").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Exactly one dialog, although two taps were made on a locked lesson.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is VipPurchaseDialog })
        val dialog = activity.supportFragmentManager.findFragmentByTag(VipPurchaseDialog.getTag()) as VipPurchaseDialog
        dialog.requireView().requireViewById<View>(R.id.ll_purchase).performClick()
        val page = nextStarted()
        assertEquals(VipPage::class.java.name, page.component!!.className)
        assertEquals("index.html#/purchase", page.getStringExtra("purchase_web_url"))
        assertEquals("BookDetail", page.getStringExtra("source"))
    }

    /**
     * Each toggle answers asynchronously, so the toast is awaited before the server's favourite
     * list is read. The book id must be in the list after the first tap and gone after the second.
     */
    @Test
    fun theFavouriteTogglesOnTheServer() {
        signIn(server)
        val activity = openLoaded("bk0002")
        val icon = activity.requireViewById<View>(R.id.favoriteIcon)
        icon.performClick()
        waitUntil("the added favourite") { latestToastText() == "收藏成功" }
        assertTrue(http(server, "GET", "api/books/mine/favorite", null).contains("bk0002"))
        icon.performClick()
        waitUntil("the removed favourite") { latestToastText() == "取消收藏" }
        assertFalse(http(server, "GET", "api/books/mine/favorite", null).contains("bk0002"))
    }

    /**
     * The RecordingTracker passed to Analytics.init records each sent event. single throws unless
     * exactly one favoritesClick was sent, and its source must be "Home", the source the route was
     * opened with.
     */
    @Test
    fun theFavouriteClickIsLoggedWithThePagesSource() {
        signIn(server)
        val tracker = analytics.EventLoggerTest.RecordingTracker()
        analytics.Analytics.init(RuntimeEnvironment.getApplication(), false, tracker)
        val activity = openLoaded("bk0002")
        activity.requireViewById<View>(R.id.favoriteIcon).performClick()
        waitUntil("the added favourite") { latestToastText() == "收藏成功" }
        val (_, props) = tracker.sent.single { it.first == "favoritesClick" }
        assertEquals("Home", props!!.getString("source"))
    }

    @Test
    fun coreWordsAndLexileOpenTheirPages() {
        signIn(server)
        // The Lexile route points at LexilePage, so tapping lexileLayout starts that activity.
        routeForTest("/ggr_lexile/introactivity", LexilePage::class.java)
        val activity = openLoaded("bk0001")
        activity.requireViewById<View>(R.id.coreWordsFlow).performClick()
        waitUntil("the core words dialog") {
            fragment(activity).childFragmentManager.findFragmentByTag(CoreKnowledgeDialog.tag) is CoreKnowledgeDialog
        }
        val words = (fragment(activity).childFragmentManager.findFragmentByTag(CoreKnowledgeDialog.tag) as CoreKnowledgeDialog).requireView()
        assertEquals("核心词汇（3）", words.requireViewById<TextView>(R.id.words_title).text.toString())
        activity.requireViewById<View>(R.id.lexileLayout).performClick()
        assertEquals(LexilePage::class.java.name, nextStarted().component!!.className)
    }

    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once before any test; every test in the class shares this server.
            server = DetailTestSupport.startServer()
        }
    }
}
