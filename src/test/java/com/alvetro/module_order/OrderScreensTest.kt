package com.alvetro.module_order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.AccountCenter
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.booknavigation.detail.DetailTestSupport.latestToastText
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.coremodel.http.data.UserAddressResponse
import com.alvetro.library.coremodel.util.UriRouter
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.SharedApiServer

/**
 * Orders as the app reaches them, against the API stand-in: "my orders" (deep link orderlist, route
 * /ggr_order/orderList) lists the reader's order, a tap opens its detail with its gift, and the
 * gift's action opens the logistics page; the address step after a purchase (route /ggr_order/confirmAddress) takes the
 * address typed into its form and saves it for the order, and refuses a form without a phone; a row's
 * address action saves the address and opens the order.
 */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {

    companion object {
        private var previous: String? = null

        @BeforeClass
        @JvmStatic
        fun attach() {
            previous = SharedApiServer.attach()
        }

        @AfterClass
        @JvmStatic
        fun detach() = SharedApiServer.detach(previous)
    }

    private val api get() = ServiceHub.instance.getService(ApiService::class.java)

    @Before
    fun signIn() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        TestReader.signInGuestWithBaby()
    }

    /** An order for the membership box with a physical gift, as the purchase page charges it. */
    private fun chargeGiftBox(): String =
        api.createCharge(hashMapOf("itemId" to "vip_12m_box", "channel" to "alipay")).blockingFirst()
            .data!!.get("order_no").asString

    /** A paid gift box (the test's own call pays it), then my orders by its route. */
    private fun myOrdersWithAPaidGiftBox(): JlglOrderActivity {
        SharedApiServer.server.confirmPayment(chargeGiftBox())
        ARouter.getInstance().build("/ggr_order/orderList").navigation()
        return Robolectric.buildActivity(JlglOrderActivity::class.java, nextStarted()).setup().get()
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun shownText(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    @Test
    fun theOrderListOpensTheOrderDetailAndItsGiftsLogistics() {
        val oid = chargeGiftBox()
        // paid (the test's own call): only a paid order is listed
        assertTrue(SharedApiServer.server.confirmPayment(oid))
        // the address is in, so the gift waits for shipping and offers its logistics
        runBlocking {
            api.updateOrderAddress(UserAddressResponse().apply {
                this.oid = oid; name = "王小明"; phone = "13800138000"
                province = "广东省"; city = "深圳市"; district = "南山区"; detail = "科技园1号"
            })
        }
        // the "orderlist" deep link (parent center banners and pushes) routes to /ggr_order/orderList
        Robolectric.buildActivity(Activity::class.java).setup().get().let {
            assertTrue(UriRouter.navigateToUrl(it, "guareading://orderlist"))
        }
        val activity = Robolectric.buildActivity(JlglOrderActivity::class.java, nextStarted()).setup().get()
        val root = activity.window.decorView

        waitUntil("the order in the list") { shownText(root, "12个月会员+绘本礼盒") != null }
        val list = views(root).filterIsInstance<RecyclerView>().first { it.isShown }
        val item = list.getChildAt(0)
        // paid (实付) in yuan
        assertTrue(shownText(item, "¥598") != null)
        // the whole row is covered by the view that opens the detail
        views(item).first { it.javaClass == View::class.java && it.hasOnClickListeners() }.performClick()

        waitUntil("the order detail with its gift") { shownText(root, "查看物流") != null }
        assertTrue(shownText(root, "订单详情") != null)
        // the addressed gift waits for shipping
        assertTrue(shownText(root, "待发货") != null)
        shownText(root, "查看物流")!!.performClick()

        waitUntil("the logistics page") { shownText(root, "商品尚未发货") != null }
        assertTrue(shownText(root, "物流详情") != null)
    }

    @Test
    fun aGiftWithoutAnAddressGetsItFromTheOrderDetail() {
        // paid (the test's own call): the gift waits for its address
        val activity = myOrdersWithAPaidGiftBox()
        val root = activity.window.decorView
        waitUntil("the order in the list") { shownText(root, "12个月会员+绘本礼盒") != null }
        val list = views(root).filterIsInstance<RecyclerView>().first { it.isShown }
        views(list.getChildAt(0)).first { it.javaClass == View::class.java && it.hasOnClickListeners() }.performClick()

        // the gift still needs an address: its action opens the address form over the page
        waitUntil("the gift's address action") { shownText(root, "填写地址") != null }
        views(root).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == "填写地址" }.performClick()
        fillAndSaveTheAddressForm(activity, root)

        // saved for the order: the form closes and the gift now offers its logistics
        waitUntil("the form closed and the gift's logistics action") {
            activity.supportFragmentManager.fragments.none { it is app.order2.AddressPickerFragment } &&
                shownText(root, "查看物流") != null
        }
        val saved = runBlocking { api.getUserAddress() } as ApiResult.Success
        assertEquals("13800138000", saved.body.data!!.phone)
    }

    @Test
    fun aRedeemedCodeIsListedAndOpensItsRedeemDetail() {
        // a code needs a parent's account (a guest is asked to bind a phone first)
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        api.exchangeRedeem(hashMapOf("code" to "ORDER30")).blockingFirst()
        // the parent center opens "my orders" by its route
        ARouter.getInstance().build("/ggr_order/orderList").navigation()
        val activity = Robolectric.buildActivity(JlglOrderActivity::class.java, nextStarted()).setup().get()
        val root = activity.window.decorView

        waitUntil("the redeemed order in the list") { shownText(root, "30天会员兑换") != null }
        val list = views(root).filterIsInstance<RecyclerView>().first { it.isShown }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { shownText(it, "30天会员兑换") != null }
        views(row).first { it.javaClass == View::class.java && it.hasOnClickListeners() }.performClick()

        // a redeem-code order opens the redeem detail, not the order detail
        waitUntil("the redeem detail") {
            activity.supportFragmentManager.fragments.filterIsInstance<app.order2.OrderDetailFragment2>()
                .any { it.view != null && shownText(it.requireView(), "30天会员兑换") != null }
        }
        assertTrue(activity.supportFragmentManager.fragments.none { it is app.order2.OrderDetailFragment })
    }

    @Test
    fun theAddressStepSavesTheTypedAddressAndRefusesOneWithoutAPhone() {
        val oid = chargeGiftBox()
        ARouter.getInstance().build("/ggr_order/confirmAddress").withString("order_id", oid).navigation()
        val activity = Robolectric.buildActivity(OrderConfirmAddressActivity::class.java, nextStarted()).setup().get()
        val root = activity.window.decorView
        waitUntil("the address form") { shownText(root, "确认收货信息") != null }

        val fields = views(root).filterIsInstance<EditText>().filter { it.isShown }
        assertEquals(3, fields.size)
        val (name, phone, detail) = fields
        name.setText("王小明")
        detail.setText("科技园1号")
        // the region picker: the region field opens it, its confirm takes the first of each wheel
        views(root).filterIsInstance<TextView>().first { it.isShown && it.hint?.toString() == "省市区县" }.performClick()
        waitUntil("the region picker") { views(root).any { it.id == app.order.R.id.btn_confirm && it.isShown } }
        views(root).first { it.id == app.order.R.id.btn_confirm }.performClick()
        waitUntil("the region") { views(root).filterIsInstance<TextView>().any { it.isShown && it.hint?.toString() == "省市区县" && it.text.isNotEmpty() } }

        // no phone: refused with the form's message, nothing saved
        shownText(root, "确认收货信息")!!.performClick()
        waitUntil("the phone message") { latestToastText()?.contains(activity.getString(app.order.StringIds.phoneLengthInvalid)) == true }
        assertFalse(activity.isFinishing)
        assertTrue(runBlocking { api.getUserAddress() } !is ApiResult.Success<*> ||
            (runBlocking { api.getUserAddress() } as ApiResult.Success).body.data == null)

        phone.setText("13800138000")
        shownText(root, "确认收货信息")!!.performClick()
        waitUntil("the address saved and the page closed") { activity.isFinishing }
        val saved = runBlocking { api.getUserAddress() } as ApiResult.Success
        assertEquals("王小明", saved.body.data!!.name)
        assertEquals("科技园1号", saved.body.data!!.detail)
    }

    @Test
    fun theListsAddressActionSavesTheAddressAndOpensTheOrder() {
        val activity = myOrdersWithAPaidGiftBox()
        val root = activity.window.decorView
        // the row of a gift without an address offers to fill it in
        waitUntil("the row's address action") { shownText(root, "填写地址") != null }
        shownText(root, "填写地址")!!.performClick()
        fillAndSaveTheAddressForm(activity, root)

        // saved: the form closes and the order opens, its gift now waiting for shipping
        waitUntil("the order detail") {
            activity.supportFragmentManager.fragments.any { it is app.order2.OrderDetailFragment } &&
                shownText(root, "查看物流") != null
        }
        assertTrue(activity.supportFragmentManager.fragments.none { it is app.order2.AddressPickerFragment })
        assertTrue(shownText(root, "待发货") != null)
    }

    /** Fills the address form the order page opened (name, phone, region, detail) and taps 保存. */
    private fun fillAndSaveTheAddressForm(activity: JlglOrderActivity, root: View) {
        waitUntil("the address form") { shownText(root, "保存") != null }
        val form = activity.supportFragmentManager.fragments.filterIsInstance<app.order2.AddressPickerFragment>().single().requireView()
        val (name, phone, detail) = views(form).filterIsInstance<EditText>()
        name.setText("王小明")
        phone.setText("13800138000")
        detail.setText("科技园1号")
        views(form).filterIsInstance<TextView>().first { it.hint?.toString() == "省市区县" }.performClick()
        waitUntil("the region picker") { views(form).any { it.id == app.order.R.id.btn_confirm && it.isShown } }
        views(form).first { it.id == app.order.R.id.btn_confirm }.performClick()
        shownText(form, "保存")!!.performClick()
    }
}
