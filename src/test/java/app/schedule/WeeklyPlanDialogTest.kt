/*
 * Loads the dialog model against the test backend and waits for the week's data. It then checks
 * that the settings click emits settingClickEvent at once but dismissEvent only later.
 * Robolectric's paused main looper holds the delayed dismissal until the test advances the clock
 * by 500 ms.
 */
package app.schedule

import com.alvetro.library.booknavigation.TestApi
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.booknavigation.TestReader.waitFor
import android.os.Looper
import org.junit.AfterClass
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The weekly plan dialog's model (ReadSettingFragment, the way into the reading settings): the
 * week's books and core words from GET /api/schedules/weekly/dialog, and the settings click that
 * opens /ggr_home/readsetting and then closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyPlanDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun attach() = TestApi.attach()

        @AfterClass
        @JvmStatic
        fun detach() = TestApi.detach()
    }

    @Test
    fun theWeekIsLoadedAndTheSettingsClickClosesTheDialogAfterOpeningTheSettings() {
        TestReader.signInGuestWithBaby()
        val model = ScheduleDialogViewModel()
        model.loadData()
        // loadData is asynchronous; the week is only read once it arrives.
        waitFor { model.scheduleDialog.value != null }
        val week = model.scheduleDialog.value!!
        assertTrue(week.nBooks > 0)
        // The core-word count the server reports matches the length of the word list.
        assertEquals(week.nCoreWords, week.words.size)
        assertEquals(false, model.loading.value)

        model.onScheduleSettingClick()
        assertNotNull(model.settingClickEvent.value!!.take())
        // Right after the click the dismissal is still pending, so the event is unset.
        assertNull(model.dismissEvent.value)
        // idleFor moves the looper's clock forward and runs tasks posted with delays up to 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNotNull(model.dismissEvent.value!!.take())
    }
}
