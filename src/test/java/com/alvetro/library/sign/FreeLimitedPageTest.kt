/*
 * Follows the reading-challenge deep link from a plain activity to the free-album page. The router
 * must start FreeLimitedActivity with the campaign id, and the page must take its album id from
 * the link. Its title and grid must then show progress over eight books, and the back button must
 * finish the page. Setup signs in and idles the looper once; teardown logs out and restores the
 * previous base URL.
 */
package com.alvetro.library.sign

import account.AccountCenter
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.R
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.sign.ui.activity.FreeLimitedActivity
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

/** The reading challenge's free album (/ggr_sign/FreeLimitedActivity, deep link readingChallengeCampaign). */
@RunWith(RobolectricTestRunner::class)
class FreeLimitedPageTest {
    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun detach() {
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    @Test
    fun theChallengeAlbumShowsItsBooksAndTheReadingProgress() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(UriRouter.navigateToUrl(host, "guareading://readingChallengeCampaign?activityId=rc1&albumId=al_farm"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Polls up to 150 times, 20 ms apart, for the activity the router starts;
        // nextStartedActivity stays null until the start is recorded.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            intent = app.nextStartedActivity
            if (intent != null) break
            Thread.sleep(20)
        }
        assertEquals(FreeLimitedActivity::class.java.name, intent!!.component!!.className)
        assertEquals("rc1", intent!!.getStringExtra("readChallengeCampaignId"))
        // Robolectric only records the start, so the captured intent is used to build the page by
        // hand.
        val page = Robolectric.buildActivity(FreeLimitedActivity::class.java, intent).setup().get()
        assertEquals("al_farm", page.albumId)
        val title = page.requireViewById<TextView>(R.id.titleText)
        val grid = page.requireViewById<RecyclerView>(R.id.recyclerView)
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@repeat ends only the current round, so the loop runs all its rounds and the
            // assertions below decide the outcome.
            if (title.text.isNotEmpty() && grid.adapter!!.itemCount == 8) return@repeat
            Thread.sleep(20)
        }
        // The count already read varies; only the total of eight is fixed.
        assertTrue(title.text.toString(), title.text.matches(Regex("已阅读 \\d+/8")))
        assertEquals(8, grid.adapter!!.itemCount)

        page.requireViewById<android.view.View>(R.id.backButton).performClick()
        // isFinishing shows the back button called finish.
        assertTrue(page.isFinishing)
    }
}
