package com.alvetro.library.purchase

import account.AccountCenter
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.generated.PayResultDialog
import app.generated.PaymentViewModel
import app.generated.PurchaseDialogFragment
import app.livedata.SingleUseValue
import app.log.Logger
import app.order3.OrderLogger
import app.util6.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.http.data.BuyInfo
import com.alvetro.library.coremodel.http.data.PurchaseInfo
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.provider.LoginService
import com.alvetro.library.coremodel.util.GsonUtils
import com.alvetro.library.coremodel.web.InternalWebViewActivity
import com.alvetro.library.coremodel.web.dwebview.WebViewCallback
import com.pingplusplus.android.Pingpp
import org.json.JSONObject
import router.RouteManager
import user.listener.UserInfoListener

@Route(path = "/ggr_purchase/webviewpurchaseactivity")
open class WebViewPurchaseActivity : InternalWebViewActivity() {
    /**
     * Assigned only in observeViewModel, which onCreate calls, so onActivityResult and the JS
     * bridge methods rely on onCreate having run first.
     */
    lateinit var viewModel: PaymentViewModel
    /**
     * Holds the dialog most recently created from purchaseInfoData; finishPurchase dismisses it
     * with state loss allowed.
     */
    private var paymentDialog: PurchaseDialogFragment? = null
    /**
     * The page callback from the latest purchase call; finishPurchase completes it whatever the
     * outcome.
     */
    var purchaseHandler: WebViewCallback<String>? = null
    /**
     * Stored only after pay has parsed a charge with a non-blank order number; finishPurchase
     * later completes or fails it, and cancelEvent cancels it.
     */
    var payHandler: WebViewCallback<String>? = null

    /**
     * Created on first use; the paymentSuccess and dismissEvent observers show and dismiss it.
     */
    private val helper: PayResultDialog by lazy {
        PayResultDialog(this)
    }

    /**
     * Subclasses override this to change the flag given to PurchaseDialogFragment.newInstance.
     */
    protected open val isLoginRequired: Boolean
        get() = false

    /**
     * Open so subclasses can supply their own view model; ViewModelProvider(this) returns the same
     * instance for this activity across configuration changes.
     */
    open fun createViewModel(): PaymentViewModel {
        return ViewModelProvider(this).get(PaymentViewModel::class.java)
    }

    /**
     * Each LiveData carries a SingleUseValue, and each observer acts only when take() yields a
     * non-null value.
     */
    private fun observeViewModel() {
        viewModel = createViewModel()
        viewModel.purchaseInfoData.observe(
            this,
            Observer { singalUse ->
                singalUse.take()?.also {
                    // The reference is replaced with a dialog built from the emitted purchase
                    // info.
                    paymentDialog =
                        PurchaseDialogFragment.newInstance(it, isLoginRequired)
                    paymentDialog?.show(
                        supportFragmentManager,
                        PurchaseDialogFragment.getTag()
                    )
                }
            })

        // A true value shows the result dialog and a false value dismisses it.
        viewModel.paymentSuccess.observe(
            this,
            Observer { singleUse -> singleUse.take()?.also { needCheck -> if (needCheck) helper.show() else helper.dismiss() } })

        // The emitted boolean is passed on as needCheck, so it decides whether the pay callback
        // completes or fails.
        viewModel.dismissEvent.observe(
            this,
            Observer { singleUse ->
                singleUse.take()?.also {
                    helper.dismiss()
                    finishPurchase(it)
                }
            }
        )

        viewModel.errorMessage.observe(
            this,
            Observer { singleUse ->
                singleUse.take()?.also {
                    // Request code 5 is matched by onActivityResult, which then calls
                    // finishPayment.
                    RouteManager.getInstance().build("/ggr_order/confirmAddress")
                        .withString("order_id", it).navigation(this, 5)
                }
            }
        )

        viewModel.chargeJson.observe(
            this,
            Observer { singleUse ->
                singleUse.take()?.also {
                    // The payment SDK reports its outcome back through onActivityResult with
                    // Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(this, it)
                }
            }
        )

        viewModel.cancelEvent.observe(
            this,
            Observer { singleUse ->
                singleUse.take()?.also {
                    // Only true cancels the pay callback; false is ignored.
                    if (it) {
                        payHandler?.cancel()
                    }
                }
            }
        )
    }

