/*
 * Drives a payment dialog: it takes purchase info, requests a charge for the chosen channel
 * through PurchaseRepository, and publishes state and one-shot events to the UI as LiveData. App
 * channels hand the server response to the UI through chargeJson, and the UI later reports the
 * outcome through handlePayResult. QR channels emit QrData and start polling the order status at
 * once. Polling ends in checkPaymentStatus, which logs the purchase and then either finishes or,
 * when gifts are attached, emits the order id. setPurchaseInfo must be called before any pay
 * method, because startCharge does nothing while purchaseInfo is null.
 */
package app.generated

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.Analytics
import app.analytics2.boolToString
import app.analytics2.logEventByProto
import app.device2.InstalledAppChecker
import app.event.PaymentFinishedEvent
import app.livedata.SingleUseValue
import app.util6.ToastUtils
import com.alvetro.library.coremodel.http.adapter.FormatErrorException
import com.alvetro.library.coremodel.http.data.PurchaseInfo
import com.kingja.rxbus2.RxBus

open class PaymentViewModel : ViewModel() {
    /**
     * 是否准备就绪
     */
    val ready = MutableLiveData<Boolean>()

    //是否处于加载状态，如果是，则表示正在请求充值接口
    val loading = MutableLiveData<Boolean>()

    /**
     * Carries the whole purchase response as a JSON string, emitted only for non-QR channels.
     */
    val chargeJson = MutableLiveData<SingleUseValue<String>>()

    //支付成功
    val paymentSuccess = MutableLiveData<SingleUseValue<Boolean>>()

    /**
     * True after finishPayment; false after a failure or after polling runs out of time.
     */
    val dismissEvent = MutableLiveData<SingleUseValue<Boolean>>()

    val qrData = MutableLiveData<SingleUseValue<QrData>>()

    val purchaseInfoData = MutableLiveData<SingleUseValue<PurchaseInfo>>()

    val errorMessage = MutableLiveData<SingleUseValue<String>>()

    val cancelEvent = MutableLiveData<SingleUseValue<Boolean>>()

    val repository = PurchaseRepository()

    /**
     * Set by setPurchaseInfo. While it is null, startCharge is a no-op and the analytics fields
     * fall back to defaults.
     */
    private var purchaseInfo: PurchaseInfo? = null

    //价格，精确到分
    private var payAmount: Int? = null

    private var quantity: Int = 0

    /**
     * Comes from order_no in the purchase response, or from updateOrderId. queryOrder and status
     * polling both use it.
     */
    private var orderId: String? = null

    /**
     * Start of the 60-second polling window. It is reset each time polling begins.
     */
    private var pollStartTime = 0L

    private var source: String? = null

    /**
     * Assigned only after a purchase request succeeds, so reportPayError can send an empty channel
     * label before that.
     */
    private var paymentChannel: String? = null

    data class QrData(val isWechat: Boolean, val qr: String)

    private fun hasGifts() = !(purchaseInfo?.gifts.isNullOrEmpty())

    private fun checkPaymentStatus() {
        trackPurchase()
        /**
         * When gifts exist, the order id is sent to errorMessage and the dialog is not finished;
         * otherwise finishPayment runs.
         */
        checkWithCallbacks(
                {
                    if (hasGifts()) {
                        orderId?.let {
                            errorMessage.value = SingleUseValue(it)
                        }
                    } else {
                        finishPayment()
                    }
                },
                { onPayFail() }
        )
    }

    /**
     * Open hook. The base version calls only success and never calls fail.
     */
    open fun checkWithCallbacks(success: () -> Unit, fail: () -> Unit) {
        success.invoke()
    }

    private fun onPaySuccess() {
        paymentSuccess.value = SingleUseValue(true)
        // Polling starts only inside queryOrder's callback, and the 60-second window is measured
        // from that point.
        repository.queryOrder(orderId, {
            //开始轮询订单信息
            pollStartTime = System.currentTimeMillis()
            requestOrderPayResult(false)
        })
    }

    private fun onPayCancel() {
        cancelEvent.value = SingleUseValue(true)
    }

    private fun onPayFail() {
        dismissEvent.value = SingleUseValue(false)
    }

    private fun trackPurchase() {
        val props = mutableMapOf<String, Any>()
        props["Source"] = source ?: "NA"
        props["Channel"] = labelForChannel(paymentChannel)
        props["CouponUse"] = (purchaseInfo?.couponRecordId != null).boolToString()
        // The coupon amount is in fen and is logged in yuan, e.g. 500 becomes 5.0. Without coupon
        // info the value is "NA".
        purchaseInfo?.getCouponInfo()?.let {
            /*
            所有的Amount都以元为单位
             */
            props["CouponAmount"] = it.amount.toFloat() / 100
        } ?: run {
            props["CouponAmount"] = "NA"
        }
        props["GiftWithPurchase"] = hasGifts().boolToString()
        // Logs a count of 1 and the price in yuan, with an empty item id when purchaseInfo is
        // null.
        Analytics.logger.logPurchase(purchaseInfo?.itemId ?: "", 1, payAmountYuan, "", props)
    }

    private fun reportPayError(c: String) {
        Analytics.logger.logEventByProto {
            payFailureBuilder.apply {
                source = this@PaymentViewModel.source ?: "NA"
                channel = labelForChannel(paymentChannel)
                price = payAmountYuan.toString()
                productID = purchaseInfo?.itemId ?: "NA"
                errorMsg = c
                giftWithPurchase = hasGifts().boolToString()
            }
        }
    }

    /**
     * Converts fen to yuan, e.g. 1999 becomes 19.99. A null amount gives 0.0.
     */
    private val payAmountYuan: Double
        get() = (payAmount ?: 0).toDouble() / 100

