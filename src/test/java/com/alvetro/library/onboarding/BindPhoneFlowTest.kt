/*
 * Drives the guest bind flows from start to finish under Robolectric. Each test signs in a guest
 * against the shared test server and reaches a bind page. The page is opened by an ARouter
 * service, by the login service, or by an error code passed to the API error handler. Routing
 * finishes off the main thread, so nextStarted polls the application's started-activity queue, and
 * each intent it finds is then built as a real activity. Codes are read back from the server by
 * phone number, so requestCode must run before a code is typed.
 */
package com.alvetro.library.onboarding

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import account.AccountCenter
import app.birthday.BindPhoneFragment
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.booknavigation.home.HomeBookActivity
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.common.arouter.BindPhoneService
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.provider.LoginService
import user.listener.UserInfoListener
import com.alvetro.library.onboarding.activity.AfterBuyBindPhoneActivity
import com.alvetro.library.onboarding.activity.BindPhoneActivity
import com.alvetro.library.onboarding.activity.DuplicateVipActivity
import com.alvetro.module_order.OrderConfirmAddressActivity
import kotlinx.coroutines.runBlocking
import network.client.ApiErrorHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/**
 * Binding a phone to a guest account: the book detail's bind-phone service tries one-step
 * login (unavailable here) and opens the bind-phone page, where a phone and its SMS code bind the
 * account against the API stand-in; the server's bind-phone and duplicate-VIP codes open their pages,
 * and after a guest purchase with a gift the bind leads to that order's address step.
 */
@RunWith(RobolectricTestRunner::class)
class BindPhoneFlowTest {

    /**
     * A getter, not a stored value, so each use reads whatever server SharedApiServer holds at
     * that moment.
     */
    private val server get() = SharedApiServer.server
    /**
     * Holds what attach returned so detach can restore it after each test; it is null until the
     * setup has run.
     */
    private var previousBaseUrl: String? = null

    @Before
    fun signInGuest() {
        // Logging out first stops a session left by an earlier test from affecting the guest
        // sign-in.
        AccountCenter.instance.logout()
        previousBaseUrl = SharedApiServer.attach()
        // The guest sign-in is what makes isGuest true at the start of every test, and the idle
        // then runs whatever it posted to the main looper.
        TestReader.signInGuestWithBaby()
        idle()
    }