    /**
     * For example, needCheck false completes purchaseHandler but sends "purchaseFail" to
     * payHandler.
     */
    open fun finishPurchase(needCheck: Boolean) {
        paymentDialog?.dismissAllowingStateLoss()
        purchaseHandler?.complete()
        if (needCheck) {
            payHandler?.complete()
        } else {
            payHandler?.onFailure("purchaseFail")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            Pingpp.REQUEST_CODE_PAYMENT -> {
                // Safe calls mean a missing intent or missing extras pass nulls on to
                // handlePayResult.
                val result = data?.extras?.getString("pay_result")
                val errorMsg = data?.extras?.getString("error_msg")
                val extraMsg = data?.extras?.getString("extra_msg")
                viewModel.handlePayResult(result, errorMsg, extraMsg)
            }

            // returned from the address confirmation page
            5 -> {
                viewModel.finishPayment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bridge object is registered with a null name, and its pay and purchase methods
        // depend on viewModel being set by the next line.
        addJsInterface(PurchaseWebViewJs(), null)
        observeViewModel()
    }

    /**
     * Inner so the bridge can reach the activity's viewModel, handlers and web view.
     */
    inner class PurchaseWebViewJs : InternalWebViewActivity.JsBridge() {
        @JavascriptInterface
        fun pay(msg: Any, handler: WebViewCallback<String>) {
            // For a guest, the account is logged out and login started; on success cookies are
            // synced and the page reloaded, and handler gets no reply in this branch.
            if (AccountCenter.instance.isGuest) {
                RouteManager.getInstance().navigation(LoginService::class.java)?.apply {
                    logout()
                    login(
                        "Center",
                        "H5",
                        "手机号登录",
                        object : UserInfoListener {
                            override fun onUserInfo(userInfoEntity: UserInfoEntity) {
                                runOnUiThread {
                                    syncCookies()
                                    getWebView()?.reload()
                                }
                            }

                            // Login errors are ignored, so the page's handler is not answered.
                            override fun onError(error: Int) {

                            }
                        }
                    )
                }
            } else {
                runOnUiThread {
                    // If the message does not parse or has no charge, the code logs, reports,
                    // shows a toast and fails the handler with "purchaseFail".
                    val buyData = GsonUtils.parseJson(
                        msg.toString(),
                        BuyInfo::class.java
                    )
                    val chargeJson = buyData?.charge
                    if (chargeJson == null) {
                        Logger.warn("BaseActivity", "order Buy Info isNull")
                        OrderLogger.reportOrderInfoNull(msg.toString())
                        ToastUtils.showToast("订单信息异常")
                        handler.onFailure("purchaseFail")
                        return@runOnUiThread
                    }
                    // For example, a charge of {"order_no":"A1"} gives "A1", while a charge
                    // without order_no gives null and fails.
                    var orderId =
                        JSONObject(chargeJson).opt("order_no")?.toString()
                    if (orderId.isNullOrBlank()) {
                        Logger.warn("BaseActivity", "orderNo isNullOrBlank")
                        OrderLogger.reportOrderNoBlank(msg.toString())
                        ToastUtils.showToast("订单号异常")
                        handler.onFailure("purchaseFail")
                    } else {
                        // The order id is stored before the charge is posted, so the chargeJson
                        // observer launches payment for an order the view model already knows.
                        viewModel.updateOrderId(orderId)
                        viewModel.chargeJson.postValue(SingleUseValue(chargeJson))
                        payHandler = handler
                    }
                }
            }
        }

        @JavascriptInterface
        fun purchase(msg: Any, handler: WebViewCallback<String>) {
            // This is the same guest flow as pay, except that the first login argument is "H5"
            // instead of "Center".
            if (AccountCenter.instance.isGuest) {
                RouteManager.getInstance().navigation(LoginService::class.java)?.apply {
                    logout()
                    login(
                        "H5",
                        "H5",
                        "手机号登录",
                        object : UserInfoListener {
                            override fun onUserInfo(userInfoEntity: UserInfoEntity) {
                                runOnUiThread {
                                    syncCookies()
                                    getWebView()?.reload()
                                }
                            }

                            override fun onError(error: Int) {

                            }
                        }
                    )
                }
            } else {
                runOnUiThread {
                    // The parsed info may be null and is passed to setPurchaseInfo without a
                    // check; handler is kept so that finishPurchase can complete it.
                    val purchaseInfo: PurchaseInfo? =
                        GsonUtils.parseJson(msg.toString(), PurchaseInfo::class.java)
                    viewModel.setPurchaseInfo(purchaseInfo)
                    purchaseHandler = handler
                }
            }
        }
    }
}
