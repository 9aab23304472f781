/*
 * Backs a purchase detail screen: it loads a product page through PurchaseRepository, makes the
 * first SGU the default selection, loads a dialog detail for the selected item, and then starts a
 * payment on a chosen channel. Results reach the UI through LiveData fields, and one-shot values
 * such as QR codes, charge payloads and success, cancel and fail events are wrapped in
 * SingleUseValue. Mutable fields tie these steps together: selectedItemId, detailSpuId,
 * dialogDetail, orderNo and lastPayTime. Because of this, setSpuId must come before
 * loadPurchaseDetail, and loadDialogDetail must succeed before startPay does anything. After a
 * reported success or a QR order is created, the order is polled until it reaches a paid-like
 * status or five minutes pass.
 */
package app.viewmodel

import android.text.TextUtils
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import app.device2.InstalledAppChecker
import app.generated.BR
import app.layout.ObservableViewModel
import app.livedata.SingleUseValue
import app.purchase.PurchaseRepository
import app.util.BannerBinding
import app.util6.ToastUtils
import com.google.gson.JsonObject
import com.alvetro.library.coremodel.http.adapter.FormatErrorException
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity
import com.alvetro.library.purchase.operation.bean.PurchaseDialogDetailEntity

/**
 * Extends ObservableViewModel, so notifyChange with a BR id refreshes data-bound views that read
 * getSelectedItemId.
 */
class PurchaseDetailViewModel : ObservableViewModel() {

    private val state = MutableLiveData<Int>()
    private val dialogLoading = MutableLiveData<Boolean>()
    private val headImageUrl = MutableLiveData<String?>()
    private val pageEntity = MutableLiveData(PurchaseDetailPageEntity())
    private val selectedSgu = MutableLiveData(PurchaseDetailPageEntity.SguInfo())
    /**
     * A click copies the image url into headImageUrl only when the url is non-null, so a null url
     * keeps the previous value; page changes are ignored.
     */
    private val headImageListener = object : BannerBinding.BannerItemListener {
        override fun onImageClick(position: Int, bean: PurchaseDetailPageEntity.HeadImage) {
            if (bean != null) {
                if (bean.url != null) {
                    headImageUrl.value = bean.url
                }
            }
        }

        override fun onPageSelected(position: Int, pageBean: PurchaseDetailPageEntity.HeadImage?) {
        }
    }
    private var selectedItemId: String? = null
    private var detailSpuId: String? = null
    /**
     * Returns an empty string when nothing is selected, so startPay, loadDialogDetail and
     * analytics receive "" rather than null.
     */
    fun getSelectedItemId(): String {

        return selectedItemId?: ""
    }

    private var spuId: String? = null
    private var dialogDetail: PurchaseDialogDetailEntity? = null
    fun getDialogDetail(): PurchaseDialogDetailEntity? {
        return dialogDetail
    }

    private var orderNo: String? = null
    private var lastPayTime = 0L
    private var salesource: String? = null
    private val sellable: MutableLiveData<Boolean> = MutableLiveData(false)
    private val dialogReady = MutableLiveData<Boolean>()
    private val payFinished = MutableLiveData<Boolean>()
    private val payLoading = MutableLiveData<Boolean>()
    private val qrData = MutableLiveData<SingleUseValue<QrData>?>()
    private val successEvent = MutableLiveData<SingleUseValue<Boolean>?>()
    private val cancelEvent = MutableLiveData<SingleUseValue<Boolean>?>()
    private val failEvent = MutableLiveData<SingleUseValue<Boolean>?>()

    fun getCancelEvent() = cancelEvent
    fun getFailEvent() = failEvent

    /**
     * 选择的 sgu 信息
     */
    fun getSelectedSgu() = selectedSgu

