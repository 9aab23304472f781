/*
 * Wraps purchase and order requests as Rx subscriptions and reports their results through
 * callbacks. Every request goes through the same loading transformer and is added to one
 * CompositeDisposable, so dispose cancels whatever is still pending. Most methods pass a response
 * with null data to the error callback as null, which keeps it apart from a thrown failure that is
 * passed through.
 */
package app.purchase

import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import com.google.gson.JsonObject
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity
import com.alvetro.library.purchase.operation.bean.PurchaseDialogDetailEntity
import io.reactivex.Observable
import purchase.api.PurchaseApi
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class PurchaseRepository {
    private val disposables = CompositeDisposable()

    fun dispose() {
        // clear() disposes the held subscriptions but leaves the container usable, so the
        // repository can still make new requests afterwards.
        disposables.clear()
    }

    /**
     * The result is ignored. complete runs once whether the call succeeds or fails, so callers
     * only learn that it finished.
     */
    fun queryOrderById(orderId: String?, complete: () -> Unit) {
        val params = HashMap<String, String?>()
        params["oid"] = orderId
        disposables.add(
            ServiceHub.lazyInstance.getService(ApiService::class.java)
            .startPaying(params as HashMap<String, String>)
            .compose(RxLoading.Transformers.loadingTransformer(false))
            .subscribe({
                complete()
            }, {
                complete()
            }))
    }

    /**
     * Sends itemId, spuId and channel as the request map. Null arguments stay in the map as null
     * values.
     */
    fun queryPurchaseByItem(itemId: String?, channel: String?, spuId: String?, success: (JsonObject) -> Unit, error: (Throwable?) -> Unit) {
        val params = HashMap<String, String?>()
        params["itemId"] = itemId
        params["spuId"] = spuId
        params["channel"] = channel
        disposables.add(
            ServiceHub.lazyInstance.getService(ApiService::class.java)
            .createCharge(params as HashMap<String, Any>)
            .compose(RxLoading.Transformers.loadingTransformer(false))
            .subscribe({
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
     * Waits delayMs on the timer and then fetches the order. A null orderId is sent as an empty
     * string.
     */
    fun queryDelayed(orderId: String?, delayMs: Int, success: (JsonObject) -> Unit, error: () -> Unit) {
        disposables.add(
            Observable.timer(delayMs.toLong(), TimeUnit.MILLISECONDS)
                .flatMap {
                    ServiceHub.lazyInstance.getService(ApiService::class.java).getOrder(orderId.orEmpty())
                }
                .compose(RxLoading.Transformers.loadingTransformer(false))
                .subscribe({
                    val data = it?.data
                    if (data != null) {
                        success.invoke(data)
                    } else {
                        // Null data and request failures both end here with no argument, so the
                        // caller cannot tell them apart.
                        error.invoke()
                    }
                }, { error.invoke() }))
    }

    /**
     * Uses the same split between null data and failure as queryPurchaseByItem, but calls the
     * PurchaseApi pay detail request.
     */
    fun queryDialogDetail(payId: String?, success: (PurchaseDialogDetailEntity) -> Unit, error: (Throwable?) -> Unit) {
        disposables.add(
            ServiceHub.lazyInstance.getService(PurchaseApi::class.java)
            .getPayDetail(payId.orEmpty())
            .compose(RxLoading.Transformers.loadingTransformer(false))
            .subscribe({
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
     * Fetches the purchase page for pageId, sending null as empty, with the same callback rules.
     */
    fun queryPurchaseDetail(pageId: String?, success: (PurchaseDetailPageEntity) -> Unit, error: (Throwable?) -> Unit) {
        disposables.add(
            ServiceHub.lazyInstance.getService(PurchaseApi::class.java)
            .getPurchasePage(pageId.orEmpty())
            .compose(RxLoading.Transformers.loadingTransformer(false))
            .subscribe({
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
