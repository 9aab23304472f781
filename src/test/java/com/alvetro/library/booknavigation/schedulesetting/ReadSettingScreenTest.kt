package com.alvetro.library.booknavigation.schedulesetting

import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.di.ApiService
import app.di.ServiceHub
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.TestApi
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.booknavigation.TestReader.waitFor
import kotlinx.coroutines.runBlocking
import app.net.ApiResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The reading-plan settings page, opened as the parent center opens it (/ggr_home/readsetting,
 * by intent while the ggr_home group waits for its table): it shows the standard scoring chosen,
 * and leaving it (back) saves a new choice (PATCH /api/baby/score/standard) before it closes; the
 * companion-course mode is refused to a reader without that course, and the page then offers the
 * companion app (its store page, as it is not installed).
 */
@RunWith(RobolectricTestRunner::class)
class ReadSettingScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun attach() = TestApi.attach()

        @AfterClass
        @JvmStatic
        fun detach() = TestApi.detach()
    }

    @Test
    fun aLooserScoringChoiceIsSavedWhenTheReaderLeaves() {
        TestReader.signInGuestWithBaby()
        ARouter.getInstance().build("/ggr_home/readsetting").navigation()
        val intent = nextStarted()
        val activity = Robolectric.buildActivity(ReadSettingActivity::class.java, intent).setup().get()
        val standard = activity.requireViewById<RadioButton>(R.id.scoring_standard)
        waitFor { standard.isChecked }
        assertTrue(standard.isChecked)
        // the scoring choices lie under the level row, not piled over the page's top
        val label = activity.requireViewById<View>(R.id.level_label)
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        assertTrue(top(standard) >= top(label) + label.height)

        activity.requireViewById<RadioButton>(R.id.scoring_loose).performClick()
        activity.onBackPressed()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val saved = runBlocking {
            (ServiceHub.instance.getService(ApiService::class.java).getUserSettings() as ApiResult.Success).body.data!!
        }
        assertEquals("easy", saved.scoreStandard)
    }

    @Test
    fun theNextBooksAWeekFromThePlusButtonIsSavedWhenTheReaderLeaves() {
        TestReader.signInGuestWithBaby()
        ARouter.getInstance().build("/ggr_home/readsetting").navigation()
        val activity = Robolectric.buildActivity(ReadSettingActivity::class.java, nextStarted()).setup().get()
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        waitFor { activity.mViewModel.count.value == 3 }
        // the count's minus and plus buttons; the plus steps from 3 to 4
        views(activity.window.decorView).filter { it is android.widget.Button && it !is android.widget.CompoundButton }.last().performClick()
        assertEquals(4, activity.mViewModel.count.value)
        activity.onBackPressed()
        waitFor { activity.isFinishing }
        val plan = runBlocking {
            (ServiceHub.instance.getService(app.api.ScheduleApi::class.java).getScheduleWeekly() as ApiResult.Success).body.data!!
        }
        assertEquals(4, plan.nSet)
    }

    @Test
    fun theCompanionCourseModeIsRefusedAndTheCompanionAppIsOfferedForDownload() {
        TestReader.signInGuestWithBaby()
        ARouter.getInstance().build("/ggr_home/readsetting").navigation()
        val intent = nextStarted()
        val activity = Robolectric.buildActivity(ReadSettingActivity::class.java, intent).setup().get()
        waitFor { activity.requireViewById<RadioButton>(R.id.scoring_standard).isChecked }

        activity.requireViewById<View>(R.id.sync_mode_switch).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DownloadDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("DownloadDialog")!!
        val download = dialog.requireView().findViewById<TextView>(R.id.confirm_dialog_right)
        assertEquals("立即下载", download.text.toString())

        download.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=com.alvetro.lantaro", started.data.toString())
    }
}