    @After
    fun detachServer() {
        // Logging out before detaching keeps the bound phone from carrying over into the next
        // test.
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    /**
     * Runs only the tasks already due on the paused main looper; it neither advances virtual time
     * nor waits for background threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Waits in real time for background work such as requests, draining the main looper every 20
     * ms, so idleFor(1500) gives roughly 75 passes. Unlike the LoginFlowTest version, it never
     * advances virtual time.
     */
    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    /** ARouter runs its interceptors on a background thread before it starts the page. */
    private fun nextStarted(): Intent? {
        // Polls for up to three seconds and returns the first intent found, or null. Each read of
        // nextStartedActivity removes that intent from the queue, so two calls never see the same
        // start.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun bindPage(): Pair<BindPhoneActivity, View> {
        // The service only starts the page; the test must build the activity itself from the
        // intent that nextStarted captures.
        ARouter.getInstance().navigation(BindPhoneService::class.java).bindPhone(500005)
        val intent = nextStarted()!!
        assertEquals(BindPhoneActivity::class.java.name, intent.component!!.className)
        // setup takes the activity through create, start and resume, so the fragment's view exists
        // once idle has run.
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
        idle()
        // single() fails the test if the activity hosts no fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.single() as BindPhoneFragment
        assertEquals(MobileLoginType.BookDetail, fragment.loginType)
        return activity to fragment.requireView()
    }

    /**
     * Returns null when the server recorded no code for the number, which is how the
     * missing-consent case proves that nothing was sent. The 1500 ms wait covers the request
     * before the server is queried.
     */
    private fun requestCode(view: View, phone: String): String? {
        view.requireViewById<EditText>(ViewIds.phoneInput).setText(phone)
        view.requireViewById<View>(ViewIds.sendCode).performClick()
        idleFor(1500)
        return server.lastSmsCode(phone)
    }

    @Test
    fun aGuestBindsAPhoneWithItsSmsCode() {
        val (activity, view) = bindPage()
        view.requireViewById<View>(R.id.agreeCheckBox).performClick()
        // Consent is ticked before the code is requested; without it requestCode returns null and
        // the !! here would throw.
        val code = requestCode(view, "13900003333")!!
        // No submit tap follows: typing the code alone starts the bind, and the 2000 ms wait
        // covers the bind request and the account update.
        view.requireViewById<EditText>(ViewIds.codeInput).setText(code)
        idleFor(2000)

        assertFalse(AccountCenter.instance.isGuest)
        assertEquals("13900003333", AccountCenter.instance.userInfo?.mobile)
        // The page finishes itself once the bind succeeds.
        assertTrue(activity.isFinishing)
        // the bind's wait dialog is gone once the bind has finished
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aWrongNumberAMissingConsentAndAWrongCodeBindNothing() {
        val (activity, view) = bindPage()
        val sendCode = view.requireViewById<TextView>(ViewIds.sendCode)

        // an invalid number shows the tip and cannot ask for a code
        view.requireViewById<EditText>(ViewIds.phoneInput).setText("1234")
        assertEquals(View.VISIBLE, view.requireViewById<View>(ViewIds.phoneHint).visibility)
        // A four-digit number fails the phone check, so the send-code view is left unclickable.
        assertFalse(sendCode.isClickable)

        // without ticking the agreements no code is sent
        assertNull(requestCode(view, "13900004444"))
        // requestCode ran with the agreement unticked, so it returned null and only the consent
        // toast appeared.
        assertEquals("请勾选相关协议", TestReader.lastToast())

        // a wrong code is refused by the server and its message shown
        view.requireViewById<View>(R.id.agreeCheckBox).performClick()
        // The same number now gets a real code, because consent was ticked just before.
        val code = requestCode(view, "13900004444")!!
        // Types a code that is certain to differ from the real one: if the server sent 0000 the
        // test types 1111, otherwise it types 0000.
        view.requireViewById<EditText>(ViewIds.codeInput).setText(if (code == "0000") "1111" else "0000")
        idleFor(1500)
        assertEquals("验证码错误", TestReader.lastToast())
        // The refused code leaves the account a guest and the page open.
        assertTrue(AccountCenter.instance.isGuest)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anH5PageLogsInThroughTheBindPageAndHearsTheResult() {
        // These are filled by the listener on a later main-looper pass; the loop below waits for
        // user to become non-null.
        var user: UserInfoEntity? = null
        var error: Int? = null
        // The loginType assertion below shows that this call opens the bind page in its H5 mode
        // rather than the book-detail one.
        ARouter.getInstance().navigation(LoginService::class.java).login("", "Invite", "", object : UserInfoListener {
            override fun onUserInfo(info: UserInfoEntity) { user = info }
            override fun onError(code: Int) { error = code }
        })
        val intent = nextStarted()!!
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.single() as BindPhoneFragment
        assertEquals(MobileLoginType.H5Login, fragment.loginType)
        val view = fragment.requireView()
        assertEquals("手机号登录", view.requireViewById<TextView>(ViewIds.title).text.toString())
        // all of it on the page, not scrolled away as if a keyboard showed
        val title = view.requireViewById<TextView>(ViewIds.title)
        // The check needs both a visible title and a visible height equal to the view's height; a
        // partly clipped title would give a shorter rect.
        assertTrue(Rect().let { title.getGlobalVisibleRect(it) && it.height() == title.height })

        view.requireViewById<View>(R.id.agreeCheckBox).performClick()
        val code = requestCode(view, "13900005555")!!
        view.requireViewById<EditText>(ViewIds.codeInput).setText(code)
        // Polls for up to three seconds but stops as soon as the listener delivers a user.
        val end = System.currentTimeMillis() + 3000
        while (user == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals("13900005555", user?.data?.mobile)
        // error staying null shows the listener got only the success callback.
        assertNull(error)
        assertTrue(activity.isFinishing)
    }

    private fun serverAnswers(code: Int) {
        // Builds an API error carrying the given business code and HTTP status 400 and hands it
        // straight to the error handler, as if a request had failed that way. The handler then
        // starts whatever page that code leads to.
        ApiErrorHandler().handle(ApiResult.ApiError(CoroutineError().apply { this.code = code }, 400))
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun shownText(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    @Test
    fun theBindPhoneAndDuplicateVipCodesOpenTheirPages() {
        // a guest's purchase went through (the membership box, its gift shipped): bind a phone to keep it
        val api = ServiceHub.instance.getService(ApiService::class.java)
        // Creates the charge and blocks for its first result; the order number in its data is the
        // id that the later intents must carry.
        val oid = api.createCharge(hashMapOf("itemId" to "vip_12m_box", "channel" to "alipay")).blockingFirst()
            .data!!.get("order_no").asString
        // The test stops here unless the server reports the payment as confirmed.
        assertTrue(server.confirmPayment(oid))
        // The error code alone opens the after-purchase bind page, as the next assertion checks.
        serverAnswers(251067)
        val afterBuy = nextStarted()!!
        assertEquals(AfterBuyBindPhoneActivity::class.java.name, afterBuy.component!!.className)
        val page = Robolectric.buildActivity(AfterBuyBindPhoneActivity::class.java, afterBuy).setup().get()
        idle()
        val view = page.supportFragmentManager.fragments.single().requireView()
        assertEquals("购买成功！", view.requireViewById<TextView>(ViewIds.title).text.toString())

        // the phone and its code bind the account, and the gift's address comes next
        view.requireViewById<View>(R.id.agreeCheckBox).performClick()
        view.requireViewById<EditText>(ViewIds.phoneInput).setText("13900006666")
        // On this page the countdown view sends the code, and a separate submit tap below does the
        // bind.
        view.requireViewById<View>(ViewIds.countDown).performClick()
        idleFor(1500)
        view.requireViewById<EditText>(ViewIds.codeInput).setText(server.lastSmsCode("13900006666")!!)
        view.requireViewById<View>(ViewIds.submit).performClick()
        // Waits for the address page that the bind starts, so the mobile check after it runs once
        // the bind has finished.
        val confirm = nextStarted()!!
        assertEquals("13900006666", AccountCenter.instance.userInfo?.mobile)
        assertEquals(OrderConfirmAddressActivity::class.java.name, confirm.component!!.className)
        // The order id from createCharge must reach the address page, together with the
        // guest-purchase flag.
        assertEquals(oid, confirm.getStringExtra("order_id"))
        assertTrue(confirm.getBooleanExtra("is_guest_purchase", false))

        // the address typed there is saved for the order, and the home follows with the VIP toast
        val activity = Robolectric.buildActivity(OrderConfirmAddressActivity::class.java, confirm).setup().get()
        val root = activity.window.decorView
        // The form loads asynchronously, so the fields are read only once its confirm text is
        // shown.
        waitUntil("the address form") { shownText(root, "确认收货信息") != null }
        // Takes the first three shown EditTexts in tree order as name, phone and detail; fewer
        // than three would make the destructuring throw.
        val (name, phone, detail) = views(root).filterIsInstance<EditText>().filter { it.isShown }
        name.setText("王小明")
        phone.setText("13900006666")
        detail.setText("科技园1号")
        // The region field has no text yet, so it is found by its hint; tapping it opens the
        // picker.
        views(root).filterIsInstance<TextView>().first { it.isShown && it.hint?.toString() == "省市区县" }.performClick()
        waitUntil("the region picker") { views(root).any { it.id == app.order.R.id.btn_confirm && it.isShown } }
        // Accepting the picker's preset choice fills the region so that the form can be submitted.
        views(root).first { it.id == app.order.R.id.btn_confirm }.performClick()
        // The same text that marked the loaded form also serves as its submit button.
        shownText(root, "确认收货信息")!!.performClick()
        val home = nextStarted()!!
        assertEquals(HomeBookActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("need_show_vip_status_toast", false))
        // Reads the address back from the API to prove that the detail typed in the form was saved
        // on the server.
        assertEquals("科技园1号", (runBlocking { api.getUserAddress() } as ApiResult.Success).body.data!!.detail)
        // Building the home from the captured intent lets its extra trigger the toast that the
        // wait below looks for.
        Robolectric.buildActivity(HomeBookActivity::class.java, home).setup()
        waitUntil("the home's VIP toast") {
            com.alvetro.library.booknavigation.detail.DetailTestSupport.latestToastText()?.startsWith("您已成功成为VIP") == true
        }

        // the duplicate-VIP notice opens once while it is showing
        serverAnswers(251068)
        // The first duplicate-VIP code starts its page.
        assertEquals(DuplicateVipActivity::class.java.name, nextStarted()!!.component!!.className)
        // Repeating the code right away starts nothing, so nextStarted polls its full three
        // seconds and returns null.
        serverAnswers(251068)
        assertNull(nextStarted())
    }
}
