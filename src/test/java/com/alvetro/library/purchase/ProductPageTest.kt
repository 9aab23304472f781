package com.alvetro.library.purchase

import account.AccountCenter
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog6.PurchaseDialogFragment
import com.alvetro.library.R
import com.alvetro.library.booknavigation.RouteWait
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.purchase.operation.PurchaseNewPageActivity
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
 * The native product page: the deep link opens the page, it shows the product's SGU options
 * from the API, an option is picked, the pay sheet charges it and Ping++ (unpaid) answers.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPageTest {

    private val app = RuntimeEnvironment.getApplication()
    private var previousBaseUrl: String? = null
    private lateinit var user: com.alvetro.library.coremodel.http.data.UserInfoEntity

    @Before
    fun signIn() {
        previousBaseUrl = SharedApiServer.attach()
        val mobile = "137" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(SharedApiServer.baseUrl.trimEnd('/') + "/api/user/sms?mobile=$mobile").build()).execute().close()
        user = SharedApiServer.signIn(mobile, SharedApiServer.server.lastSmsCode(mobile), "mobilecode")
        AccountCenter.instance.loginUser(user)
        shadowOf(Looper.getMainLooper()).idle()
        RouteWait.startFromThisTestsApplication()
    }

    @After
    fun tearDown() {
        Pingpp.setTestPayResult(null)
        SharedApiServer.detach(previousBaseUrl)
    }

    private fun idleUntil(check: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    private fun lastToast(): String =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

    private fun texts(view: View) = mutableListOf<String>().also { RouteWait.collectTexts(view, it) }

    private fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The page as the deep link opens it. */
    private fun openPage(link: String): PurchaseNewPageActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the link opens the page as on a device, which starts only activities its manifest declares
        shadowOf(app).checkActivities(true)
        assertTrue(UriRouter.navigateToUrl(from, link))
        val intent: Intent = RouteWait.nextStarted()
        assertEquals(PurchaseNewPageActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PurchaseNewPageActivity::class.java, intent).setup().get().also {
            // Robolectric also lists the route's start among the started-for-result ones.
            shadowOf(it).nextStartedActivityForResult
        }
    }

    @Test
    fun aPickedOptionIsChargedThroughThePaySheetAndStaysUnpaid() {
        val page = openPage("guareading://newPurchaseDetail?spu=spu_vip&source=test")
        val root = page.window.decorView
        idleUntil { findText(root, "3个月会员") != null }
        assertEquals("绘本会员", page.requireViewById<TextView>(R.id.purchase_page_title).text.toString())
        assertTrue(texts(root).containsAll(listOf("12个月会员", "3个月会员")))
        // The first option is selected: its price after the coupon and the coupon's saving.
        assertEquals("¥298", page.requireViewById<TextView>(R.id.purchase_price).text.toString())
        assertEquals("已优惠100.0元", page.requireViewById<TextView>(R.id.purchase_discount).text.toString())

        // Its coupon counts down (48 hours from the page's request).
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.purchase_countdown_bar).visibility)
        assertTrue(page.requireViewById<TextView>(R.id.tv_history_number).text.matches(Regex("4[78]:\\d\\d:\\d\\d")))

        // Another option is picked: its price, no coupon, no countdown.
        (findText(root, "3个月会员")!!.parent as View).performClick()
        idleUntil { page.requireViewById<TextView>(R.id.purchase_price).text.toString() == "¥128" }
        assertEquals(View.GONE, page.requireViewById<View>(R.id.purchase_discount).visibility)
        assertEquals(View.GONE, page.requireViewById<View>(R.id.purchase_countdown_bar).visibility)

        val buy = page.requireViewById<TextView>(R.id.purchase_buy_button)
        assertEquals("立即购买", buy.text.toString())
        // the whole button shows (its width is set by the page)
        assertTrue(buy.width > 0 && buy.width <= (buy.parent as View).width)
        // and its word reads on its background
        val background = (buy.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        assertTrue(Math.abs(android.graphics.Color.luminance(background) - android.graphics.Color.luminance(buy.currentTextColor)) > 0.4f)
        buy.performClick()
        idleUntil { page.supportFragmentManager.fragments.any { it is PurchaseDialogFragment } }
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().single().requireView()
        assertEquals("3个月会员", sheet.requireViewById<TextView>(R.id.sheet_item_name).text.toString())
        assertTrue(sheet.requireViewById<View>(R.id.sheet_anchor).width >= 300 * sheet.resources.displayMetrics.density)
        assertEquals("¥ 128.0", sheet.requireViewById<TextView>(R.id.sheet_item_price).text.toString())

        // No WeChat on this device: the sheet says so and charges nothing.
        sheet.requireViewById<View>(R.id.pay_wechat_button).performClick()
        assertEquals("没有检测到微信，请下载！", lastToast())
        assertTrue(shadowOf(page).peekNextStartedActivityForResult() == null)

        sheet.requireViewById<View>(R.id.pay_alipay_button).performClick()
        idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null }
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode)
        val charge = JSONObject(started.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE)!!)
        assertEquals(12800, charge.getInt("amount"))

        // Ping++ answers unpaid: the page says so and the order stays unpaid.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, started.intent).setup().get()
        shadowOf(page).receiveResult(started.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        idleUntil { ShadowToast.getLatestToast() != null && lastToast() == "支付失败，请稍后查看订单状态" }
        assertFalse(page.supportFragmentManager.fragments.any { it is PurchaseDialogFragment && it.isAdded && it.dialog?.isShowing == true })
        val order = SharedApiServer.get("/api/order?id=" + charge.getString("order_no"), user)
        assertFalse(order.contains("\"status\":\"paid\""))

        // A second try after the failed payment (past the button's double-tap guard) opens the pay sheet again.
        Thread.sleep(800)
        buy.performClick()
        idleUntil { page.supportFragmentManager.fragments.any { it is PurchaseDialogFragment && it.dialog?.isShowing == true } }
    }
}
