package com.alvetro.library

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun agreeingStoresTheConsentSoTheNextStartDoesNotAsk() {
        val activity = launch()
        privacyDialog(activity)!!.requireView().requireViewById<View>(ViewIds.agreeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(privacyDialog(activity))
        assertTrue(PreferenceStore.getPrefs().contains("privacy_show"))
        assertNull(privacyDialog(launch()))
    }

    @Test
    fun refusingTwiceClosesTheAppAndReviewingGoesBack() {
        val activity = launch()
        val view = privacyDialog(activity)!!.requireView()
        view.requireViewById<View>(ViewIds.disagreeButton).performClick()
        assertEquals(View.GONE, view.requireViewById<View>(ViewIds.agreementLayout).visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(ViewIds.doubleCheckLayout).visibility)
        view.requireViewById<View>(ViewIds.reviewButton).performClick()
        assertEquals(View.VISIBLE, view.requireViewById<View>(ViewIds.agreementLayout).visibility)
        view.requireViewById<View>(ViewIds.disagreeButton).performClick()
        view.requireViewById<View>(ViewIds.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertFalse(PreferenceStore.getPrefs().contains("privacy_show"))
    }

    @Test
    fun aNewerPrivacyVersionAsksAgain() {
        PreferenceStore.getPrefs().edit().putInt("privacy_show", 1).putInt("privacy_version", 2).commit()
        assertNotNull(privacyDialog(launch()))
    }
}
