/*
 * Holds order list screen state as LiveData and contains no request logic.
 */
package order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.OrderListResponse
import com.alvetro.module_order.OrderNotice

class OrderListViewModel : ViewModel() {

    val orderList = MutableLiveData<List<OrderListResponse.OrderListItem>>()
    val loading = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val notice = MutableLiveData<OrderNotice>()
    /**
     * These two start false, while loading and refreshing have no value until set.
     */
    val hasMore = MutableLiveData<Boolean>(false)
    val canLoadMore = MutableLiveData<Boolean>(false)
}
