/*
 * Holds order detail state as LiveData and makes no requests of its own.
 */
package order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import com.alvetro.library.coremodel.http.data.OrderRedeemResponse
import com.alvetro.module_order.OrderNotice

class OrderDetailViewModel : ViewModel() {
    val detail = MutableLiveData<OrderDetailResponse>()
    val redeemDetail = MutableLiveData<OrderRedeemResponse>()
    /**
     * Has no initial value, unlike loading, so observers get nothing until it is set.
     */
    val requestPending = MutableLiveData<Boolean>()
    val notice = MutableLiveData<OrderNotice>()
    val loading = MutableLiveData<Boolean>(false)
}
