/*
 * Checks the first-run consent flow of the launcher. launch builds and sets up SplashActivity and
 * idles the main looper, so the dialog fragment tagged "privacy" is committed before a test looks
 * for it. The tests press its buttons through ViewIds and read consent back from PreferenceStore's
 * "privacy_show" key. The last test creates the application lazily, so the shared API server is
 * attached before the app starts.
 */
package com.alvetro.library

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.birthday.PrivacyDialogFragment
import app.util6.PreferenceStore
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testsupport.SharedApiServer
import android.os.Looper

/**
 * The app starts as its manifest declares it: AppApplication, then the launcher, which asks for
 * consent with the privacy dialog on the first run.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launch(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** PreferenceStore keeps one store for the test process: each test starts without a stored consent. */
    @After
    fun forgetTheConsent() {
        PreferenceStore.getPrefs().edit().clear().commit()
    }

    /**
     * Yields null when no fragment has the tag, since the cast is to a nullable type.
     */
    private fun privacyDialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("privacy") as PrivacyDialogFragment?

    @Test
    fun firstRunShowsThePrivacyDialogWithItsChoices() {
        assertTrue(RuntimeEnvironment.getApplication() is AppApplication)
        val dialog = privacyDialog(launch())!!
        val view = dialog.requireView()
        assertEquals("同意", view.requireViewById<TextView>(ViewIds.agreeButton).text.toString())
        assertEquals("不同意", view.requireViewById<TextView>(ViewIds.disagreeButton).text.toString())
        assertTrue(view.requireViewById<TextView>(ViewIds.agreementText).text.contains("《星火绘本隐私政策》"))
        // Not cancelable, so the dialog cannot be dismissed without a choice.
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun agreeingStoresTheConsentSoTheNextStartDoesNotAsk() {
        val activity = launch()
        privacyDialog(activity)!!.requireView().requireViewById<View>(ViewIds.agreeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Agreeing removes the dialog fragment, and a second launch does not add it back.
        assertNull(privacyDialog(activity))
        assertTrue(PreferenceStore.getPrefs().contains("privacy_show"))
        assertNull(privacyDialog(launch()))
    }

    @Test
    fun refusingTwiceClosesTheAppAndReviewingGoesBack() {
        val activity = launch()
        val view = privacyDialog(activity)!!.requireView()
        view.requireViewById<View>(ViewIds.disagreeButton).performClick()
        // The first refusal swaps the agreement for the confirmation layout inside the same
        // dialog.
        assertEquals(View.GONE, view.requireViewById<View>(ViewIds.agreementLayout).visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(ViewIds.doubleCheckLayout).visibility)
        // as wide as the agreement was, not a column of single characters
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The 100 ms idle lets layout run before the width is read. The bound is 300 dp in pixels
        // less one for rounding, so 299 at density 1.
        assertTrue(view.requireViewById<View>(ViewIds.doubleCheckLayout).width >= 300 * view.resources.displayMetrics.density - 1)
        view.requireViewById<View>(ViewIds.reviewButton).performClick()
        assertEquals(View.VISIBLE, view.requireViewById<View>(ViewIds.agreementLayout).visibility)
        view.requireViewById<View>(ViewIds.disagreeButton).performClick()
        // A second refusal followed by cancel finishes the activity without storing any consent.
        view.requireViewById<View>(ViewIds.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertFalse(PreferenceStore.getPrefs().contains("privacy_show"))
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun aNewerPrivacyVersionInTheServersSettingsAsksAgain() {
        // the app starts against the API stand-in, whose settings name a newer version than the one agreed to
        val previous = SharedApiServer.attach()
        try {
            // With lazy loading on, the application is first created here, after attach, so its
            // start talks to the attached server.
            RuntimeEnvironment.getApplication()
            // version 1 was agreed to yesterday
            PreferenceStore.getPrefs().edit().putInt("privacy_show", 1)
                .putLong("privacy_show_time", System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS).commit()
            val deadline = System.currentTimeMillis() + 10000
            // Polls for up to 10 s, idling the main looper every 20 ms, until the fetched
            // privacy_version is above 1. On timeout the loop simply ends and the assertion below
            // decides.
            while (PreferenceStore.getPrefs().getInt("privacy_version", 0) <= 1 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // A privacy version newer than the agreed one makes the launcher show the dialog
            // again.
            assertNotNull(privacyDialog(launch()))
        } finally {
            // Detaching in finally restores the previous server setting even when an assertion
            // fails.
            SharedApiServer.detach(previous)
        }
    }
}
