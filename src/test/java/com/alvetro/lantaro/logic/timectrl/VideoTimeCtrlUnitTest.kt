/*
 * Drives the shared time-limit unit through its stored preferences. setUp clears those preferences
 * before each test, because the instance and the store outlive a single test. The limit is set as
 * 15, and watching adds up to it at 600 plus 300, which is 15 × 60 = 900.
 */
package com.alvetro.lantaro.logic.timectrl

import app.util6.AppContext
import app.util6.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoTimeCtrlUnitTest {
    private val unit = VideoTimeCtrlUnit.getInstance()

    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
        PreferenceStore.getPrefs().edit().clear().commit()
    }

    @Test
    fun dailyLimitIsReachedWhenTodaysWatchingAddsUpToIt() {
        unit.setTime(15)
        unit.write(600L)
        assertFalse("limit off: nothing is recorded or reached", unit.isLimitReached)

        unit.setIsTimeLimitOn(true)
        unit.write(600L)
        assertFalse(unit.isLimitReached)
        unit.write(300L)
        assertTrue(unit.isLimitReached)

        // a record from an earlier day starts again from zero
        PreferenceStore.getPrefs().edit().putLong("PREFS_KEY_VIDEO_RECORD_LST_TS", 0L).commit()
        // A last-record time of zero makes the stored record count as from an earlier day, so
        // initialize starts today's total again.
        unit.initialize()
        assertFalse(unit.isLimitReached)
    }

    @Test
    fun aStoredIntervalThatIsNoLongerOfferedMovesToTheNextOne() {
        unit.setTime(25)
        unit.setIsTimeLimitOn(true)
        unit.initialize()
        // 25 is not an offered interval, so initialize moves the stored value up to 30.
        assertEquals(30, unit.lstCtrlTime)
        assertEquals("30分钟", unit.lstCtrlTimeStrInSetting)
    }
}
