/*
 * A fragment screen where a user types a redeem code and submits it. The submit button is enabled
 * only while the input is not blank. Tapping it hides the keyboard, then either starts the
 * one-step login or bind-phone flow for guests or posts the code directly. A successful redemption
 * shows the server's message and refreshes VIP info. A finished login posts a BindPhoneEvent over
 * RxBus, which this fragment receives while registered. That event sets bindPhoneRequested, so the
 * later VIP refresh also shows a binding toast. The RxBus registration and the view fields live
 * only between onViewCreated and onDestroyView.
 */
package com.alvetro.library.parentcenter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.analytics2.GuaReadingLogger
import analytics.logEventByProto
import app.util6.ToastUtils
import account.AccountCenter
import account.AccountCenterProxy
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.JsonObject
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.coremodel.util.ErrorInfoConsumer
import com.alvetro.library.onboarding.LoginSuccessCallback
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.library.onboarding.mgr.OneStepLoginManager
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import event.BindPhoneEvent
import event.LoginPageEvent
import event.LoginStateEvent
import event.VipUpdateEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class RedeemCodeFragment : BaseFragment(), LoginSuccessCallback {
    /**
     * Set only by receiveBindPhoneEvent and never reset, so once a bind has happened, every later
     * VIP refresh in this fragment also shows a binding toast.
     */
    private var bindPhoneRequested: Boolean = false

    private fun bindPhoneOrRedeem() {
        // Guests must log in or bind a phone first, and only logged-in users post the code. After
        // login the code is not submitted automatically.
        if (AccountCenter.instance.isGuest) {
            OneStepLoginManager.instance
                .apply {
                    // Writes the source onto the shared enum entry before startLogin reads it. The
                    // same 500002 is passed as "code" to the bind-phone route below.
                    ShanYanType.LOGIN_DIALOG_BOTTOM.source = 500002
                }
                .startLogin(ShanYanType.LOGIN_DIALOG_BOTTOM, {
                    // Passes this fragment as the login callback, so a successful one-step login
                    // ends in onLoginSuccess here.
                    OneStepLoginManager.instance.handleLoginResult(
                        this,
                        null,
                        null,
                        it,
                        ShanYanType.LOGIN_DIALOG_BOTTOM
                    )
                }, {
                    ARouter.getInstance().build("/ggr_onboarding/bindPhoneActivity").withInt("code", 500002)
                        .navigation(AppInitializer.getApplication())
                }, {
                    GuaReadingLogger.logEventByProto {
                        // "true".toBoolean() evaluates to true, so the event always records
                        // one-step login with the RedeemCode source.
                        this.mobileBindingViewBuilder.setOneStepLogin("true".toBoolean())
                        this.mobileBindingViewBuilder.setSource(MobileLoginType.RedeemCode.name)
                    }
                })
        } else {
            submitRedeemCode()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.pc_fragment_redeem, container, false)
    }

    override fun onDestroyView() {
        // The views are nulled before super.onDestroyView. The RxBus unregister matches the
        // register in onViewCreated, so no BindPhoneEvent arrives after the view is gone.
        clearSyntheticViews()
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
        titleView?.text = "兑换码使用"
        RxBus.getDefault().register(this)
        backButton?.setOnClickListener { onBackClicked(it) }
        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null editable leaves the button state unchanged. Whitespace-only input such as
                // "   " counts as blank and disables submit.
                if (editable != null) {
                    if (editable.isNotBlank()) {
                        submitButton?.setStatus(true)
                    } else {
                        submitButton?.setStatus(false)
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // ignore
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // ignore
            }
        })
        submitButton?.setOnClickListener { onSubmitClicked(it) }
        // 默认不可用
        submitButton?.setStatus(false)
    }

    private fun onBackClicked(ignore: View) {
        activity?.onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        KeyboardUtils.hideSoftInput(view)
        bindPhoneOrRedeem()
    }

    private fun fetchVipInfo() {
        // The map step runs on the io scheduler, so cacheVipInfo's account update and event post
        // happen off the main thread. Only the result handlers switch back to main.
        ServiceHub.getLazyInstance().getService(ApiService::class.java).getVip()
            .compose(RxLoading.loadingTransformer(false))
            .observeOn(Schedulers.io())
            .map { t: BaseEntity<VipEntity> -> cacheVipInfo(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                onVipInfoLoaded(t)
            }, { t -> onVipInfoError(t) })
    }

    private fun onVipInfoLoaded(entity: BaseEntity<VipEntity>) {
        // Toasts appear only after a bind. Outside that flow the refresh just updates the cached
        // VIP state.
        if (bindPhoneRequested) {
            val data = entity.data as VipEntity?
            if (data?.vip == true) {
                ToastUtils.showToast("已登录到已有账号")
            } else if (data?.vip == false) {
                ToastUtils.showToast("绑定成功")
            }
            // Covers both a null data object and a null vip flag, so a bind with unknown VIP state
            // still reports success.
            if (data?.vip == null) ToastUtils.showToast("绑定成功")
        }
    }

    /**
     * A failed VIP fetch still reports binding success when a bind was requested, because the bind
     * itself already finished.
     */
    private fun onVipInfoError(ignore: Throwable?) {
        if (bindPhoneRequested) {
            ToastUtils.showToast("绑定成功")
        }
    }

    /**
     * Pushes non-null VIP data to the account center and broadcasts VipUpdateEvent(true). Null
     * data passes through unchanged, and the entity is returned as is for the subscriber.
     */
    private fun cacheVipInfo(it: BaseEntity<VipEntity>): BaseEntity<VipEntity> {
        (it.data as VipEntity?)?.let {
            AccountCenterProxy.onVipUpdate(it)
            RxBus.getDefault().post(VipUpdateEvent(true))
        }
        return it
    }

    private fun submitRedeemCode() {
        val params = HashMap<String, String>()
        // Strips every space, so "AB12 CD34" is sent as "AB12CD34". A missing view or text is sent
        // as an empty code.
        val realCode = codeInput?.text?.toString()?.replace(" ", "") ?: ""
        params["code"] = realCode
        ServiceHub.getLazyInstance().getService(ApiService::class.java)
            .exchangeRedeem(params)
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({
                onRedeemSuccess(it)
            }, RedeemCodeErrorHandler())
    }

    private fun onRedeemSuccess(resp: BaseEntity<JsonObject>) {
        // Without a successMsg nothing is logged, shown or refreshed. channel may be null and is
        // passed to the tracker as it is.
        val successMsg = (resp.data as JsonObject?)?.get("successMsg")?.asString
        if (successMsg != null) {
            val channel = (resp.data as JsonObject?)?.get("channel")?.asString
            ParentCenterTracker.logRedeemResult("Success", successMsg, channel)
            ToastUtils.showShortToast(successMsg, true)
            fetchVipInfo()
        }
    }

    /**
     * Every parameter is ignored. The three events are broadcast, and BindPhoneEvent returns to
     * receiveBindPhoneEvent if this fragment is still registered.
     */
    override fun onLoginSuccess(source: String?, way: String, oneStep: String, userInfo: UserInfoEntity?, loginType: ShanYanType?) {
        RxBus.getDefault().post(BindPhoneEvent())
        RxBus.getDefault().post(LoginStateEvent(false))
        RxBus.getDefault().post(LoginPageEvent(false))
    }

    /**
     * Invoked by RxBus for any BindPhoneEvent while this fragment is registered, including ones
     * posted by other screens.
     */
    @Subscribe
    fun receiveBindPhoneEvent(event: BindPhoneEvent) {
        bindPhoneRequested = true
        fetchVipInfo()
    }

    private class RedeemCodeErrorHandler : ErrorInfoConsumer<Throwable>() {
        override fun accept(t: Throwable) {
            super.accept(t)
            // Message and code are read after the base consumer's accept has handled t. A null
            // message skips both the failure log and the toast.
            val msg = this.getMessage()
            if (msg != null) {
                ParentCenterTracker.logRedeemResult("Fail", msg)
                when (this.getCode()) {
                    // Code 10400 gets a fixed invalid-code toast, and every other code shows the
                    // message returned by the base consumer.
                    10400 -> ToastUtils.showShortToast("该兑换码无效", false)
                    else -> ToastUtils.showShortToast(msg, false)
                }
            }
        }
    }

    companion object {
        fun newInstance() = RedeemCodeFragment()
    }

    private var titleView: TextView? = null
    private var backButton: ImageView? = null
    private var codeInput: EditText? = null
    private var submitButton: CustomWithStatusTextView? = null

    /**
     * Drops the view references so the fragment holds no destroyed views, and every use afterwards
     * sees null.
     */
    private fun clearSyntheticViews() {
        titleView = null
        backButton = null
        codeInput = null
        submitButton = null
    }

    /**
     * Looks up the views by id from the inflated layout. onViewCreated must call this before it
     * touches any of the four fields.
     */
    private fun initSyntheticViews(view: View) {
        titleView = view.findViewById(R.id.tv_title)
        backButton = view.findViewById(R.id.iv_back)
        codeInput = view.findViewById(R.id.et_code)
        submitButton = view.findViewById(R.id.tv_submit)
    }
}
