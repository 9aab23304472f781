/*
 * Tests WeChat flows on ParentCenterReportActivity, with SharedApiServer attached and a parent
 * signed in before each test and the URL restored after it. callBindWechat calls the page's
 * DWebView bridge directly, and the bind request then waits on its own thread for WeChat's answer.
 * weChatAnswers builds WXEntryActivity and feeds it a SubscribeMessage.Resp, and idleUntil polls
 * the main looper until the dialog or toast appears. Two more tests check that a share answer
 * reaches the sender that waits for it and that WechatDataReceiver ignores broadcasts missing the
 * action or the data.
 */
package com.alvetro.library.parentcenter

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import account.AccountCenter
import app.wechat.ResultCallback
import app.wechat.ResultWaiter
import app.wechat.WechatDataReceiver
import app.wechat.WxApiManager
import com.alvetro.library.R
import com.alvetro.library.coremodel.web.dwebview.DWebView
import com.alvetro.library.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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
 * Binding WeChat from the weekly report page: the page asks for a WeChat subscription, WeChat's
 * answer comes back through WXEntryActivity and WechatDataReceiver, the server binds the openid
 * and the app leads on to WeChat (which is not installed here).
 */
@RunWith(RobolectricTestRunner::class)
class WechatBindingTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: com.alvetro.library.coremodel.http.data.UserInfoEntity

    private var previousBaseUrl: String? = null

    @After
    fun detachServer() = SharedApiServer.detach(previousBaseUrl)

    @Before
    fun signIn() {
        // The server is attached before signing in, so the account is created on it.
        previousBaseUrl = SharedApiServer.attach()
        user = SharedApiServer.signIn()
        AccountCenter.instance.loginUser(user)
        // Lets the work posted by loginUser run before any page opens.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The weekly report page, opened as the report list opens it. */
    private fun reportPage(): ParentCenterReportActivity {
        val intent = Intent(app, ParentCenterReportActivity::class.java)
            .putExtra("KEY_URL", SharedApiServer.baseUrl + "weekly/index.html?id=r1")
            .putExtra("topBarMode", "topBarModeWhiteTrans10")
            .putExtra("Title", "周阅读报告")
        return Robolectric.buildActivity(ParentCenterReportActivity::class.java, intent).setup().get()
    }

    private fun callBindWechat(page: ParentCenterReportActivity) {
        val web = page.requireViewById<DWebView>(R.id.web_view)
        // Takes the object registered under BRIDGE_NAME, so the call goes in as the page's
        // JavaScript would make it, without loading any script.
        val bridge = shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME) as DWebView.BridgeInterface
        assertEquals("{\"code\":0}", bridge.call("callBindWechat", "{\"data\":{},\"_dscbstub\":\"bind\"}"))
        Thread.sleep(200) // the request waits for WeChat's answer on its own thread
    }

    /** WeChat answers by starting WXEntryActivity, which hands the answer on to the app. */
    private fun weChatAnswers(action: String) {
        // create alone is enough to call onResp; the activity is never started or resumed.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onResp(SubscribeMessage.Resp().apply {
            // errCode 0 in both tests; the action alone decides between binding and the cancel
            // toast.
            errCode = 0
            this.action = action
            openId = "o_report_1"
            templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID"
        })
        // The entry activity finishes itself once it has handed the answer on.
        assertTrue(entry.isFinishing)
    }

    private fun idleUntil(check: () -> Boolean) {
        // 150 rounds of 20 ms, about 3 s, before failing with AssertionError.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    @Test
    fun confirmingTheSubscriptionBindsWeChatAndLeadsOnToWeChat() {
        val page = reportPage()
        assertEquals("周阅读报告", page.requireViewById<TextView>(R.id.title).text.toString())
        callBindWechat(page)
        weChatAnswers("confirm")

        idleUntil { page.supportFragmentManager.fragments.any { it is WechatBindingDialog } }
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<WechatBindingDialog>().single()
        // sourceFrom identifies the weekly report as the place the binding started from.
        assertEquals("WeeklyReport", dialog.sourceFrom)
        // The server's overview now reports the account as bound, so the openid reached it.
        assertTrue(SharedApiServer.get("/api/user/overview", user).contains("\"hasBoundWechat\":true"))

        dialog.requireView().requireViewById<TextView>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = page.requireViewById<DWebView>(R.id.web_view)
        // The page's "bind" callback received code 0 with null data.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("bind({\"code\":0,\"data\":null})"))
        idleUntil { ShadowToast.getLatestToast() != null }
        val toastText = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        // WeChat is not installed here, so leading on to it ends in this toast, read from the
        // standard android.R.id.message view.
        assertEquals("无法启动微信", toastText.text.toString())
    }

    @Test
    fun cancellingInWeChatOnlySaysSo() {
        val page = reportPage()
        callBindWechat(page)
        weChatAnswers("cancel")
        idleUntil { ShadowToast.getLatestToast() != null }
        // The cancel toast uses the app's own layout, so its text is under R.id.toast_text rather
        // than android.R.id.message.
        assertEquals("取消开通", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        assertNull(page.supportFragmentManager.fragments.firstOrNull { it is WechatBindingDialog })
    }

    @Test
    fun aShareAnswerReachesItsSenderAsAShareAnswer() {
        var answer: BaseResp? = null
        // send registers the callback and waits for the answer on another thread.
        WxApiManager.createRequestSender().send(SendMessageToWX.Req(), object : ResultCallback {
            override fun onResult(resp: BaseResp) { answer = resp }
        })
        Thread.sleep(200) // the sender waits for WeChat's answer on its own thread
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendMessageToWX.Resp().apply { errCode = 0 })
        idleUntil { answer != null }
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, answer!!.type)
    }

    @Test
    fun theReceiverIgnoresBroadcastsWithoutWeChatData() {
        // Clearing the static result first means the assertion reflects only these two broadcasts.
        ResultWaiter.result = null
        // The first broadcast has the right action but no data extra; the second has the data but
        // another action. Neither sets a result.
        WechatDataReceiver().onReceive(app, Intent("custom_wechat_receiver"))
        WechatDataReceiver().onReceive(app, Intent("other_action").putExtra("custom_wechat_receiver_data", android.os.Bundle()))
        assertNull(ResultWaiter.result)
    }
}
