package com.alvetro.library.onboarding

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import account.AccountCenter
import app.birthday.BindPhoneFragment
import app.net.ApiResult
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.common.arouter.BindPhoneService
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.provider.LoginService
import user.listener.UserInfoListener
import com.alvetro.library.onboarding.activity.AfterBuyBindPhoneActivity
import com.alvetro.library.onboarding.activity.BindPhoneActivity
import com.alvetro.library.onboarding.activity.DuplicateVipActivity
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
 * Binding a phone to a guest account (job 7): the book detail's bind-phone service tries one-step
 * login (unavailable here) and opens the bind-phone page, where a phone and its SMS code bind the
 * account against the API stand-in; the server's bind-phone and duplicate-VIP codes open their pages.
 */
@RunWith(RobolectricTestRunner::class)
class BindPhoneFlowTest {

    private val server get() = SharedApiServer.server
    private var previousBaseUrl: String? = null

    @Before
    fun signInGuest() {
        AccountCenter.instance.logout()
        previousBaseUrl = SharedApiServer.attach()
        TestReader.signInGuestWithBaby()
        idle()
    }

    @After
    fun detachServer() {
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    /** ARouter runs its interceptors on a background thread before it starts the page. */
    private fun nextStarted(): Intent? {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun bindPage(): Pair<BindPhoneActivity, View> {
        ARouter.getInstance().navigation(BindPhoneService::class.java).bindPhone(500005)
        val intent = nextStarted()!!
        assertEquals(BindPhoneActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.single() as BindPhoneFragment
        assertEquals(MobileLoginType.BookDetail, fragment.loginType)
        return activity to fragment.requireView()
    }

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
        val code = requestCode(view, "13900003333")!!
        view.requireViewById<EditText>(ViewIds.codeInput).setText(code)
        idleFor(2000)

        assertFalse(AccountCenter.instance.isGuest)
        assertEquals("13900003333", AccountCenter.instance.userInfo?.mobile)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongNumberAMissingConsentAndAWrongCodeBindNothing() {
        val (activity, view) = bindPage()
        val sendCode = view.requireViewById<TextView>(ViewIds.sendCode)

        // an invalid number shows the tip and cannot ask for a code
        view.requireViewById<EditText>(ViewIds.phoneInput).setText("1234")
        assertEquals(View.VISIBLE, view.requireViewById<View>(ViewIds.phoneHint).visibility)
        assertFalse(sendCode.isClickable)

        // without ticking the agreements no code is sent
        assertNull(requestCode(view, "13900004444"))
        assertEquals("请勾选相关协议", TestReader.lastToast())

        // a wrong code is refused by the server and its message shown
        view.requireViewById<View>(R.id.agreeCheckBox).performClick()
        val code = requestCode(view, "13900004444")!!
        view.requireViewById<EditText>(ViewIds.codeInput).setText(if (code == "0000") "1111" else "0000")
        idleFor(1500)
        assertEquals("验证码错误", TestReader.lastToast())
        assertTrue(AccountCenter.instance.isGuest)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anH5PageLogsInThroughTheBindPageAndHearsTheResult() {
        var user: UserInfoEntity? = null
        var error: Int? = null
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
        assertTrue(Rect().let { title.getGlobalVisibleRect(it) && it.height() == title.height })

        view.requireViewById<View>(R.id.agreeCheckBox).performClick()
        val code = requestCode(view, "13900005555")!!
        view.requireViewById<EditText>(ViewIds.codeInput).setText(code)
        val end = System.currentTimeMillis() + 3000
        while (user == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals("13900005555", user?.data?.mobile)
        assertNull(error)
        assertTrue(activity.isFinishing)
    }

    private fun serverAnswers(code: Int) {
        ApiErrorHandler().handle(ApiResult.ApiError(CoroutineError().apply { this.code = code }, 400))
    }

    @Test
    fun theBindPhoneAndDuplicateVipCodesOpenTheirPages() {
        // a guest's purchase went through: bind a phone to keep it
        serverAnswers(251067)
        val afterBuy = nextStarted()!!
        assertEquals(AfterBuyBindPhoneActivity::class.java.name, afterBuy.component!!.className)
        val page = Robolectric.buildActivity(AfterBuyBindPhoneActivity::class.java, afterBuy).setup().get()
        idle()
        val view = page.supportFragmentManager.fragments.single().requireView()
        assertEquals("购买成功！", view.requireViewById<TextView>(ViewIds.title).text.toString())

        // the duplicate-VIP notice opens once while it is showing
        serverAnswers(251068)
        assertEquals(DuplicateVipActivity::class.java.name, nextStarted()!!.component!!.className)
        serverAnswers(251068)
        assertNull(nextStarted())
    }
}
