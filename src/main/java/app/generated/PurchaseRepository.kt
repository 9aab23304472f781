/*
 * Wraps the payment HTTP calls and analytics events used by the purchase flow. Each network call
 * is added to one CompositeDisposable and reports back only through the caller's callbacks, never
 * with the raw response. clearSubscriptions disposes everything pending while the repository stays
 * usable for new calls. Order status can be polled after a delay, and VIP data fetched from the
 * server is handed to the account center off the main thread before the caller is told.
 */
package app.generated

import account.AccountCenterProxy
import app.analytics.Analytics
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.alvetro.reading.proto.EventOuterClass
import java.util.concurrent.TimeUnit

class PurchaseRepository {
    /**
     * Rx 订阅持有者
     */
    private val disposables = CompositeDisposable()

    /**
     * clear() disposes the current subscriptions but, unlike dispose(), lets later calls add new
     * ones.
     */
    fun clearSubscriptions() {
        disposables.clear()
    }

    /**
     * complete runs on success and on failure alike; the response is ignored, and a null oid goes
     * into the map as is.
     */
    fun queryOrder(oid: String?, complete: () -> Unit) {
        disposables.add(
            ServiceHub.instance.getService(ApiService::class.java)
                .startPaying(hashMapOf("oid" to oid) as HashMap<String, String>)
                .compose(RxLoading.loadingTransformer(false))
                .subscribe({
                    complete()
                }, {
                    complete()
                })
        )
    }

    /**
     * Missing order or product ids are logged as "NA".
     */
    fun reportChannelSelected(orderId: String?, mChannel: String, productId: String?) {
        Analytics.logger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            selectChannelBuilder.apply {
                source = orderId ?: "NA"
                this.channel = mChannel
                this.productID = productId ?: "NA"
            }
        })
    }

    fun reportDialogShown(orderId: String?, productId: String?) {
        Analytics.logger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            showDialogBuilder.apply {
                source = orderId ?: "NA"
                this.productID = productId ?: "NA"
            }
        })
    }

    /**
     * 请求购买
     * @param productId 产品id
     * @param channel 支付渠道
     * @param coinAmount 虚拟货币数量
     * @param couponId 其他用来成交的道具，如优惠券
     */
    fun requestPurchase(productId: String?, channel: String?, coinAmount: Int, couponId: String?,
                        success: (JsonObject) -> Unit, error: (Throwable?) -> Unit) {
        disposables.add(
            ServiceHub.instance.getService(ApiService::class.java)
                .createCharge(HashMap<String, Any?>().apply {
                    put("itemId", productId)
                    put("channel", channel)
                    // coinSend is sent only for a non-zero amount; couponRecordId and the other
                    // keys go in even when null.
                    if (coinAmount != 0) {
                        put("coinSend", coinAmount)
                    }
                    put("couponRecordId", couponId)
                } as HashMap<String, Any>)
                .compose(RxLoading.loadingTransformer(false))
                .subscribe({
                    // A response without data calls error(null), so a null throwable means the
                    // server answered with nothing usable.
                    it?.data?.apply {
                        success(this)
                    } ?: error(null)
                }, {
                    error(it)
                })
        )
    }

    /**
     * 查询订单支付状态
     * @param orderId 发起支付时的订单id
     * @param delay 延迟查询
     * @param success 订单已完成
     * @param error 订单还未完成或其他异常
     */
    fun queryOrderStatusWithDelay(orderId: String?, delay: Int, success: (JsonObject) -> Unit, error: () -> Unit) {
        // Waits delay milliseconds, e.g. 2000 for two seconds, before the order request; a null
        // orderId is sent as an empty string.
        disposables.add(
            Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
                .flatMap {
                    ServiceHub.instance.getService(ApiService::class.java)
                        .getOrder(orderId ?: "")
                }
                .compose(RxLoading.loadingTransformer(false))
                .subscribe({
                    // Missing data and a failed request both end in error(), with no reason
                    // passed.
                    it?.data?.apply {
                        success(this)
                    } ?: error()
                }, {
                    error()
                })
        )
    }

    /**
     * 从后台获取会员信息
     */
    fun refreshVip(success: () -> Unit, error: () -> Unit) {
        disposables.add(
            ServiceHub.instance.getService(ApiService::class.java)
                .getVip()
                .compose(RxLoading.loadingTransformer(false))
                .observeOn(Schedulers.io())
                .map {
                    // Runs on the io scheduler; VIP data reaches the account center before the
                    // callbacks, and null data still leads to success.
                    it.data?.apply {
                        AccountCenterProxy.onVipUpdate(this)
                    }
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Callbacks run on the main thread; an exception thrown by onVipUpdate arrives
                    // as error.
                    success()
                }, { error() })
        )
    }
}
