/*
 * Tests the daily check-in panel of StudyAchievementActivity for a VIP user and a non-VIP user
 * against the shared API server. On the VIP path, the panel's button leads to the book home, and
 * reading progress is posted directly to the server. Reopening the page then shows the day
 * counted, and the record opens as CheckInFragment. On the non-VIP path, the button leads to a
 * purchase, then a failed and a paid PaymentFinishedEvent go out over RxBus. Only the paid event
 * must rebuild the panel. Texts come only from visible TextViews, so hidden labels never match.
 */
package com.alvetro.library.studyachievement

import account.AccountCenter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.PaymentFinishedEvent
import com.alvetro.library.booknavigation.detail.DetailTestSupport
import com.alvetro.library.booknavigation.home.HomeBookActivity
import com.alvetro.library.sign.ui.fragment.CheckInFragment
import com.kingja.rxbus2.RxBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/** The daily check-in page, against the stand-in's daily attendance. */
@RunWith(RobolectricTestRunner::class)
class DailyCheckTest {
    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() {
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    /**
     * Polls up to 250 rounds of idling plus a 20 ms sleep, about five seconds, before failing.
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
     * Walks the view tree depth first and collects, in layout order, the text of each TextView
     * whose own visibility is VISIBLE; only that view's own flag is checked, so a visible child
     * inside a hidden parent is still collected.
     */
    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.visibility == View.VISIBLE) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /**
     * The container holds one child once the panel for the user's state has been added; the page
     * is returned only after that.
     */
    private fun openPage(): StudyAchievementActivity {
        val page = Robolectric.buildActivity(StudyAchievementActivity::class.java).setup().get()
        idleUntil { page.requireViewById<ViewGroup>(R.id.daily_check_container).childCount == 1 }
        return page
    }

    /**
     * Waits for the next recorded activity start; each call consumes one.
     */
    private fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        idleUntil { started = app.nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun aVipChecksInByReadingABookAndThePageThenShowsTheDayCheckedIn() {
        DetailTestSupport.signIn(SharedApiServer.server, vip = true)
        val page = openPage()
        val shown = texts(page.requireViewById(R.id.daily_check_container))
        assertTrue(shown.toString(), shown.contains("今日未打卡") && shown.contains("已累计打卡 0 天"))
        // the rules and the record are told apart
        assertNotEquals(page.requireViewById<android.widget.ImageView>(R.id.daily_check_rule).drawable.constantState,
            page.requireViewById<android.widget.ImageView>(R.id.daily_check_record).drawable.constantState)

        // the check-in button sends the child to read
        page.requireViewById<View>(R.id.daily_check_layer_action_btn).performClick()
        assertEquals(HomeBookActivity::class.java.name, nextStarted().component!!.className)
        // Records reading progress directly on the server instead of through the opened activity,
        // so the day can count as checked in.
        DetailTestSupport.http(SharedApiServer.server, "POST", "api/books/progress",
            """{"bookId":"bk0002","subLessonId":"bk0002_record","sections":[{"id":"s1","score":90}]}""")

        // A new page instance is opened so it loads the server's updated attendance.
        val again = openPage()
        val checked = texts(again.requireViewById(R.id.daily_check_container))
        assertTrue(checked.toString(), checked.contains("今日已打卡") && checked.contains("已累计打卡 1 天"))
        // the record is the user's check-in list
        again.requireViewById<View>(R.id.daily_check_record).performClick()
        // Waiting on the fragment's type, not just the tag, confirms that the record opened the
        // check-in list.
        idleUntil { again.supportFragmentManager.findFragmentByTag("RecordRoute") is CheckInFragment }
        // the challenge's row counts the day read against the days it asks for
        val record = again.supportFragmentManager.findFragmentByTag("RecordRoute")!!.requireView()
        idleUntil { texts(record).contains("21天阅读打卡") }
        // Both the days-read text and the 1/21 progress must appear among the visible texts.
        assertTrue(texts(record).toString(), texts(record).containsAll(listOf("21天内阅读21天", "1/21")))
    }

    @Test
    fun withoutVipThePageOffersThePurchaseAndOnlyAPaidPurchaseRebuildsIt() {
        DetailTestSupport.signIn(SharedApiServer.server, vip = false)
        val page = openPage()
        val container = page.requireViewById<ViewGroup>(R.id.daily_check_container)
        assertTrue(texts(container).contains("未开通打卡"))
        page.requireViewById<View>(R.id.daily_check_layer_action_btn).performClick()
        val purchase = nextStarted()
        // The source extra tags the purchase as started from this panel.
        assertEquals("CheckInView", purchase.getStringExtra("source"))

        // a payment that did not go through changes nothing
        RxBus.getDefault().post(PaymentFinishedEvent(false))
        // After idling, the unpaid layer must still be there.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(container).contains("未开通打卡"))

        // paid (as the pay sheet would have it): the page asks again and replaces its layer
        val charge = DetailTestSupport.http(SharedApiServer.server, "POST", "api/order/charge",
            """{"itemId":"vip_3m","spuId":"spu_vip","channel":"wx"}""")
        // The regex pulls the order_no value out of the charge response, and the server marks that
        // order paid before the success event is posted.
        SharedApiServer.server.confirmPayment(Regex("\"order_no\"\\s*:\\s*\"([^\"]+)\"").find(charge)!!.groupValues[1])
        RxBus.getDefault().post(PaymentFinishedEvent(true))
        idleUntil { texts(container).contains("今日未打卡") }
        // A single child means the old layer was replaced, not stacked under the new one.
        assertEquals(1, container.childCount)
    }
}
