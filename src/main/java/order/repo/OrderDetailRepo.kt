/*
 * Loads order detail, redeem detail and an order notice, writing each result into LiveData that
 * the caller passes in. The detail and redeem loads post true to the given error LiveData on a
 * failed call, a nonzero code or missing data, so every failure reaches observers as one signal.
 * The notice load posts only when the code is 0 and stays silent otherwise.
 */
package order.repo

import androidx.lifecycle.MutableLiveData
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import app.order.OrderNoticeApi
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import com.alvetro.library.coremodel.http.data.OrderRedeemResponse
import com.alvetro.module_order.OrderNotice

class OrderDetailRepo {
    /**
     * The caller owns the LiveData and this repo keeps no state, so results go wherever the passed
     * holders are observed.
     */
    suspend fun getOrderDetail(orderId: String, orderDetailLiveData: MutableLiveData<OrderDetailResponse>, errorLiveData: MutableLiveData<Boolean>) {
        val api = ServiceHub.getInstance().getService(ApiService::class.java)
        when (val result = api.getOrderDetail(orderId)) {
            is ApiResult.Success -> {
                // A Success with nonzero code posts true to errorLiveData.
                if (result.body.code == 0) {
                    result.body.data?.let { data ->
                        data.gifts?.forEach { gift ->
                            gift.itemId = data.itemId
                            gift.oid = data.oid
                        }
                        orderDetailLiveData.postValue(data)
                    } ?: kotlin.run {
                        errorLiveData.postValue(true)
                    }
                } else {
                    errorLiveData.postValue(true)
                }
            }
            else -> {
                errorLiveData.postValue(true)
            }
        }
    }

    suspend fun getOrderNotice(orderNoticeLiveData: MutableLiveData<OrderNotice>) {
        val api = ServiceHub.getInstance().getService(OrderNoticeApi::class.java)
        // Requests the notice for the fixed position "orderdetail".
        when (val result = api.getOrderNotice(pos = "orderdetail")) {
            is ApiResult.Success -> {
                if (result.body.code == 0) {
                    orderNoticeLiveData.postValue(result.body.data)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Follows the same success and error paths as getOrderDetail, but without the gift-copying
     * step.
     */
    suspend fun getRedeemDetail(orderId: String, redeemLiveData: MutableLiveData<OrderRedeemResponse>, errorLiveData: MutableLiveData<Boolean>) {
        val api = ServiceHub.getInstance().getService(ApiService::class.java)
        when (val result = api.getRedeemDetail(orderId)) {
            is ApiResult.Success -> {
                // A Success with nonzero code posts true to errorLiveData.
                if (result.body.code == 0) {
                    result.body.data?.let { data ->
                        redeemLiveData.postValue(data)
                    } ?: kotlin.run {
                        errorLiveData.postValue(true)
                    }
                } else {
                    errorLiveData.postValue(true)
                }
            }
            else -> {
                errorLiveData.postValue(true)
            }
        }
    }
}
