/*
 * Fetches the order list and the order-list notice through services from ServiceHub and posts the
 * outcomes into LiveData the caller passes in. Because postValue is used, both suspend functions
 * may run off the main thread.
 */
package order.repo

import androidx.lifecycle.MutableLiveData
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import app.order.OrderNoticeApi
import com.alvetro.library.coremodel.http.data.OrderListResponse
import com.alvetro.module_order.OrderNotice

/**
 * Loads the order list and the order-list notice into the caller's LiveData
 * (written from OrderListRequestViewModel, in the form of OrderDetailRepo).
 */
class OrderListRepository {

    suspend fun getOrderList(orderList: MutableLiveData<List<OrderListResponse.OrderListItem>>, message: MutableLiveData<String>) {
        val api = ServiceHub.getInstance().getService(ApiService::class.java)
        when (val result = api.getOrderList()) {
            is ApiResult.Success -> {
                if (result.body.code == 0) {
                    // A code of 0 with no data or no list still posts an empty list, so the list
                    // observer gets a value.
                    orderList.postValue(result.body.data?.orderList ?: emptyList())
                } else {
                    message.postValue(result.body.msg)
                }
            }
            else -> {
                // A failed request posts an empty string, so the message observer still fires,
                // with no text.
                message.postValue("")
            }
        }
    }

    suspend fun getOrderNotice(noticeLiveData: MutableLiveData<OrderNotice>) {
        val api = ServiceHub.getInstance().getService(OrderNoticeApi::class.java)
        when (val result = api.getOrderNotice(pos = "orderlist")) {
            is ApiResult.Success -> {
                // Only code 0 posts the notice. Any other code, or a failed request, leaves
                // noticeLiveData unchanged.
                if (result.body.code == 0) {
                    noticeLiveData.postValue(result.body.data)
                }
            }
            else -> {
            }
        }
    }
}
