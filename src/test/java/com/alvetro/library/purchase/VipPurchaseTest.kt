/*
 * Drives the VIP purchase page against the shared API server. Each test signs in a new phone user
 * and opens VipPurchaseActivity, then calls the page's DWebView JavaScript interface directly as
 * the H5 page would. It taps Alipay on the pay sheet that opens and builds Ping++'s
 * PaymentActivity from the started intent to feed its result back. Pingpp.setTestPayResult chooses
 * that answer and must be set before PaymentActivity is built. AccountCenter.instance is shared by
 * every test, so each test signs in again in signIn, and tearDown resets the pay result and the
 * server URL.
 */
package com.alvetro.library.purchase

import account.AccountCenter
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.generated.PurchaseDialogFragment
import com.alvetro.library.R
import com.alvetro.library.coremodel.web.dwebview.DWebView
import com.pingplusplus.android.PaymentActivity
import com.pingplusplus.android.Pingpp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The VIP page: the H5 purchase page asks the app to sell (bridge `purchase`), the pay
 * sheet charges through the API, Ping++ answers, and the page tells the result.
 */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    private val app = RuntimeEnvironment.getApplication()
    private var previousBaseUrl: String? = null

    @Before
    fun signIn() {
        // The previous base URL is kept so tearDown can restore it.
        previousBaseUrl = SharedApiServer.attach()
        AccountCenter.instance.loginUser(newUser())
        AccountCenter.instance.clearVip() // as in a new process: the VIP state comes from the server
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A new phone account (not VIP), signed up with an SMS code as the login screen does. */
    private fun newUser(): com.alvetro.library.coremodel.http.data.UserInfoEntity {
        // The last eight digits of nanoTime, zero-padded, make an 11-digit number per run; for
        // example 1234567890123 gives "13967890123".
        val mobile = "139" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        // This asks the server to issue a code; the response is closed unread because the code is
        // read from the server object below.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(SharedApiServer.baseUrl.trimEnd('/') + "/api/user/sms?mobile=$mobile").build()).execute().close()
        return SharedApiServer.signIn(mobile, SharedApiServer.server.lastSmsCode(mobile), "mobilecode")
    }

    @After
    fun tearDown() {
        // With the result reset, Ping++ answers unpaid in the next test unless that test sets it.
        Pingpp.setTestPayResult(null)
        SharedApiServer.detach(previousBaseUrl)
    }

    /** The VIP page with the extras PurchaseRouter's callers give it. */
    private fun vipPage(): VipPurchaseActivity {
        val intent = Intent(app, VipPurchaseActivity::class.java).putExtra("source", "test")
        return Robolectric.buildActivity(VipPurchaseActivity::class.java, intent).setup().get()
    }

    private fun callBridge(page: VipPurchaseActivity, method: String, data: String) {
        val web = page.requireViewById<DWebView>(R.id.web_view)
        val bridge = shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME) as DWebView.BridgeInterface
        // The payload wraps the call's arguments under "data" and names the callback stub "cb";
        // the method name picks the handler.
        bridge.call(method, "{\"data\":$data,\"_dscbstub\":\"cb\"}")
        // The bridge's work is posted to the main looper, so it is idled before the caller
        // inspects the page.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(check: () -> Boolean) {
        // Up to 250 rounds with 20 ms sleeps, about five seconds of real time, for work finished
        // on other threads.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        // Reached only if the check never held.
        throw AssertionError("not reached")
    }

    /** Opens the pay sheet from the H5 page, pays by Alipay and returns Ping++'s page as started. */
    private fun payByAlipay(page: VipPurchaseActivity): Intent {
        // An amount of 29800 fen is checked below as "¥ 298.00" on the sheet.
        callBridge(page, "purchase", "{\"itemId\":\"vip_12m\",\"itemName\":\"12个月会员\",\"amount\":29800,\"oriAmount\":39800,\"source\":\"test\"}")
        // single() fails if the bridge opened no sheet or more than one.
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().single()
        val view = sheet.requireView()
        assertEquals("12个月会员", view.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals("¥ 298.00", view.requireViewById<TextView>(R.id.pay_money).text.toString())
        // 300 dp converted to pixels by the display density.
        assertTrue(view.requireViewById<android.view.View>(R.id.container).width >= 300 * view.resources.displayMetrics.density)
        view.requireViewById<android.view.View>(R.id.zhifubao_container).performClick()
        // Ping++ starts only after the charge comes back from the API, so this waits for it.
        idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null }
        val started = shadowOf(page).nextStartedActivityForResult
        // The request code is the one the page's result handling expects from Ping++.
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode)
        return started.intent
    }

    /** Ping++'s page answers; its answer goes back to the VIP page. */
    private fun pingppAnswers(page: VipPurchaseActivity, payIntent: Intent) {
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payIntent).setup().get()
        // PaymentActivity's result code and intent are passed back to the VIP page as its activity
        // result.
        shadowOf(page).receiveResult(payIntent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
    }

    private fun lastToast(): String =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

    @Test
    fun payingOnTheVipPageMakesTheUserVip() {
        val page = vipPage()
        assertFalse(AccountCenter.instance.isVip)
        val payIntent = payByAlipay(page)
        // The charge JSON carries the server's order number, used to confirm the payment.
        val orderId = JSONObject(payIntent.getStringExtra(PaymentActivity.EXTRA_CHARGE)!!).getString("order_no")
        Pingpp.setTestPayResult("success")
        // The order is marked paid on the server before Ping++ answers, so the page's VIP check
        // finds it paid.
        assertTrue(SharedApiServer.server.confirmPayment(orderId))
        pingppAnswers(page, payIntent)

        idleUntil { page.isFinishing }
        assertEquals("恭喜成为VIP年卡会员!", lastToast())
        // VIP state was cleared at sign-in, so this true can only come from the server after
        // payment.
        assertTrue(AccountCenter.instance.isVip)
    }

    @Test
    fun anUnpaidOrCancelledPaymentLeavesTheUserWithoutVip() {
        // Ping++ answers unpaid unless the test says otherwise.
        val page = vipPage()
        // No test result is set here, so Ping++ answers unpaid.
        pingppAnswers(page, payByAlipay(page))
        idleUntil { page.isFinishing }
        assertEquals("支付失败,请到【我的】->【联系我们】反馈问题", lastToast())
        assertFalse(AccountCenter.instance.isVip)

        // A cancelled payment keeps the page and its sheet open.
        val second = vipPage()
        val payIntent = payByAlipay(second)
        Pingpp.setTestPayResult("cancel")
        pingppAnswers(second, payIntent)
        // Lets any posted reaction to the cancel run before checking the page is still open.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isFinishing)
        assertFalse(AccountCenter.instance.isVip)
    }

    @Test
    fun aGuestGetsNoPaySheet() {
        // An empty JSON object with no media type is the guest sign-up body.
        val body = "{}".toByteArray().let { okhttp3.RequestBody.create(null, it) }
        val answer = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(SharedApiServer.baseUrl.trimEnd('/') + "/api/user/guest").post(body).build()).execute().use { it.body!!.string() }
        // The guest user is parsed with Gson from the raw answer and signed in.
        AccountCenter.instance.loginUser(com.google.gson.Gson().fromJson(answer, com.alvetro.library.coremodel.http.data.UserInfoEntity::class.java))
        assertTrue(AccountCenter.instance.isGuest)
        val page = vipPage()
        callBridge(page, "purchase", "{\"itemId\":\"vip_12m\",\"amount\":29800}")
        assertTrue(page.supportFragmentManager.fragments.none { it is PurchaseDialogFragment })
    }

    @Test
    fun aChargeWithoutOrderNumberIsRefused() {
        val page = vipPage()
        // The charge is a JSON string nested in the data and has an amount but no order_no.
        callBridge(page, "pay", "{\"charge\":\"{\\\"amount\\\":100}\"}")
        // Waits for a toast, since lastToast fails when there is none.
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("订单号异常", lastToast())
        assertTrue(shadowOf(page).peekNextStartedActivityForResult() == null)
    }
}
