/*
 * Tests login through a companion app's account. A provider registered under the companion's
 * authority serves one JSON user row. The splash reads that row and shows a login card, and
 * tapping the card's status text after consent sends the row's token to the test server. openCard
 * signs in at the server first so the row holds a real uid and token, and it must run before the
 * splash is built.
 */
package com.alvetro.library.onboarding

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import account.AccountCenter
import androidx.databinding.DataBindingUtil
import app.onboarding.binding.OnboardingCardWithActionsBinding
import app.util6.PreferenceStore
import com.alvetro.library.onboarding.activity.OtherWaysLoginActivity
import com.alvetro.library.onboarding.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.SharedApiServer

/**
 * The companion app is installed and signed in, so the welcome page finds its account
 * (through the companion app's content provider, which this test supplies) and the login card
 * offers it; its token logs in at the API stand-in and the onboarding goes on to the baby.
 */
@RunWith(RobolectricTestRunner::class)
class CompanionLoginTest {

    /** The companion app's provider: one row, its signed-in user as JSON. */
    class CompanionAppProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its URI or selection, returns a one-column cursor with one row
         * holding the current user; if user is null, that row holds null.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("user")).apply { addRow(arrayOf(user)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Static, so the test can set the row before the splash queries it; the value persists
             * across tests, and openCard overwrites it each time.
             */
            var user: String? = null
        }
    }

    private var previousBaseUrl: String? = null

    @Before
    fun setUp() {
        AccountCenter.instance.logout()
        previousBaseUrl = SharedApiServer.attach()
        // LoginFlowTest removes this same key and then finds the privacy dialog; here it is set
        // before any splash is built, and the login card is expected instead.
        PreferenceStore.getPrefs().edit().putInt("privacy_show", Int.MAX_VALUE).commit()
        // Registers the provider under the companion's authority so that the app's query reaches
        // it.
        Robolectric.setupContentProvider(CompanionAppProvider::class.java, "com.alvetro.channel.provider")
    }

    @After
    fun tearDown() = SharedApiServer.detach(previousBaseUrl)

    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // After the real-time wait, virtual time is advanced by the same amount so that delayed
        // main-looper tasks also run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    /** The companion app holds this account's uid and token; the launcher opens its login card. */
    private fun openCard(token: String? = null): Pair<SplashActivity, OnboardingCardWithActionsBinding> {
        // The sign-in yields a real uid and token; a supplied token replaces only the token, which
        // gives a row the server rejects.
        val signedIn = SharedApiServer.signIn().data
        // The card must show this phone masked: 13800000001 becomes 138****0001, keeping the first
        // three and last four digits.
        CompanionAppProvider.user = "{\"uid\":\"${signedIn._id}\",\"token\":\"${token ?: signedIn.tok}\"," +
            "\"phone\":\"13800000001\",\"type\":\"mobile\"}"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Gives the splash time to query the provider and show the card.
        idleFor(400)
        val card = splash.supportFragmentManager.findFragmentByTag(SplashActivity.LOGIN_TAG)
        assertNotNull("the login card is shown", card)
        // The card is data-bound, so getBinding returns its binding; the !! fails if the view was
        // not inflated through data binding.
        return splash to DataBindingUtil.getBinding<OnboardingCardWithActionsBinding>(card!!.requireView())!!
    }

    @Test
    fun theCompanionAppsTokenLogsInAndTheBabyComesNext() {
        val (splash, card) = openCard()
        assertEquals(View.VISIBLE, card.rootLayout.visibility)
        assertEquals("138****0001", card.descriptionText.text.toString())

        // Consent is ticked before the status text is tapped, since an unticked box only shows a
        // toast.
        card.checkBox.performClick()
        card.statusText.performClick()
        idleFor(2500)

        assertTrue(AccountCenter.instance.isLoggedIn)
        assertEquals("13800000001", AccountCenter.instance.userInfo?.mobile)
        val fm = splash.supportFragmentManager
        // Either of the two baby steps counts as the onboarding having moved on.
        assertTrue(fm.findFragmentByTag(SplashActivity.BABY_CONFIRM_TAG) != null ||
            fm.findFragmentByTag(SplashActivity.BABY_BIRTHDAY_TAG) != null)
    }

    @Test
    fun withoutTheAgreementNothingIsSentAndAStaleTokenShowsTheErrorAndTheOtherWays() {
        val (_, card) = openCard(token = "stale-token")
        card.statusText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first tap, with the box unticked, sends nothing and only shows the consent toast.
        assertEquals("请勾选相关协议", ShadowToast.getLatestToast()?.view
            ?.findViewById<android.widget.TextView>(app.res.IdRes.toastText)?.text?.toString())

        card.checkBox.performClick()
        card.statusText.performClick()
        idleFor(2500)
        assertFalse(AccountCenter.instance.isLoggedIn)
        // The server refuses the stale token with status 400, and the toast text carries that
        // status; the toast itself is the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: 400 "))
        // After the failed login, the other ways page is started.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OtherWaysLoginActivity::class.java.name, next.component!!.className)
    }
}
