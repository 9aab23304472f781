/*
 * Checks the home popups' show rules using only stored preferences, the signed-in user and each
 * popup's canShow and show; activities are built just to supply a FragmentManager. Every test
 * starts from empty preferences and ends signed out, so a show count, close time or reminder
 * stored by one test cannot reach another. Times are written relative to System.currentTimeMillis
 * in hours or days, so each check falls just inside or just outside a threshold.
 */
package com.alvetro.library.home

import account.AccountCenter
import androidx.fragment.app.FragmentActivity
import app.util6.PreferenceStore
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import com.alvetro.library.booknavigation.home.TaskFormatter
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.booknavigation.net.entitiy.RecommendNotify
import com.alvetro.library.booknavigation.popup.FavorablePopupTask
import com.alvetro.library.booknavigation.popup.JlglLevelUpgradeDialogTask
import com.alvetro.library.booknavigation.popup.SwitchSchedulePopup
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rules the home page's popups and plan rest on: when the rating, level-upgrade and
 * plan-sync popups may show, and how a weekly task's progress reads.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageRulesTest {

    private val prefs get() = PreferenceStore.getPrefs()
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86 400 000.
     */
    private val day = 24L * 3600 * 1000

    /** The app's preferences object outlives each test's application: each test starts clean. */
    @Before
    fun clearPreferences() {
        // commit writes synchronously, so the clear is done before the test body reads anything.
        prefs.edit().clear().commit()
    }

    /**
     * Runs after each test, so the account set by signInWithReadingDays does not carry into the
     * next test.
     */
    @After
    fun signOut() = AccountCenter.instance.clearUser()

    private fun signInWithReadingDays(days: Int) {
        // Replaces the signed-in user with one whose reading-day count, id and token are set;
        // calling again with another count changes what canShow sees.
        AccountCenter.instance.loginUser(UserInfoEntity().apply { data.nReadDays = days; data._id = "u1"; data.tok = "t" })
    }

    /**
     * Stores the first-install time that many days back; installedDaysAgo(10) stores now minus 864
     * 000 000 ms.
     */
    private fun installedDaysAgo(days: Long) =
        prefs.edit().putLong("app_first_install_time", System.currentTimeMillis() - days * day).commit()

    /**
     * resumes is the home-show count handed to the task; each call builds a fresh activity just
     * for its FragmentManager.
     */
    private fun favorable(resumes: Int) =
        FavorablePopupTask(resumes, Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager)

    @Test
    fun theRatingPopupWaitsForAWeekOfReadingAndAsksAtMostTwice() {
        // Ten days since install with seven reading days is the setup under which a second home
        // show passes.
        installedDaysAgo(10)
        signInWithReadingDays(7)
        // Not on the first home show, only from the second on.
        assertFalse(favorable(1).canShow())
        assertTrue(favorable(2).canShow())
        // Six reading days are not enough.
        signInWithReadingDays(6)
        assertFalse(favorable(2).canShow())
        signInWithReadingDays(7)
        // Another dialog shown within three hours holds it back.
        prefs.edit().putLong("last_show_dialog_time", System.currentTimeMillis() - 3600 * 1000).commit()
        assertFalse(favorable(2).canShow())
        prefs.edit().putLong("last_show_dialog_time", System.currentTimeMillis() - 4 * 3600 * 1000).commit()
        assertTrue(favorable(2).canShow())
        // Shown twice already: never again.
        prefs.edit().putInt("show_favorable_times", 2).commit()
        assertFalse(favorable(2).canShow())
    }

    @Test
    fun aClosedRatingPopupComesBackAfterThirtyDaysAndATappedOneNever() {
        // A fresh install without reading days: only the close-and-wait rule can show it.
        installedDaysAgo(1)
        // 29 days after closing is one day short of the 30-day wait; 30 days reaches it.
        prefs.edit().putLong("close_favorable_dialog", System.currentTimeMillis() - 29 * day).commit()
        assertFalse(favorable(2).canShow())
        prefs.edit().putLong("close_favorable_dialog", System.currentTimeMillis() - 30 * day).commit()
        assertTrue(favorable(2).canShow())
        // Once the button has been tapped, this flag overrides the elapsed wait.
        prefs.edit().putBoolean("has_click_favorable_dialog_btn", true).commit()
        assertFalse(favorable(2).canShow())
    }

    @Test
    fun aRatingPopupOnASecondHomeScreenIsItsOwnDialog() {
        // Two separate activities, so each task shows through its own FragmentManager.
        val screens = List(2) { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
        screens.forEach { FavorablePopupTask(2, it.supportFragmentManager).show(com.alvetro.library.booknavigation.popup.HomePopupManager()) }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialogs = screens.map { it.supportFragmentManager.findFragmentByTag("FavorableCommentDialog")!! }
        // Each manager must hold an added dialog under the tag, and !== checks they are distinct
        // instances.
        assertTrue(dialogs.all { it.isAdded } && dialogs[0] !== dialogs[1])
    }

    private fun homeOffering(level: String) = HomeEntity().apply {
        // A server offer to switch to the given level.
        recommendNotify = RecommendNotify(showSwitchLevel = true, targetLevel = level, switchLevelText = "试试下一级别")
    }

    @Test
    fun aLevelUpgradeIsOfferedOncePerTargetLevel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = HomeBookViewModel()
        val offer = JlglLevelUpgradeDialogTask(homeOffering("L02"), activity.supportFragmentManager, vm)
        assertTrue(offer.canShow())
        // Showing it stores the level, so the same offer does not come back.
        offer.show(com.alvetro.library.booknavigation.popup.HomePopupManager())
        assertFalse(JlglLevelUpgradeDialogTask(homeOffering("L02"), activity.supportFragmentManager, vm).canShow())
        // L03 differs from the stored L02, so it is still offered.
        assertTrue(JlglLevelUpgradeDialogTask(homeOffering("L03"), activity.supportFragmentManager, vm).canShow())
        // No offer from the server, no popup.
        assertFalse(JlglLevelUpgradeDialogTask(HomeEntity(), activity.supportFragmentManager, vm).canShow())
    }

    @Test
    fun thePlanSyncPopupShowsOnTheServersAskOrTheStoredReminderOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = HomeBookViewModel()
        // remindSync on the server's weekly schedule alone makes the popup showable.
        val asked = HomeEntity().apply { weeklySchedule = HomeEntity.WeeklySchedule().apply { remindSync = true } }
        assertTrue(SwitchSchedulePopup(activity.supportFragmentManager, asked, vm).canShow())
        assertFalse(SwitchSchedulePopup(activity.supportFragmentManager, HomeEntity(), vm).canShow())
        // A reminder stored by an earlier home load shows it once; showing clears the reminder.
        prefs.edit().putBoolean("popup_key_remind_sync", true).commit()
        // With null home data, only the stored reminder can make it showable.
        val stored = SwitchSchedulePopup(activity.supportFragmentManager, null, vm)
        assertTrue(stored.canShow())
        stored.show(com.alvetro.library.booknavigation.popup.HomePopupManager())
        assertFalse(SwitchSchedulePopup(activity.supportFragmentManager, null, vm).canShow())
    }

    @Test
    fun aWeeklyTaskReadsDoneOverPlannedWithMissingCountsAsZero() {
        // nDone is left unset, and formatTask prints it as 0.
        val task = HomeEntity.WeeklyTasks.Task().apply { nPlanned = 5 }
        assertEquals("0/5", TaskFormatter.formatTask(task))
        task.nDone = 3
        assertEquals("3/5", TaskFormatter.formatTask(task))
        // With neither count set, the task reads 0/0.
        assertEquals("0/0", TaskFormatter.formatTask(HomeEntity.WeeklyTasks.Task()))
    }
}