    /**
     * A null or unknown channel maps to an empty label.
     */
    private fun labelForChannel(s: String?): String {
        return when (s ?: "") {
            WX -> "Wechat"
            ALIPAY -> "Alipay"
            ALIPAY_QR -> "Alipay Scanpay"
            WECHAT_QR -> "Wechat Scanpay"
            else -> {
                ""
            }
        }
    }

    private fun requestOrderPayResult(errorFlag: Boolean) {
        // The first query runs with no delay and each retry waits 5000 ms. The timeout check runs
        // before the status is read, so a paid status that arrives after 60000 ms still fails.
        repository.queryOrderStatusWithDelay(orderId, if (errorFlag) 5 * 1000 else 0, { jsonObject ->
            if (System.currentTimeMillis() - pollStartTime > 60 * 1000) {
                onPayFail()
            } else {
                val order_status = jsonObject.get("status")?.asString
                // Only paid, delay and needaddress count as settled. Any other status, including a
                // missing one, schedules another query.
                when (order_status) {
                    "paid", "delay", "needaddress" -> {
                        checkPaymentStatus()
                    }
                    else -> {
                        requestOrderPayResult(true)
                    }
                }
            }
        }, {
            if (System.currentTimeMillis() - pollStartTime > 60 * 1000) {
                onPayFail()
            } else {
                requestOrderPayResult(true)
            }
        })
    }

    private fun startCharge(c: String) {
        purchaseInfo?.let { purchase_info ->
            loading.value = true
            ready.value = false
            // Both callbacks restore ready and loading, so the UI is re-enabled whether the
            // request succeeds or fails.
            repository.requestPurchase(purchase_info.itemId, c, quantity, purchaseInfo?.couponRecordId,
                    { json_obj ->
                        ready.value = true
                        loading.value = false
                        paymentChannel = c
                        orderId = json_obj.get("order_no")?.asString
                        payAmount = json_obj.get("amount")?.asInt
                        if (c == WECHAT_QR || c == ALIPAY_QR) {
                            val isWXPayment = c == WECHAT_QR
                            val channelKey = if (isWXPayment) WECHAT_QR else ALIPAY_QR
                            // The QR string sits under credential, keyed by the channel constant.
                            // If it is missing, the string is empty.
                            val qr = json_obj.get("credential")?.asJsonObject?.get(channelKey)?.asString ?: ""
                            qrData.value = SingleUseValue(QrData(isWXPayment, qr))
                            //开始轮询订单信息
                            pollStartTime = System.currentTimeMillis()
                            requestOrderPayResult(false)
                        } else {
                            chargeJson.value = SingleUseValue(json_obj.toString())
                        }
                    },
                    {
                        ready.value = true
                        loading.value = false
                        // A FormatErrorException only toasts the server message. Other errors are
                        // also reported as pay failures.
                        if (it is FormatErrorException) {
                            ToastUtils.showShortToast(it.error.msg, false)
                        } else {
                            ToastUtils.showShortToast(it?.message ?: "", false)
                            reportPayError(it?.message ?: "")
                        }
                    }
            )
            // Runs as soon as the request is issued, without waiting for the response.
            repository.reportChannelSelected(source, labelForChannel(c), purchaseInfo?.itemId)
        }
    }

    /**
     * Compares result against the constants. Success is not reported, cancel reports "Cancelled",
     * and fail reports msg if it is non-null. An unrecognized result does nothing.
     */
    fun handlePayResult(result: String?, msg: String?, str: String?) {
        var errMsg: String? = null
        if (RESULT_CANCEL == result) {
            onPayCancel()
            errMsg = "Cancelled"
        }
        if (RESULT_SUCCESS == result) {
            //支付成功，需要手动调用一次订单查询
            onPaySuccess()
        }
        if (RESULT_FAIL == result) {
            onPayFail()
            errMsg = msg
        }
        errMsg?.let {
            reportPayError(it)
        }
    }

    /**
     * A null info clears purchaseInfo and source but emits no event and reports nothing.
     */
    fun setPurchaseInfo(info: PurchaseInfo?) {
        purchaseInfo = info
        source = info?.source
        info?.let {
            purchaseInfoData.value = SingleUseValue(info)
            repository.reportDialogShown(source, purchaseInfo?.itemId)
        }
    }

    fun payWithAlipay() {
        startCharge(ALIPAY)
    }

    fun payWithWechat() {
        // The WeChat app channel starts only when WeChat is installed; otherwise a toast asks the
        // user to download it.
        if (InstalledAppChecker.instance.isWeChatInstalled()) {
            startCharge(WX)
        } else {
            ToastUtils.showToast("没有检测到微信，请下载！")
        }
    }

    fun payWithAlipayQr() = startCharge(ALIPAY_QR)

    fun payWithWechatPubQr() = startCharge(WECHAT_QR)

    fun finishPayment() {
        // Other components get the finish event through RxBus before the dialog is dismissed.
        RxBus.getDefault().post(PaymentFinishedEvent(true))
        dismissEvent.value = SingleUseValue(true)
    }

    fun updateOrderId(oid: String) {
        orderId = oid
    }

    fun setQuantity(d: Int) {
        quantity = d
    }

    fun dispose() {
        repository.clearSubscriptions()
    }

    /**
     * The QR constants also serve as keys into the credential object of the purchase response.
     */
    companion object {
        private const val WX = "wx"
        private const val ALIPAY = "alipay"
        private const val ALIPAY_QR = "alipay_qr"
        private const val WECHAT_QR = "wx_pub_qr"
        private const val RESULT_CANCEL = "cancel"
        private const val RESULT_SUCCESS = "success"
        private const val RESULT_FAIL = "fail"
    }
}
