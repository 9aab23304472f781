package order.viewmodel

import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import app.order.StringIds
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.booknavigation.TestReader.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SharedApiServer

/**
 * What the order screens rest on, against the API stand-in: the order list (GET /api/order/list)
 * of a new reader is empty, leaves out an order charged but not paid and shows it once it is paid; the gift address form
 * (OrderAddressViewModel2) refuses a wrong phone or a missing region and saves a full address
 * (PUT /api/order/address).
 */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {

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
        // utilcodex starts itself from its provider in the app's merged manifest; the test
        // environment does not create it before the test, so its init runs here
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        TestReader.signInGuestWithBaby()
    }

    /** An unpaid order for the box with a physical gift, as the purchase page charges it. */
    private fun chargeGiftBox(): String {
        val charge = api.createCharge(hashMapOf("itemId" to "vip_12m_box", "channel" to "alipay")).blockingFirst()
        return charge.data!!.get("order_no").asString
    }

    private fun loadList(): OrderListRequestViewModel {
        val model = OrderListRequestViewModel()
        model.requestData()
        waitFor { model.orderList.value != null && model.loading.value == false }
        return model
    }

    @Test
    fun aNewReaderHasNoOrdersAndAChargedOrderIsListedOncePaid() {
        assertTrue(loadList().orderList.value!!.isEmpty())

        val oid = chargeGiftBox()
        // left unpaid (the payment stand-in answers unpaid): not an order of the list
        assertTrue(loadList().orderList.value!!.isEmpty())
        assertTrue(SharedApiServer.server.confirmPayment(oid))
        val order = loadList().orderList.value!!.single()
        assertEquals(oid, order.id)
        assertEquals("vip_12m_box", order.itemId)
        assertTrue(order.hasGift)
        assertEquals("needAddress", order.giftStatus)
    }

    @Test
    fun theAddressFormRefusesAWrongPhoneOrAMissingRegionAndSavesAFullAddress() {
        val oid = chargeGiftBox()
        assertTrue(SharedApiServer.server.confirmPayment(oid))
        val form = OrderAddressViewModel2()
        form.canSubmit.observeForever { }
        form.setOrderInfo(oid, "vip_12m_box", "order_detail")
        form.nameLiveData.value = "王小明"

        form.phoneLiveData.value = "1380013"
        form.onSaveClick()
        assertEquals(StringIds.phoneLengthInvalid, form.errorEvent.value!!.take())

        // eleven digits, but no mobile number starts with 12
        form.phoneLiveData.value = "12800138000"
        form.onSaveClick()
        assertEquals(StringIds.phoneInvalid, form.errorEvent.value!!.take())

        form.phoneLiveData.value = "13800138000"
        form.detailLiveData.value = "科技园1号"
        form.onSaveClick()
        assertEquals(StringIds.areaIncomplete, form.errorEvent.value!!.take())
        assertEquals(false, form.canSubmit.value)
        assertNull(form.saveCompleted.value)

        // the region lists load in the background after setOrderInfo; the picker opens once they are in
        waitFor { form.resolveAreaIndices(); form.selectionLiveData.value != null }
        assertEquals(Triple(0, 0, 0), form.selectionLiveData.value!!.take()!!.second)
        form.selectArea(1, 1, 0)
        assertEquals("广东省深圳市南山区", form.area.value!!.area)
        assertEquals(true, form.canSubmit.value)
        form.onSaveClick()
        waitFor { form.saveCompleted.value != null }
        assertEquals(Unit, form.saveCompleted.value)

        val saved = runBlocking { api.getUserAddress() } as ApiResult.Success
        assertEquals("南山区", saved.body.data!!.district)
        assertEquals("notShipped", loadList().orderList.value!!.single().giftStatus)
    }
}
