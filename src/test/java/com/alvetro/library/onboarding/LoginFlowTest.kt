/*
 * Covers the login screens that follow the splash: the privacy dialog and its agreement links, the
 * fallback to the other ways page, and login there by SMS code or by password. Each test builds
 * its activity with Robolectric, drives the real views by id and waits with idleFor while the test
 * server answers. It then checks the account center, the latest toast or the next started
 * activity. requestCode reads back the code the server issued, so it must run before the code is
 * typed.
 */
package com.alvetro.library.onboarding

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import account.AccountCenter
import app.birthday.MobileCodeLoginFragment
import app.birthday.PrivacyDialogFragment
import app.birthday.WelcomeFragment
import app.util6.PreferenceStore
import com.alvetro.library.onboarding.activity.OtherWaysLoginActivity
import com.alvetro.library.onboarding.activity.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.SharedApiServer

/**
 * The login as the launcher reaches it: privacy consent, then the welcome page tries the companion
 * app (absent) and one-step login (unavailable here), so the other ways open; there the phone and
 * SMS code log in against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    /**
     * A getter, so each use reads the server SharedApiServer holds at that moment.
     */
    private val server get() = SharedApiServer.server
    private var previousBaseUrl: String? = null

    @After
    fun detachServer() {
        SharedApiServer.detach(previousBaseUrl)
    }


    /** The account center and the stored consent outlive a test: each one starts afresh, on the shared API stand-in. */
    @Before
    fun signOut() {
        AccountCenter.instance.logout()
        previousBaseUrl = SharedApiServer.attach()
        // Removing privacy_show is what makes the next splash open with the privacy dialog.
        PreferenceStore.getPrefs().edit().remove("privacy_show").commit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the stand-in server answer (real time), then runs what the main looper has due (virtual time). */
    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    @Test
    fun agreeingToPrivacyGoesOnToLoginAndOneStepFallsBackToTheOtherWays() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val privacy = splash.supportFragmentManager.findFragmentByTag("privacy") as PrivacyDialogFragment
        // Agreeing closes the dialog and lets the splash go on to the welcome page.
        privacy.requireView().requireViewById<View>(ViewIds.agreeButton).performClick()
        // The wait lets the welcome step try its login routes and start the fallback page.
        idleFor(300)

        val welcome = splash.supportFragmentManager.findFragmentByTag(SplashActivity.WELCOME_TAG) as WelcomeFragment
        assertEquals(View.VISIBLE, welcome.requireView().requireViewById<View>(ViewIds.animationView).visibility)
        // Read once without polling, since the fallback was already started during idleFor.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OtherWaysLoginActivity::class.java.name, next.component!!.className)
        // The -1 default makes a missing extra fail; 0 is also what otherWays puts in its own
        // intent.
        assertEquals(0, next.getIntExtra("type", -1))
    }

    /** The app's toasts show their text in their own view. */
    private fun latestToastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(app.res.IdRes.toastText)?.text?.toString()

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val privacy = splash.supportFragmentManager.findFragmentByTag("privacy") as PrivacyDialogFragment
        val text = privacy.requireView().requireViewById<TextView>(ViewIds.agreementText)
        // Collects every clickable span in the agreement text, from index 0 to its length.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // Clicking each span and then reading the next started activity pairs every span with the
        // intent it opened; a span that starts nothing makes the check below fail.
        val opened = spans.map { span ->
            span.onClick(text)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertTrue(opened.all { it.action == Intent.ACTION_VIEW })
        val pages = opened.map { it.data.toString() }
        // Only the endings of the URLs are checked, and the two separate any calls mean both pages
        // must be among those opened.
        assertTrue(pages.toString(), pages.any { it.endsWith("index.html#agreement") })
        assertTrue(pages.toString(), pages.any { it.endsWith("index.html#privacy") })
    }

    private fun otherWays(): Pair<OtherWaysLoginActivity, View> {
        // Builds the intent directly with type 0, skipping the splash, to open the form in the
        // same mode the splash fallback uses.
        val intent = Intent(RuntimeEnvironment.getApplication(), OtherWaysLoginActivity::class.java).putExtra("type", 0)
        val activity = Robolectric.buildActivity(OtherWaysLoginActivity::class.java, intent).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(OtherWaysLoginActivity.FRAGMENT_TAG) as MobileCodeLoginFragment
        return activity to fragment.requireView()
    }

    /**
     * The tests call this before consent is ticked and still get a code, so this form sends codes
     * without consent and only checks consent at the login tap.
     */
    private fun requestCode(view: View, phone: String): String {
        view.requireViewById<EditText>(ViewIds.phoneInput).setText(phone)
        view.requireViewById<View>(ViewIds.countDownView).performClick()
        idleFor(1500)
        return server.lastSmsCode(phone)
    }

    @Test
    fun phoneAndSmsCodeLogIn() {
        val (activity, view) = otherWays()
        val code = requestCode(view, "13800001111")
        view.requireViewById<View>(R.id.agreeCheckBox).performClick()
        view.requireViewById<EditText>(ViewIds.codeInput).setText(code)
        // The status text acts as the login button; the 2500 ms wait covers the login request and
        // the page closing.
        view.requireViewById<View>(ViewIds.statusText).performClick()
        idleFor(2500)

        assertTrue(AccountCenter.instance.isLoggedIn)
        assertEquals("13800001111", AccountCenter.instance.userInfo?.mobile)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withTheCompanionAppThePasswordWayLogsIn() {
        // Registering the companion's package before the form opens is what the password way
        // depends on here.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.alvetro.lantaro"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.alvetro.lantaro" }
        })
        val (activity, view) = otherWays()
        // A virtual 100 ms lets the form lay out before the button positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val way = view.requireViewById<View>(ViewIds.pwdLoginButton)
        // Returns a view's x and y in the window, so index 1 is the top edge.
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        // under the agreement, not over it
        assertTrue(at(way)[1] >= at(view.requireViewById(ViewIds.protocolText))[1] + view.requireViewById<View>(ViewIds.protocolText).height)
        way.performClick()
        idle()
        // The password page is a child fragment of the form, found by its tag after the tap.
        val page = activity.supportFragmentManager.findFragmentByTag(OtherWaysLoginActivity.FRAGMENT_TAG)!!
            .childFragmentManager.findFragmentByTag("LoginPwdFragment")!!.requireView()
        page.requireViewById<EditText>(ViewIds.accountInput).setText("13800000001")
        page.requireViewById<EditText>(ViewIds.passwordInput).setText("reading123")
        page.requireViewById<View>(R.id.agreeCheckBox).performClick()
        page.requireViewById<View>(ViewIds.submitButton).performClick()
        idleFor(2500)

        assertEquals("13800000001", AccountCenter.instance.userInfo?.mobile)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFormRefusesAWrongNumberAWrongCodeAndAMissingConsent() {
        val (activity, view) = otherWays()
        val phone = view.requireViewById<EditText>(ViewIds.phoneInput)
        val sendCode = view.requireViewById<View>(ViewIds.countDownView)

        // an invalid number shows the tip and cannot ask for a code
        phone.setText("1234")
        assertEquals(View.VISIBLE, view.requireViewById<TextView>(ViewIds.hintText).visibility)
        // A four-digit number fails the phone check, so the send-code view cannot be tapped.
        assertFalse(sendCode.isClickable)

        // without ticking the agreements nothing is sent
        val code = requestCode(view, "13800002222")
        view.requireViewById<EditText>(ViewIds.codeInput).setText(code)
        view.requireViewById<View>(ViewIds.statusText).performClick()
        idle()
        assertEquals("请勾选相关协议", latestToastText())
        assertFalse(AccountCenter.instance.isLoggedIn)

        // a wrong code is refused by the server, and its message is shown (a second tap within
        // the click interval would be ignored)
        Thread.sleep(900)
        view.requireViewById<View>(R.id.agreeCheckBox).performClick()
        // Types a code that is certain to differ from the real one: 1111 if the server sent 0000,
        // otherwise 0000.
        view.requireViewById<EditText>(ViewIds.codeInput).setText(if (code == "0000") "1111" else "0000")
        view.requireViewById<View>(ViewIds.statusText).performClick()
        idleFor(1500)
        assertFalse(AccountCenter.instance.isLoggedIn)
        assertFalse(activity.isFinishing)
        // The toast asserted is the server's refusal message.
        assertEquals("验证码错误", latestToastText())
    }
}
