/*
 * Drives the recordings list, its empty state and the weekly report list under Robolectric against
 * the shared API server. A test builds its data by signing in, posting a baby and a reading record
 * straight to the server with OkHttp, and then logging that user into AccountCenter. Each screen
 * is a fragment that ARouter builds and that is committed into a bare AppCompatActivity whose
 * controller is kept in `screens`. Teardown runs in a fixed order: destroy the screens, remove
 * added routes, log out, detach the server. The helpers texts, findList and findText each walk the
 * view tree depth first from the view they are given.
 */
package com.alvetro.library.studyachievement

import account.AccountCenter
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.parentcenter.ParentCenterReportActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/**
 * The recordings list reached by the "recordList" deep link, and the weekly report list
 * whose rows open the H5 report.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingsTest {
    /**
     * The base URL that attach returned, restored in detach.
     */
    private var previousBaseUrl: String? = null
    /**
     * Paths written into ARouter's route table by route(), removed again in detach.
     */
    private val added = mutableListOf<String>()

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    /** The pages a test opened: closed before the next test's account (their lists follow the signed-in user). */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun detach() {
        // Each controller goes through pause, stop and destroy in that order, and this runs before
        // the logout below.
        screens.forEach { it.pause().stop().destroy() }
        // The table is static, so leaving these entries would make later tests resolve the paths
        // to a plain Activity.
        added.forEach { routes().remove(it) }
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    @Suppress("UNCHECKED_CAST")
    private fun routes() = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
        .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>

    /** A route of a group that is not registered yet (ggr_home), as its table will give it. */
    private fun route(path: String, group: String) {
        // A plain Activity is enough as the destination, because only the intent that starts it is
        // checked.
        routes()[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, group, null, -1, Int.MIN_VALUE)
        added += path
    }

    /**
     * Up to 250 rounds of idling the main looper, checking, and sleeping 20 ms, about 5 s, before
     * failing.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    /**
     * Waits for the next started activity and removes it from the application's queue, so
     * consecutive calls return successive starts.
     */
    private fun nextStarted(): android.content.Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        idleUntil { started = app.nextStartedActivity; started != null }
        return started!!
    }

    private fun post(user: UserInfoEntity, path: String, body: String) {
        val request = Request.Builder().url(SharedApiServer.baseUrl.trimEnd('/') + path)
            .header("Authorization", okhttp3.Credentials.basic(user.data._id, user.data.tok))
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // Any status other than 200 fails with the response body as the message. use() closes the
        // response.
        OkHttpClient().newCall(request).execute().use { assertEquals(it.body!!.string(), 200, it.code) }
    }

    /** A parent with a baby who has read a book with a recorded section: the book becomes a work. */
    private fun parentWithRecording(bookId: String, score: Int = 88): UserInfoEntity {
        // A fresh account from the server, so its works hold only what is posted here.
        val user = SharedApiServer.signIn()
        post(user, "/api/babies", "{\"birthday\":\"2019-05-01\",\"grade\":\"k1\"}")
        // For bookId "bk0002" this posts subLessonId "bk0002_record" with one section s1, audio
        // "media/rec/bk0002.mp3" and the given score.
        post(user, "/api/books/progress", "{\"bookId\":\"$bookId\",\"subLessonId\":\"${bookId}_record\",\"sections\":[{\"id\":\"s1\",\"audio\":\"media/rec/$bookId.mp3\",\"score\":$score}]}")
        // Logged in only after the posts, so the app's account is this user once its data exists.
        AccountCenter.instance.loginUser(user)
        return user
    }

    /**
     * Collects the text of each TextView whose own visibility is VISIBLE, depth first, into one
     * shared list. A visible TextView inside a hidden parent is still collected.
     */
    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.visibility == View.VISIBLE) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    @Test
    fun theRecordListLinkShowsTheRecordedBooksAndOpensTheirBook() {
        // Score 70 is what the star check below relies on.
        parentWithRecording("bk0002", score = 70)
        // Registered so that the row's "Open the book" action has a route to resolve.
        route("/ggr_home/bookdetailactivity", "ggr_home")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the link opens the list as on a device, which starts only activities its manifest declares
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // navigateToUrl returns true when the link was handled.
        assertTrue(UriRouter.navigateToUrl(host, "guareading://recordList?activityId=camp7"))
        val intent = nextStarted()
        assertEquals(RecordListActivity::class.java.name, intent.component!!.className)
        // (off again: the book's route above is a plain Activity, which no manifest declares)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)

        // The link's activityId query parameter arrives as the readChallengeCampaignId extra:
        // camp7 in, camp7 out.
        assertEquals("camp7", intent.getStringExtra("readChallengeCampaignId"))

        // RecordListActivity shows the route's recordings fragment; the (jetified) ARouter hands it
        // the route's extras as its arguments.
        val fragment = ARouter.getInstance().build("/ggr_studyachievement/worksfragmentportrait")
            .withString("source", "WeeklyReport").withString("readChallengeCampaignId", "camp7")
            .navigation() as Fragment
        // Kept in screens so that detach destroys this page before the account changes.
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()
        // commitNow attaches the fragment synchronously, so requireView works in the wait below.
        page.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, "WorksFragment").commitNow()
        var rows: RecyclerView? = null
        // Both counts are needed: the adapter can hold two items before two children are laid out,
        // and getChildAt(1) needs the child.
        idleUntil {
            rows = findList(fragment.requireView())
            (rows?.adapter?.itemCount ?: 0) >= 2 && (rows?.childCount ?: 0) >= 2
        }
        // the header (the count) and one recorded book
        assertTrue(texts(rows!!).toString(), texts(rows!!).contains("My Dog"))

        // Child 0 is the header with the count, and child 1 is the recorded book.
        val row = rows!!.getChildAt(1) as ViewGroup
        // its score (70) earns two of the three stars: all three show, the third unlit
        val stars = androidx.databinding.DataBindingUtil.getBinding<app.binding2.BookListBaseBinding>(row)!!.starBinding
            .let { listOf(it.starOne, it.starTwo, it.starThree) }
        // Each star must have a drawable, a non-zero width and be shown, lit or not.
        assertTrue(stars.all { it.drawable != null && it.width > 0 && it.isShown })
        // Lit and unlit stars are told apart only by comparing color filters, not by their exact
        // colors.
        assertEquals(stars[0].colorFilter, stars[1].colorFilter)
        assertTrue(stars[1].colorFilter != stars[2].colorFilter)
        // findText returns the first exact match in depth-first order.
        val open = findText(row, "Open the book")!!
        open.performClick()
        val detail = nextStarted()
        assertEquals("bk0002", detail.getStringExtra("id"))
        // The detail is opened with source "BabyAchievement", not the "WeeklyReport" that was
        // given to the fragment.
        assertEquals("BabyAchievement", detail.getStringExtra("source"))
        assertEquals("camp7", detail.getStringExtra("readChallengeCampaignId"))
    }

    @Test
    fun withoutRecordingsTheListOffersABook() {
        // This account has no reading progress, so the list has no works.
        com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn(SharedApiServer.server)   // a new parent and baby
        val fragment = ARouter.getInstance().build("/ggr_studyachievement/worksfragmentportrait").withString("source", "WeeklyReport").navigation() as Fragment
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()
            .supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        var read: View? = null
        // getGlobalVisibleRect is true only when part of the view is actually on screen, which is
        // stricter than its visibility flag.
        idleUntil { read = findText(fragment.requireView(), "Read a book"); read?.getGlobalVisibleRect(android.graphics.Rect()) == true }   // on screen
        read!!.performClick()
        // "Read a book" leads to HomeBookActivity.
        assertEquals(com.alvetro.library.booknavigation.home.HomeBookActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theWeeklyReportListOpensTheReportPage() {
        // The user is kept because the report URL must carry its id.
        val user = parentWithRecording("bk0001")

        val fragment = ARouter.getInstance().build("/ggr_studyachievement/ReportFragmentPortrait").navigation() as Fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        var rows: RecyclerView? = null
        idleUntil {
            // Row 0 comes before the report row, so at least two children are needed to click
            // child 1.
            rows = findList(fragment.requireView())
            (rows?.childCount ?: 0) >= 2
        }
        assertTrue(texts(rows!!).toString(), texts(rows!!).contains("Week 1 report"))

        // the row opens the report as on a device, which starts only activities its manifest declares
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        rows!!.getChildAt(1).performClick()
        val report = nextStarted()
        // the opened report no longer counts as new
        val state = androidx.lifecycle.ViewModelProvider(fragment)[study.achievement.ReportStateViewModel::class.java]
        // single() also asserts that exactly one report is listed.
        assertEquals(true, state.reportList.value!!.single().hasRead)
        assertEquals(ParentCenterReportActivity::class.java.name, report.component!!.className)
        val url = report.getStringExtra("KEY_URL")!!
        // The URL must name the weekly page and carry id= with the signed-in user's id; the URL is
        // the failure message.
        assertTrue(url, url.contains("weekly/index.html") && url.contains("id=" + user.data._id))
    }

    private fun findList(view: View): RecyclerView? {
        // Returns the first RecyclerView found depth first, including the root itself.
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun findText(view: View, text: String): View? {
        // Matches the exact text, with no visibility check, unlike texts.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
