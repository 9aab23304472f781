/*
 * Drives the reading-challenge list through Robolectric against a shared local API server. One
 * test signs in, reaches the list from the parent centre's entry, checks its single campaign row
 * and follows a tap on that row to the web page. The other test shows the list signed out, expects
 * the error view, then signs in and retries from it. Each test attaches the server first and,
 * afterwards, logs out and restores the previous base URL. idleUntil polls the main looper because
 * the responses arrive asynchronously.
 */
package com.alvetro.library.sign

import account.AccountCenter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.R
import com.alvetro.library.parentcenter.ParentCenterActivityV2
import app.parentcenter.binding.ParentCenterBinding
import com.alvetro.library.coremodel.web.InternalWebViewActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/** The parent center's reading-challenge list, opened from its entry or by its route /ggr_sign/MyReadingChallengeList. */
@RunWith(RobolectricTestRunner::class)
class CheckInListTest {
    /**
     * Base URL in effect before attach; detach hands it back so later tests start from the same
     * setting.
     */
    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() {
        // Logs out before restoring the server so no signed-in account carries into the next test.
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    /**
     * Idles the main looper and checks the condition up to 150 times, sleeping 20 ms between
     * rounds, so it waits about three seconds before failing; the sleep gives background requests
     * time to post their results.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    /**
     * Each parent-centre entry is taken to be a ViewGroup whose second child is its label; the
     * casts fail if an entry is laid out differently.
     */
    private fun entry(entries: ViewGroup, index: Int) = (entries.getChildAt(index) as ViewGroup).getChildAt(1) as TextView

    /**
     * Hosts the routed fragment in a bare activity under the tag the assertions look it up by;
     * commitNow creates the fragment's view before the method returns.
     */
    private fun showList(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ARouter.getInstance().build("/ggr_sign/MyReadingChallengeList").navigation() as Fragment, "CheckInFragment").commitNow()
        return activity
    }

    @Test
    fun theChallengeListShowsTheUsersCampaignAndOpensItsProgressPage() {
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        // the parent centre's entry opens it as a page of its own: its background over the centre, its title
        val activity = Robolectric.buildActivity(ParentCenterActivityV2::class.java).setup().get()
        val entries = (activity.viewDataBinding as ParentCenterBinding).listLayout
        // The entries fill in asynchronously, so this waits for the label to appear before the
        // next line clicks the row that carries it.
        idleUntil { (0 until entries.childCount).any { entry(entries, it).text == "阅读打卡" } }
        (0 until entries.childCount).first { entry(entries, it).text == "阅读打卡" }.let { entries.getChildAt(it).performClick() }
        idleUntil { activity.supportFragmentManager.findFragmentByTag("CheckInFragment")?.view != null }
        val page = activity.supportFragmentManager.findFragmentByTag("CheckInFragment")!!.requireView() as ViewGroup
        assertNotNull(page.background)
        // The title must be a direct, shown child of the fragment's root view, not one nested
        // deeper.
        assertTrue((0 until page.childCount).map { page.getChildAt(it) }.any { it is TextView && it.isShown && it.text == "阅读打卡" })
        val list = page.requireViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one row is expected for this account once the list becomes visible.
        idleUntil { list.visibility == View.VISIBLE && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("21天阅读打卡", row.requireViewById<TextView>(R.id.checkInTitle).text.toString())
        // The number of days read can vary, so only the shape of the text is checked: digits
        // between the fixed parts.
        assertTrue(row.requireViewById<TextView>(R.id.checkInReadDays).text.matches(Regex("21天内阅读\\d+天")))
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.checkInProgress).visibility)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.checkInFailed).visibility)

        row.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // nextStartedActivity consumes the recorded start, so it is read once and kept in started.
        idleUntil { started = app.nextStartedActivity; started != null }
        assertEquals(InternalWebViewActivity::class.java.name, started!!.component!!.className)
        val url = started!!.getStringExtra("KEY_URL")!!
        // The URL is the failure message, so a mismatch shows it; the checks cover the page, its
        // hash route, the campaign's metaId and the v2 flag.
        assertTrue(url, url.contains("index.html?") && url.endsWith("#/checkin") && url.contains("metaId=101") && url.contains("v2=1"))
    }

    @Test
    fun signedOutTheListShowsTheErrorAndRetriesFromIt() {
        AccountCenter.instance.logout()
        val activity = showList()
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        val error = activity.findViewById<View>(R.id.stateView)
        // The state view's third child is the one that turns visible on error and takes the retry
        // click; meanwhile the list is INVISIBLE rather than GONE.
        idleUntil { (error as android.view.ViewGroup).getChildAt(2).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, list.visibility)

        // Signing in before the retry click lets the repeated request succeed, so the list fills
        // with its one row.
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        (error as android.view.ViewGroup).getChildAt(2).performClick()
        idleUntil { list.visibility == View.VISIBLE && list.childCount == 1 }
    }
}