    fun getSuccessEvent() = successEvent
    fun getQrData() = qrData
    /**
     * 获取邮寄地址订单 URL
     */
    fun buildAddressUrl(): String {
        var url = dialogDetail?.addressUrl ?: ""
        // If either the url or orderNo is empty, the url is returned unchanged. For example,
        // "/addr" with orderNo "A1" gives "/addr?orderNo=A1", while "/addr?from=app" gives
        // "/addr?from=app&orderNo=A1".
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(orderNo)) {
            url = if (url.contains("?")) {
                "$url&orderNo=$orderNo"
            } else {
                "$url?orderNo=$orderNo"
            }
        }
        return url
    }

    /**
     * 微信支付
     */
    fun payWechat() {
        // The in-app WeChat channel needs the WeChat app installed; otherwise only a toast is
        // shown and no order is requested.
        if (InstalledAppChecker.instance.isWeChatInstalled()) {
            startPay("wx")
        } else {
            ToastUtils.showToast("没有检测到微信，请下载！")
        }
    }

    /**
     * 微信扫码支付
     */
    fun payWechatQr() {
        // The channel code passed to startPay also decides how the response is handled: the two QR
        // codes go to qrData, and all other codes go to chargeEvent.
        startPay("wx_pub_qr")
    }

    /**
     * 支付宝支付
     */
    fun payAlipay() {
        startPay("alipay")
    }

    /**
     * 支付宝扫码支付
     */
    fun payAlipayQr() {
        startPay("alipay_qr")
    }

    fun getDialogReady() = dialogReady
    fun getDialogLoading() = dialogLoading
    fun getPayFinished() = payFinished
    fun getPayLoading() = payLoading

    /**
     * 显示提醒
     */
    private val tipVisible = MutableLiveData(false)

    private val chargeEvent = MutableLiveData<SingleUseValue<String>?>()
    private val repository = PurchaseRepository()

    // ---------- 业务 ----------

    /**
     * 刷新可售状态
     */
    fun refreshSellStatus() {
        // A null sellStatus counts as not sellable. Each call also logs a purchase click for the
        // current SGU.
        val sgu = selectedSgu.value
        if (sgu != null) {
            sellable.value = sgu.sellStatus ?: false
            trackPurchaseClick(selectedSgu.value?.itemId, selectedSgu.value?.couponType)
        }
    }

    /**
     * 展示提醒
     */
    fun showTip() {
        tipVisible.value = true
    }

    /**
     * Disposes the repository's pending requests, so callbacks that would update this model are
     * expected to stop.
     */
    fun release() {
        repository.dispose()
    }

    fun trackPurchaseView() {
        // Runs after the detail page loads, once the default item id has been set.
        Analytics.logEventWithProperties("item_purchase_view", mapOf("spu_id" to spuId, "item_id" to getSelectedItemId(), "salesource" to salesource) as Map<String, Any>)
    }

    fun setSpuId(spuId: String?) {
        this.spuId = spuId
    }

    fun setDetailSpuId(spuId: String?) {
        this.detailSpuId = spuId
    }

    fun setSalesource(salesource: String?) {
        this.salesource = salesource
    }

    fun updateSelectedItemId(itemId: String?) {
        // Notifies BR.selectedItemId only when the id actually changes, so selecting the same item
        // again does not rebind.
        if (selectedItemId != itemId) {
            selectedItemId = itemId
            notifyChange(BR.selectedItemId)
        }
    }

    fun setDialogDetail(dialogDetail: PurchaseDialogDetailEntity?) {
        this.dialogDetail = dialogDetail
    }

    fun loadPurchaseDetail() {
        setState(1)
        // On success, this stores the entity and records the server's spuId as detailSpuId, which
        // startPay later sends. It then selects the first SGU and marks the state as success. On
        // error, only the state changes, and the previous entity is kept.
        repository.queryPurchaseDetail(spuId,{
            getPageEntity().value = it
            setDetailSpuId(it.spuId)
            refreshSelectedSgu()
            setState(2)
            trackPurchaseView()
        },{
            setState(3)
        })
    }

    /**
     * 选择 sgu
     * -> 更新 selectedSgu
     * -> 更新 selectedItemId
     */
    fun selectSgu(selectedSgu: PurchaseDetailPageEntity.SguInfo) {
        // This does not update sellable or the selected flag; refreshSellStatus has to be called
        // separately.
        this.selectedSgu.value = selectedSgu
        updateSelectedItemId(selectedSgu.itemId)
    }

    /**
     * 处理支付结果：cancel / success / fail
     */
    fun onPayResult(result: String?, errorMsg: String?, extraMsg: String?) {
        // Results are matched exactly. "cancel" logs a failure with the message "Cancelled", and
        // "fail" logs errorMsg. If errorMsg is null, or the result is success or unrecognised, no
        // failure event is logged.
        var failMsg: String? = null
        if ("cancel" == result) {
            onPayCancel()
            failMsg = "Cancelled"
        }
        if ("success" == result) {
            onPaySuccess()
        }
        if ("fail" == result) {
            onPayFail()
            failMsg = errorMsg
        }
        if (failMsg != null) {
            trackPayFailure(getSelectedItemId(), failMsg)
        }
    }

    /**
     * 点击支付成功
     */
    private fun onPaySuccess() {
        // Success is emitted at once. Only after queryOrderById answers is lastPayTime reset and
        // polling started with no delay, so the five-minute window counts from that answer.
        successEvent.value = SingleUseValue(true)
        repository.queryOrderById(orderNo) {
            lastPayTime = System.currentTimeMillis()
            pollOrderStatus(false)
        }
    }

    /**
     * 点击支付失败
     */
    private fun onPayFail() {
        failEvent.value = SingleUseValue(false)
    }

    /**
     * 点击支付取消
     */
    private fun onPayCancel() {
        cancelEvent.value = SingleUseValue(true)
    }

    /**
     * 轮询支付结果
     */
    private fun pollOrderStatus(from5s: Boolean) {
        // The first query runs without delay and later ones wait 5 * 1000 = 5000 ms. The timeout 1
        // * 60 * 5 * 1000 = 300000 ms is checked in both callbacks, so request errors also retry
        // until the window ends and then report failure.
        repository.queryDelayed(orderNo, if (from5s) 5 * 1000 else 0, { order: JsonObject ->
            if (System.currentTimeMillis() - lastPayTime > 1 * 60 * 5 * 1000L) {
                // 超时失败
                onPayFail()
            } else {
                val status = order.get("status")?.asString
                // A status of paid, delay or needaddress stops polling; a missing or other status
                // schedules another query.
                if (status != null && (status == "paid" || status == "delay" || status == "needaddress")) {
                    onPayPending()
                } else {
                    pollOrderStatus(true)
                }
            }
        }, {
            if (System.currentTimeMillis() - lastPayTime > 1 * 60 * 5 * 1000L) {
                // 超时失败
                onPayFail()
            } else {
                pollOrderStatus(true)
            }
        })
    }

    /**
     * 点击支付等待处理
     */
    fun onPayPending() {
        // Posts true to failEvent, whereas onPayFail posts false, so observers of failEvent tell
        // the two cases apart by the value.
        failEvent.value = SingleUseValue(true)
    }

    /**
     * 支付通道点击统计
     */
    private fun trackChannelSelect(salesource: String?, payType: String?, itemId: String?) {
        // Null arguments are recorded as "NA" so that each property has a value.
        Analytics.logEventWithProperties("item_purchase_channel_select", hashMapOf<String?, String?>("item_id" to (itemId ?: "NA"), "pay_type" to (payType
                ?: "NA"), "salesource" to (salesource ?: "NA")) as Map<String, Any>)
    }

    /**
     * 购买点击统计
     */
    private fun trackPurchaseClick(itemId: String?, couponType: String?) {
        Analytics.logEventWithProperties("item_purchase_click", mapOf("spu_id" to spuId, "item_id" to itemId, "salesource" to salesource, "coupon_type" to (couponType ?: "NA")) as Map<String, Any>)
    }

    private fun trackPayFailure(itemId: String?, errorMessage: String?) {
        Analytics.logEventWithProperties("item_pay_fail", hashMapOf<String?, String?>("item_id" to (itemId ?: "NA"), "error_message" to (errorMessage
                ?: "NA")) as Map<String, Any>)
    }

    // 1 - loading; 2 - success; 3 - error
    fun getState() = state
    private fun setState(loading: Int) {
        state.value = loading
    }

    private fun refreshSelectedSgu() {
        // The first entry becomes the default and gets selected = true; a null or empty list
        // leaves the previous selection unchanged.
        val skuList = pageEntity.value?.sguInfoList
        if (!skuList.isNullOrEmpty()) {
            selectedSgu.value = skuList[0]
            updateSelectedItemId(skuList[0].itemId)
            selectedSgu.value?.selected = true
        }
    }
    fun getPageEntity(): MutableLiveData<PurchaseDetailPageEntity> {
        return pageEntity
    }

    /**
     * 支付数据，用于切换微信/支付宝显示
     */
    data class QrData(val isWechat: Boolean, val qr: String)

    private var payType: String? = null
    private var amount: Int? = null
    fun getChargeEvent() = chargeEvent

    private fun startPay(channel: String) {
        // Returns silently until loadDialogDetail has stored a detail, and in that case no loading
        // flag is set.
        dialogDetail ?: return
        payLoading.value = true
        payFinished.value = false

        // Sends the selected item id, which is "" if none is selected, together with the channel
        // and the detailSpuId from the last loaded page.
        repository.queryPurchaseByItem(getSelectedItemId(), channel, detailSpuId, { charge: JsonObject ->
            payFinished.value = true
            payLoading.value = false
            payType = channel
            // orderNo read here is what polling and buildAddressUrl use later; a missing key
            // leaves it null.
            orderNo = charge.get("order_no")?.asString
            amount = charge.get("amount")?.asInt

            when (channel) {
                "wx_pub_qr", "alipay_qr" -> {
                    // For QR channels, the credential object is keyed by the channel name, and a
                    // missing entry yields an empty QR string. Polling then starts at once with a
                    // fresh lastPayTime.
                    val wx = channel == "wx_pub_qr"
                    val typeName = if (wx) "wx_pub_qr" else "alipay_qr"
                    val qrUrl = charge.get("credential")?.asJsonObject?.get(typeName)?.asString
                    qrData.value = SingleUseValue(QrData(wx, qrUrl ?: ""))
                    lastPayTime = System.currentTimeMillis()
                    pollOrderStatus(false)
                }
                else -> {
                    // Other channels get the whole charge JSON as a string through chargeEvent,
                    // for the view to consume.
                    chargeEvent.value = SingleUseValue(charge.toString())
                }
            }
        }, {
            payFinished.value = true
            payLoading.value = false
            // Only a FormatErrorException shows its message; any other error just clears the
            // loading flags.
            if (it is FormatErrorException) {
                ToastUtils.showShortToast(it.error.msg, false)
            }
        })

        // The channel choice is logged as soon as the request is sent, whatever its outcome.
        trackChannelSelect(salesource, channelLabel(channel), getSelectedItemId())
    }

    private fun channelLabel(type: String?): String {
        // Maps channel codes to analytics labels; an unknown or null code gives "".
        return when (type) {
            "wx_pub_qr" -> "Wechat_Scanpay"
            "alipay_qr" -> "Alipay_ Scanpay"
            "wx" -> "Wechat"
            "alipay" -> "Alipay"
            else -> ""
        }
    }

    /**
     * 弹窗信息
     */
    fun loadDialogDetail() {
        val itemId = getSelectedItemId()
        if (itemId != null) {
            dialogLoading.value = true
            // On success, dialogDetail is stored and dialogReady is set to true. On failure, only
            // loading is cleared, and any earlier dialogDetail stays in place.
            repository.queryDialogDetail(itemId, { detail ->
                dialogDetail = detail
                dialogReady.value = true
                dialogLoading.value = false
            }, {
                dialogLoading.value = false
            })
        } else {
            this.dialogLoading.value = false
        }
    }


    fun getTipVisible(): MutableLiveData<Boolean> {
        return tipVisible
    }

    fun getHeadImageUrl(): MutableLiveData<String?> {
        return headImageUrl
    }
    fun getHeadImageListener():BannerBinding.BannerItemListener{
        return headImageListener
    }

    fun getSellable(): MutableLiveData<Boolean> {
        return sellable
    }

    companion object
}
