/*
 * Shows the purchase detail page for one product id and drives its login, purchase-dialog and
 * payment flow from view-model events. onCreate injects the routed extras, binds the layout, hands
 * the id and source to PurchaseDetailViewModel, registers the observers and then starts the first
 * load. Each observer turns one LiveData value into a view change: the loading or error state, a
 * countdown, a login or purchase dialog, a Ping++ payment launch, or a result toast. Payment
 * results come back through onActivityResult and are passed on to the view model.
 */
package com.alvetro.library.purchase.operation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import account.AccountCenter
import app.dialog6.PurchaseDialogFragment
import app.generated.PayResultDialog
import purchase.R
import app.livedata.SingleUseValue
import app.purchase.databinding.CouponItemBaseBinding
import app.viewmodel.PurchaseDetailViewModel
import app.model.ItemModel
import app.util6.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.provider.LoginService
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity
import com.pingplusplus.android.Pingpp
import unnamed.onThrottledClick
import user.listener.UserInfoListener

@Route(path = "/ggr_purchase/newactivity")
class PurchaseNewPageActivity : BaseActivity() {

    private lateinit var binding: CouponItemBaseBinding
    private lateinit var viewModel: PurchaseDetailViewModel

    /**
     * Filled from the "spu" extra by the inject call in onCreate, and null when the extra is
     * absent.
     */
    @Autowired(name = "spu")
    @JvmField
    var spuid: String? = null

    @Autowired(name = "source")
    @JvmField
    var source: String? = null

    /**
     * Holds the last dialog that was shown, so that a false ready signal or a payment result can
     * dismiss it.
     */
    private var purchaseDialog: PurchaseDialogFragment? = null
    private var loadingDialog: PayResultDialog? = null

    // 1: loading, 2: content ready, anything else: error
    private fun updateStatusView(status: Int) {
        // A status such as 0 or 3 falls into the else branch, which shows the error view; tapping
        // that view reloads the detail, as set up in observeViewModel.
        when (status) {
            1 -> {
                binding.superView.showLoading()
                binding.superView.visibility = View.VISIBLE
            }
            2 -> {
                binding.superView.visibility = View.GONE
                binding.superView.hideAllViews()
            }
            else -> {
                binding.superView.visibility = View.VISIBLE
                binding.superView.showError()
            }
        }
    }

    /**
     * Logs out any current session before calling login with the source, or an empty string if
     * there is none. runOnUiThread keeps the reload on the main thread whatever thread the
     * callback arrives on.
     */
    private fun requestLogin() {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // If no LoginService provider is found, both calls are skipped and nothing happens.
        loginService?.logout()
        loginService?.login("", source ?: "", "登录示例应用", object : UserInfoListener {
            override fun onUserInfo(userInfoEntity: UserInfoEntity) {
                runOnUiThread {
                    viewModel.loadPurchaseDetail()
                }
            }

            override fun onError(errorCode: Int) {
            }
        })
    }

    /**
     * Each observer is bound to this activity's lifecycle, so it only delivers while the activity
     * is started and is removed on destroy; viewModel and binding must already be assigned.
     */
    private fun observeViewModel() {
        viewModel.getPageEntity().observe(this) {
            onDetailChanged(it)
        }

        viewModel.getSelectedSgu().observe(this) {
            updateCountdown(it)
        }

        viewModel.getTipVisible().observe(this) {
            finishOnSignal(it)
        }

        viewModel.getSellable().observe(this) {
            handleLoginRequired(it)
        }

        viewModel.getDialogReady().observe(this) {
            showPurchaseDialog(it)
        }

        viewModel.getState().observe(this) {
            onStatusChanged(it)
        }

        viewModel.getHeadImageUrl().observe(this) {
            showMessage(it)
        }

        viewModel.getChargeEvent().observe(this) {
            obtainPayment(it)
        }

        viewModel.getFailEvent().observe(this) {
            onPayResult(it)
        }

        viewModel.getCancelEvent().observe(this) {
            showUnpaidToast(it)
        }

        viewModel.getSuccessEvent().observe(this) {
            toggleLoading(it)
        }

        binding.superView.setOnErrorClickListener {
            viewModel.loadPurchaseDetail()
        }

        binding.titleView.onThrottledClick {
            viewModel.refreshSellStatus()
        }
    }


    fun createViewModel(): PurchaseDetailViewModel {
        return ViewModelProvider(this).get(PurchaseDetailViewModel::class.java)
    }

    private fun onDetailChanged(pageEntity: PurchaseDetailPageEntity?) {

    }

