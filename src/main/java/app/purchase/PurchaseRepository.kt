package app.purchase

import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import com.google.gson.m_2
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity
import com.alvetro.library.purchase.operation.bean.PurchaseDialogDetailEntity
import oh.i_2
import purchase.api.PurchaseApi
import rh.a_2
import java.util.concurrent.TimeUnit

class PurchaseRepository {
    private val disposables = a_2()

    fun dispose() {
        disposables.d()
    }

    /**
     * complete runs on success and on failure alike; the response is not inspected.
     */
    fun queryOrderById(orderId: String?, complete: () -> Unit) {
        // Null ids are passed through as null map values.
        val params = HashMap<String, String?>()
        params["oid"] = orderId
        disposables.c(
            ServiceHub.lazyInstance.getService(ApiService::class.java)
            .startPaying(params)
            .b(RxLoading.Transformers.loadingTransformer(false))
            .E({
                complete()
            }, {
                complete()
            }))
    }

    fun queryPurchaseByItem(itemId: String?, channel: String?, spuId: String?, success: (m_2) -> Unit, error: (Throwable?) -> Unit) {
        val params = HashMap<String, String?>()
        params["itemId"] = itemId
        params["spuId"] = spuId
        params["channel"] = channel
        disposables.c(
            ServiceHub.lazyInstance.getService(ApiService::class.java)
            .createCharge(params)
            .b(RxLoading.Transformers.loadingTransformer(false))
            .E({
                // A response without data goes to error(null), so a null throwable means an empty
                // body rather than a failure.
                val data = it?.data
                if (data != null) {
                    success.invoke(data)
                } else {
                    error.invoke(null)
                }
            }, {
                error.invoke(it)
            }))
    }

    /**
     * delayMs is in milliseconds; error takes no argument, so empty data and failures look the
     * same to the caller.
     */
    fun queryDelayed(orderId: String?, delayMs: Int, success: (m_2) -> Unit, error: () -> Unit) {
        disposables.c(
            i_2.K(delayMs.toLong(), TimeUnit.MILLISECONDS)
                .m {
                    ServiceHub.lazyInstance.getService(ApiService::class.java).getOrder(orderId)
                }
                .b(RxLoading.Transformers.loadingTransformer(false))
                .E({
                    val data = it?.data
                    if (data != null) {
                        success.invoke(data)
                    } else {
                        error.invoke()
                    }
                }, { error.invoke() }))
    }

    /**
     * Same contract as queryPurchaseByItem: success gets non-null data only, error(null) for an
     * empty body.
     */
    fun queryDialogDetail(payId: String?, success: (PurchaseDialogDetailEntity) -> Unit, error: (Throwable?) -> Unit) {
        disposables.c(
            ServiceHub.lazyInstance.getService(PurchaseApi::class.java)
            .getPayDetail(payId)
            .b(RxLoading.Transformers.loadingTransformer(false))
            .E({
                val data = it?.data
                if (data != null) {
                    success.invoke(data)
                } else {
                    error.invoke(null)
                }
            }, {
                error.invoke(it)
            })
        )
    }

    /**
     * Same contract as queryDialogDetail.
     */
    fun queryPurchaseDetail(pageId: String?, success: (PurchaseDetailPageEntity) -> Unit, error: (Throwable?) -> Unit) {
        disposables.c(
            ServiceHub.lazyInstance.getService(PurchaseApi::class.java)
            .getPurchasePage(pageId)
            .b(RxLoading.Transformers.loadingTransformer(false))
            .E({
                val data = it?.data
                if (data != null) {
                    success.invoke(data)
                } else {
                    error.invoke(null)
                }
            }, {
                error.invoke(it)
            })
        )
    }
}
