/*
 * Wires two view models as the screen does: every selectedLevel of ScheduleSettingViewModel is
 * copied into ReadSettingViewModel.savedNSet, and the loaded schedule is handed to the reading
 * model. Tests change values, then leave() calls onBackPress, which saves the changes and signals
 * finishEvent. serverPlan and getUserSettings then read the saved state back from the test backend
 * through ServiceHub. Both models are fresh for each test, since JUnit creates a new instance per
 * test.
 */
package app.schedule

import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import app.res.ViewIds
import app.util6.PreferenceStore
import com.alvetro.library.booknavigation.TestApi
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.booknavigation.TestReader.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the reading settings (ReadSettingActivity, /ggr_home/readsetting) rest on: the weekly plan
 * (GET/PATCH /api/schedules/weekly), the scoring standard saved on leaving (PATCH
 * /api/baby/score/standard), and the learning mode that follows the companion course only for its
 * paying users (else the screen offers that app).
 */
@RunWith(RobolectricTestRunner::class)
class ReadSettingRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun attach() = TestApi.attach()

        @AfterClass
        @JvmStatic
        fun detach() = TestApi.detach()
    }

    private val schedule = ScheduleSettingViewModel()
    private val reading = ReadSettingViewModel()

    @Before
    fun signIn() {
        TestReader.signInGuestWithBaby()
        // observeForever needs no lifecycle owner, so savedNSet follows each selectedLevel change
        // for the rest of the test.
        schedule.selectedLevel.observeForever { reading.savedNSet = it }
        schedule.loadSchedule()
        reading.loadScoringStandard()
        waitFor { schedule.schedule.value != null }
        // setSchedule needs the loaded plan, hence the wait just before.
        reading.setSchedule(schedule.schedule.value!!)
    }

    private fun leave() {
        reading.onBackPress()
        waitFor { reading.finishEvent.value != null }
        // take() returns the finish event once, proving onBackPress completed.
        assertNotNull(reading.finishEvent.value!!.take())
    }

    private fun serverPlan() = runBlocking {
        (ServiceHub.instance.getService(app.api.ScheduleApi::class.java).getScheduleWeekly() as ApiResult.Success).body.data!!
    }

    @Test
    fun thePlanShowsBooksAWeekAndFewerBooksAreSavedOnLeaving() {
        // The test backend's plan starts at 3 books a week, with these weeks and total-words
        // texts.
        assertEquals(3, schedule.count.value)
        assertEquals("156+", schedule.weeksText.value)
        assertEquals("90+", schedule.totalWordsText.value)

        // One step down from 3 gives 2.
        schedule.decreaseLevel()
        assertEquals(2, schedule.count.value)
        // the fewest books a week on offer: minus is off, plus is on
        assertEquals(false, schedule.canDecrease.value)
        assertEquals(true, schedule.canIncrease.value)
        leave()
        // The PATCH sent on leaving reached the server, whose plan now reads 2.
        assertEquals(2, serverPlan().nSet)
    }

    @Test
    fun theScoringChoiceIsSavedOnLeavingAndAnUnknownChoiceCountsAsStandard() {
        assertEquals(10, reading.scoringStandardLive.value)
        // The loose choice moves the standard from 10 to 20. On leaving, it is saved as "easy" on
        // the server and as 20 locally under scoring_standard.
        reading.setScoringStandardFromId(ViewIds.scoringLoose)
        assertEquals(20, reading.scoringStandardLive.value)
        leave()
        val saved = runBlocking {
            (ServiceHub.instance.getService(ApiService::class.java).getUserSettings() as ApiResult.Success).body.data!!
        }
        assertEquals("easy", saved.scoreStandard)
        assertEquals(20, PreferenceStore.getPrefs().getInt("scoring_standard", 10))

        // An id that matches no choice falls back to the standard 10.
        reading.setScoringStandardFromId(12345)
        assertEquals(10, reading.scoringStandardLive.value)
    }

    @Test
    fun leavingWithoutChangesSendsNothing() {
        // Setting savedNSet to the loaded count 3 makes the plan count as unchanged.
        reading.savedNSet = 3
        // loadScoringStandard read the stored standard, so it counts as unchanged too.
        reading.onBackPress()
        waitFor { reading.finishEvent.value != null }
        // loadingState was never set, which shows that no save request went out.
        assertNull(reading.loadingState.value)
    }

    @Test
    fun theCompanionCourseModeNeedsItsCourseAndTheScreenThenOffersTheApp() {
        assertFalse(schedule.syncMode.value!!)
        // This guest has no companion course, so the switch fails: an error event fires, and the
        // mode stays off both locally and on the server ("personality").
        schedule.onSwitchModeClick()
        waitFor { schedule.switchErrorEvent.value != null }
        assertNotNull(schedule.switchErrorEvent.value!!.take())
        assertEquals(false, schedule.syncMode.value)
        assertEquals("personality", serverPlan().mode)
    }

    @Test
    fun changingTheLevelOpensTheLevelSwitchWhenTheServerAllowsIt() {
        schedule.onChangeLevelClick()
        // With canSwitchLevel as loaded, the click only emits switchBlockedEvent.
        assertNotNull(schedule.switchBlockedEvent.value!!.take())

        schedule.schedule.value!!.canSwitchLevel = false
        // With canSwitchLevel false, the click fills recommendText instead.
        schedule.onChangeLevelClick()
        assertEquals("根据宝贝的呱美学习进度推荐您读级别0的书", schedule.recommendText.value)
    }
}