    private fun updateCountdown(selected: PurchaseDetailPageEntity.SguInfo?) {
        // A null selection leaves the countdown as it is, and a null remaining time shows 0
        // seconds.
        selected?.let {
            binding.countdownView.setSecond(it.realCountDownTime() ?: 0L)
        }
    }

    private fun finishOnSignal(signal: Boolean) {
        if (signal == true) {
            finish()
        }
    }

    private fun handleLoginRequired(flag: Boolean) {
        // Only true starts the flow; for a guest, a successful login reloads the detail instead of
        // loading the dialog.
        if (flag == true) {
            // guests have to log in first
            if (AccountCenter.instance.isGuest) {
                requestLogin()
            } else {
                viewModel.loadDialogDetail()
            }
        }
    }

    private fun showPurchaseDialog(ready: Boolean) {
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws after the
        // activity state has been saved.
        if (ready) {
            purchaseDialog = PurchaseDialogFragment.newInstance(viewModel.getDialogDetail())
            purchaseDialog?.show(supportFragmentManager, "PurchaseNewFragmentDialog")
        } else {
            purchaseDialog?.dismissAllowingStateLoss()
        }
    }

    private fun onStatusChanged(status: Int) {
        updateStatusView(status)
    }

    private fun showMessage(message: String?) {
        // The head image URL value is opened through UriRouter; null is ignored.
        message?.let {
            UriRouter.navigateToUrl(this@PurchaseNewPageActivity, it)
        }
    }

    private fun obtainPayment(event: SingleUseValue<String>?) {
        // Only a non-null value from take() is passed to Pingpp.createPayment.
        event?.take()?.let {
            Pingpp.createPayment(this@PurchaseNewPageActivity, it)
        }
    }

    private fun onPayResult(event: SingleUseValue<Boolean>?) {
        event?.take()?.let {
            purchaseDialog?.dismissAllowingStateLoss()
            loadingDialog?.dismiss()
            // For example, a successful payment with physical == true shows the add-address toast,
            // opens the address web view and finishes after 1000 ms; false shows the failure toast
            // and keeps the page open.
            if (it) {
                if (viewModel.getDialogDetail()?.physical == true) {
                    ToastUtils.showToast("支付成功\n添加地址才能收到教具哦！")
                } else {
                    ToastUtils.showToast("支付成功\n请及时添加启蒙顾问哦！")
                }
                openInternalWebView()
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 1000)
            } else {
                ToastUtils.showToast("支付失败，请稍后查看订单状态")
            }
        }
    }

    private fun showUnpaidToast(event: SingleUseValue<Boolean>?) {
        // Only true shows the toast; false or null does nothing.
        if (event?.take() == true) {
            ToastUtils.showToast("没有完成支付，请重新点击按钮购买")
        }
    }

    private fun toggleLoading(event: SingleUseValue<Boolean>?) {
        event?.take()?.let {
            // true creates and shows a new PayResultDialog, false dismisses the one held in
            // loadingDialog.
            if (it) {
                loadingDialog = PayResultDialog(this@PurchaseNewPageActivity).apply {
                    show()
                }
            } else {
                loadingDialog?.dismiss()
            }
        }
    }

    private fun openInternalWebView() {
        // Opens the internal web view on the view model's address URL, with hideTopBar and
        // orientation both passed as the string "1".
        val router = ARouter.getInstance().build("/ggr_coremodel/internalwebviewactivity")
        router.withString("KEY_URL", viewModel.buildAddressUrl())
            .withString("hideTopBar", "1")
            .withString("orientation", "1")
            .navigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any extra that is missing reaches onPayResult as null. Request codes other than these
        // two are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val payResult = data?.extras?.getString("pay_result");
            val errorMsg = data?.extras?.getString("error_msg");
            val extraMsg = data?.extras?.getString("extra_msg");
            viewModel.onPayResult(payResult, errorMsg, extraMsg)
        } else if (requestCode == 5) {
            viewModel.onPayPending()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject must run before setSpuId and setSalesource, or they would receive null fields.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.ggr_purchase_info_new)
        viewModel = createViewModel()
        viewModel.setSpuId(spuid)
        viewModel.setSalesource(source)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // The item model starts with an empty list bound to the view model.
        binding.setItem(ItemModel(emptyList(), viewModel))
        observeViewModel()
        viewModel.loadPurchaseDetail()
    }

    override fun onResume() {
        super.onResume()
        // Tracks a view on each resume, but only once a selected item id exists; an empty id
        // tracks nothing.
        viewModel.getSelectedItemId().let {
            if (it.isNotEmpty()) {
                viewModel.trackPurchaseView()
            }
        }

    }

}
