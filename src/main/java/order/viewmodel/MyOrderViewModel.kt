package order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import com.alvetro.library.coremodel.http.data.OrderListResponse

/**
 * Getters hand out the mutable LiveData, so observers can also write to it. loading starts true
 * and loaded starts false until markLoaded runs.
 */
class MyOrderViewModel : ViewModel() {

    private val loaded = MutableLiveData(false)
    private val loading = MutableLiveData(true)
    private val selectedOrder = MutableLiveData<OrderListResponse.OrderListItem>()
    private val pendingOrder = MutableLiveData<OrderListResponse.OrderListItem>()
    private val secondaryGift = MutableLiveData<OrderDetailResponse.Gift>()
    private val primaryGift = MutableLiveData<OrderDetailResponse.Gift>()
    private val editable = MutableLiveData(false)
    private val title = MutableLiveData("我的订单")

    fun getLoaded() = loaded
    fun getSelectedOrder() = selectedOrder
    fun getPrimaryGift() = primaryGift
    fun getSecondaryGift() = secondaryGift
    fun getPendingOrder() = pendingOrder
    fun getLoading() = loading
    fun getEditable() = editable
    fun getTitle() = title

    /**
     * Routes the gift to the primary or secondary slot. Each slot keeps only the latest gift.
     */
    fun updateGift(isPrimary: Boolean, gift: OrderDetailResponse.Gift) {
        if (isPrimary) {
            setPrimaryGift(gift)
        } else {
            setSecondaryGift(gift)
        }

    }

    /**
     * Assigns value directly, so this must be called on the main thread.
     */
    fun setPrimaryGift(gift: OrderDetailResponse.Gift) {
        primaryGift.value = gift
    }

    fun setSecondaryGift(gift: OrderDetailResponse.Gift) {
        secondaryGift.value = gift
    }

    fun setSelectedOrder(selectedOrder: OrderListResponse.OrderListItem) {
        this.selectedOrder.value = selectedOrder
    }

    fun setPendingOrder(pendingOrder: OrderListResponse.OrderListItem) {
        this.pendingOrder.value = pendingOrder
    }

    /**
     * One-way flag: nothing here sets loaded back to false.
     */
    fun markLoaded() {
        loaded.value = true
    }
}
