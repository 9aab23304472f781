/*
 * Holds the UI state the order screens share as LiveData: the selected and pending order, the
 * primary and secondary gift, page loading, list visibility, the title and a back-click flag.
 * Callers read the same objects through the getters and change them through the setters or by
 * writing to them directly.
 */
package order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import com.alvetro.library.coremodel.http.data.OrderListResponse

/**
 * Getters hand out the mutable LiveData, so observers can also write to it. showOrderList starts true
 * and backClicked starts false until onBackClicked runs.
 */
class MyOrderViewModel : ViewModel() {

    private val backClicked = MutableLiveData(false)
    private val showOrderList = MutableLiveData(true)
    /**
     * selectedOrder, pendingOrder and both gift holders start empty, so observers get nothing
     * until the matching setter runs.
     */
    private val selectedOrder = MutableLiveData<OrderListResponse.OrderListItem>()
    private val pendingOrder = MutableLiveData<OrderListResponse.OrderListItem>()
    private val secondaryGift = MutableLiveData<OrderDetailResponse.Gift>()
    private val primaryGift = MutableLiveData<OrderDetailResponse.Gift>()
    private val pageLoading = MutableLiveData(false)
    /**
     * title starts as a fixed string. Nothing in this class changes it, so any later value comes
     * from a caller writing through getTitle().
     */
    private val title = MutableLiveData("我的订单")

    fun getBackClicked() = backClicked
    fun getSelectedOrder() = selectedOrder
    fun getPrimaryGift() = primaryGift
    fun getSecondaryGift() = secondaryGift
    fun getPendingOrder() = pendingOrder
    fun getShowOrderList() = showOrderList
    fun getPageLoading() = pageLoading
    fun getTitle() = title

    /**
     * Routes the gift to one holder. updateGift(true, g) fills primaryGift and updateGift(false,
     * g) fills secondaryGift, while the other holder keeps its old value.
     */
    fun updateGift(isPrimary: Boolean, gift: OrderDetailResponse.Gift) {
        if (isPrimary) {
            setPrimaryGift(gift)
        } else {
            setSecondaryGift(gift)
        }

    }

    fun setPrimaryGift(gift: OrderDetailResponse.Gift) {
        // Assigning value on a LiveData is a main-thread operation, so these setters must be
        // called from the main thread.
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
     * One-way flag: nothing here sets backClicked back to false.
     */
    fun onBackClicked() {
        backClicked.value = true
    }
}
