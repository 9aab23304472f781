/*
 * Checks two rules under Robolectric against the shared API server: when WorksRequestViewModel
 * reports a failed load, and which screen BookAchievementActions.openBookDetail starts for a paid
 * and for a free book. Each test attaches the server before it runs and detaches it after, handing
 * back the previous base URL. Routes the test writes into ARouter's route table are recorded in
 * `added` and removed after the test. Asynchronous results are awaited with idleUntil, which runs
 * the main looper before each check.
 */
package com.alvetro.library.studyachievement

import account.AccountCenter
import android.app.Activity
import android.os.Looper
import app.achievement.BookAchievementActions
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alvetro.library.coremodel.http.data.BookEntity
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
import study.achievement.WorksRequestViewModel
import testsupport.SharedApiServer

/** The rules under the recordings list: failed pages, and where a recorded book opens. */
@RunWith(RobolectricTestRunner::class)
class RecordingRulesTest {
    /**
     * The base URL that attach returned, given back to detach so the server's previous setting
     * comes back.
     */
    private var previousBaseUrl: String? = null
    /**
     * Paths this test put into ARouter's route table; detach removes each one.
     */
    private val added = mutableListOf<String>()

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() {
        // The route table is a static map, so an entry left here would still resolve in a later
        // test that runs in the same class loader.
        added.forEach { routes().remove(it) }
        SharedApiServer.detach(previousBaseUrl)
    }

    @Suppress("UNCHECKED_CAST")
    private fun routes() = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
        .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>

    /**
     * Polls up to 250 times with a 20 ms sleep between tries, about 5 s plus idling time, then
     * fails with "not reached". The looper is idled before every check so that posted callbacks
     * and LiveData updates have run.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    @Test
    fun onlyAFailedFirstPageCountsAsNoRecordings() {
        // With no signed-in account the first page is expected to fail, which sets loadFailed to
        // true.
        AccountCenter.instance.logout()
        val model = WorksRequestViewModel()
        model.loadWorks(0, 10)
        // loadFailed is still null until a result arrives, so the test waits for any value before
        // it checks that value.
        idleUntil { model.loadFailed.value != null }
        assertEquals(true, model.loadFailed.value)

        // a later page that fails keeps the works already shown
        model.loadNextPage()
        // A later page that fails sets loadFailed to false, and works stays null.
        idleUntil { model.loadFailed.value == false }
        assertEquals(null, model.works.value)

        // the first page failing after the next one was asked for still counts as no recordings
        val seen = mutableListOf<Boolean?>()
        // observeForever records every emitted value, so a true that a later false replaces is
        // still seen. Both loads are requested before any idling.
        WorksRequestViewModel().apply { loadFailed.observeForever { seen += it }; loadWorks(0, 10); loadNextPage() }
        // Only the presence of true is checked, not its place, because the two requests may finish
        // in either order.
        idleUntil { seen.size == 2 }
        assertTrue(true in seen)
    }

    @Test
    fun aPaidRecordedBookOpensItsAlbumAndAFreeOneItsBookDetail() {
        // Both target paths point at a plain Activity; only the started intent is inspected.
        for ((path, group) in listOf("/ggr_disney/disneyBookDetail" to "ggr_disney", "/ggr_home/bookdetailactivity" to "ggr_home")) {
            routes()[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, group, null, -1, Int.MIN_VALUE)
            added += path
        }
        Robolectric.buildActivity(Activity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val actions = BookAchievementActions().apply { setCampaignId("camp7") }

        // A paid book that has an album is expected to open with albumId and bookId and without
        // the campaign id.
        actions.openBookDetail(BookEntity().apply { id = "bk0501"; albumId = "al05"; isPaidBook = true })
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so each wait consumes exactly one
        // start.
        idleUntil { started = app.nextStartedActivity; started != null }
        assertEquals("al05", started!!.getStringExtra("albumId"))
        assertEquals("bk0501", started!!.getStringExtra("bookId"))
        assertEquals(null, started!!.getStringExtra("readChallengeCampaignId"))

        actions.openBookDetail(BookEntity().apply { id = "bk0002" })
        // Cleared so that the paid book's intent cannot satisfy this wait.
        started = null
        idleUntil { started = app.nextStartedActivity; started != null }
        // The free book's id travels under "id", not "bookId", and the campaign id set above comes
        // with it.
        assertEquals("bk0002", started!!.getStringExtra("id"))
        assertEquals("camp7", started!!.getStringExtra("readChallengeCampaignId"))
    }
}
