/*
 * Loads an order's detail and notice, or a redeem detail, in coroutines tied to the view model's
 * lifetime. Each request raises loading, runs the repository on the IO dispatcher, then lowers
 * loading. Values are not returned; the LiveData holders and error flags are handed to the
 * repository instead.
 */
package order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import com.alvetro.library.coremodel.http.data.OrderRedeemResponse
import com.alvetro.module_order.OrderNotice
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.repo.OrderDetailRepo
import kotlinx.coroutines.Dispatchers

class OrderDetailRequestViewModel : ViewModel() {
    val detail = MutableLiveData<OrderDetailResponse>()
    val redeemDetail = MutableLiveData<OrderRedeemResponse>()
    val detailError = MutableLiveData<Boolean>(false)
    val redeemError = MutableLiveData<Boolean>(false)
    val loading = MutableLiveData<Boolean>(false)
    val notice = MutableLiveData<OrderNotice>()

    /**
     * Built on first access, so a view model that never requests creates no repository.
     */
    val repository by lazy {
        OrderDetailRepo()
    }

    fun requestDetail(oid: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly here.
            loading.value = true
            // Both repository calls run on the Dispatchers.IO dispatcher. withContext suspends until
            // they finish, so the flag on the main thread is reset only after both return.
            withContext(Dispatchers.IO) {
                repository.getOrderDetail(
                    oid,
                    detail,
                    detailError
                )
                repository.getOrderNotice(notice)
            }
            // Reached only if the IO block returns normally; if it throws, loading stays true.
            loading.value = false
        }
    }

    /**
     * Shares the loading flag with requestDetail but reports into redeemDetail and redeemError.
     */
    fun requestRedeemDetail(id: String) {
        viewModelScope.launch {
            loading.value = true
            withContext(Dispatchers.IO) {
                repository.getRedeemDetail(id, redeemDetail, redeemError)
            }
            loading.value = false
        }
    }

}
