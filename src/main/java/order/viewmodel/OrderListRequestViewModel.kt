/*
 * Fetches the order list and then the notice in one coroutine, with loading raised before and
 * lowered after. Results reach the screen through the LiveData holders passed to the repository,
 * with message passed alongside orderList.
 */
package order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvetro.library.coremodel.http.data.OrderListResponse
import com.alvetro.module_order.OrderNotice
import kotlinx.coroutines.launch
import order.repo.OrderListRepository
import kotlinx.coroutines.Dispatchers

class OrderListRequestViewModel : ViewModel() {

    val orderList = MutableLiveData<List<OrderListResponse.OrderListItem>>()
    val message = MutableLiveData<String>()
    val notice = MutableLiveData<OrderNotice>()
    val loading = MutableLiveData<Boolean>(false)

    val repository by lazy {
        OrderListRepository()
    }

    fun requestData() {
        viewModelScope.launch {
            loading.value = true
            // The dispatcher is only the receiver here; the calls stay in this coroutine's context
            Dispatchers.IO.run {
                // Runs in order with getOrderNotice, so the notice request waits for the list call
                // to return.
                repository.getOrderList(orderList, message)
                repository.getOrderNotice(notice)
            }

            // Reached only after both calls return; if either throws, loading keeps its true
            // value.
            loading.value = false
        }
    }
}
