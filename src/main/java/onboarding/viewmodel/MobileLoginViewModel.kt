/*
 * Drives SMS code requests and password, WeChat and phone-binding sign-in for an onboarding
 * screen, with a consent flag set by a checkbox listener. loginWithPassword and bindPhone send
 * nothing until that flag is true. Login and binding share one Rx chain: authenticate, record the
 * user with AccountCenterProxy, fetch membership data and record it, then re-emit the original
 * user info under a loading indicator. WeChat login gets an auth code from the WeChat SDK, feeds
 * it into loginWithPassword and announces the outcome on RxBus as a LoginEvent. Each request shows
 * a toast on failure and reports back through caller-supplied callbacks.
 */
package onboarding.viewmodel

import android.annotation.SuppressLint
import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountCenterProxy
import account.AccountCenterProxyV2
import app.device2.InstalledAppChecker
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.livedata.BooleanLiveData
import app.livedata.SingleLiveEvent
import app.log.Logger
import app.util6.ToastUtils
import app.wechat.AuthCallback
import app.wechat.WxApiManager
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.BindEntity
import com.alvetro.library.coremodel.http.data.LoginParamEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.util.ErrorInfoConsumer
import com.alvetro.library.coremodel.util.RequestBodyHelper
import com.kingja.rxbus2.RxBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import event.LoginEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.Observable

class MobileLoginViewModel: ViewModel(){
    companion object MobileLoginCompanion{
    }

    /**
     * Handed out to observers through getLoginSuccessEvent.
     */
    private var loginSuccessEvent = SingleLiveEvent<Void>()
    /**
     * Consent flag that starts false, so logins and bindings are refused until onAgreementChecked
     * sets it true.
     */
    private var agreed: Boolean = false
    val isAgreed get() = agreed
    /**
     * Set to true whenever a login or binding is tried without consent. Nothing here resets it to
     * false.
     */
    val agreementMissing = BooleanLiveData<Boolean>()

    // 政策协议勾选状态
    fun onAgreementChecked(view: CompoundButton, isChecked: Boolean) {
        // The view argument is ignored and only the checked state is kept, so unchecking the box
        // again blocks later logins.
        agreed = isChecked
    }

    /**
     * Sends the code request with typ passed through unchanged while RxLoading shows a loading
     * indicator. The success callback gets the raw BaseEntity without any status check here.
     */
    @SuppressLint("CheckResult")
    //获取验证码
    fun requestSms(mobile: String,
                   typ: String,
                   success: (BaseEntity<Unit>) -> Unit,
                   error: (Throwable) -> Unit) {
        ServiceHub.instance.getService(ApiService::class.java).sendSms(mobile, typ)
            .compose(RxLoading.loadingTransformer(true))
            .subscribe({
                    success(it)
               },
                object : ErrorInfoConsumer<Throwable>(){
                    override fun accept(t: Throwable) {
                        Logger.warn("MobileLoginViewModel", "[requestSms] error")
                        super.accept(t)
                        ToastUtils.showToast(getMessage())
                        error(t)
                    }
                })
    }

    /**
     * Follows the same flow as requestSms but calls checkSmsAwareness. Errors are handled the same
     * way, under the same log text.
     */
    @SuppressLint("CheckResult")
    fun requestSmsVoice(mobile: String,
                   typ: String,
                   success: (BaseEntity<Unit>) -> Unit,
                   error: (Throwable) -> Unit) {
        ServiceHub.instance.getService(ApiService::class.java).checkSmsAwareness(mobile, typ)
            .compose(RxLoading.loadingTransformer(true))
            .subscribe({
                    success(it)
               },
                object : ErrorInfoConsumer<Throwable>(){
                    override fun accept(t: Throwable) {
                        Logger.warn("MobileLoginViewModel", "[requestSms] error")
                        super.accept(t)
                        ToastUtils.showToast(getMessage())
                        error(t)
                    }
                })
    }

    fun loginWithWeChat() {
        // Stops with a toast when WeChat is not installed, so no auth request is made.
        if (!InstalledAppChecker.instance.isWeChatInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端")
            return
        }

        WxApiManager.createAuthRequester().requestAuth(object : AuthCallback {
            override fun onAuthResult(resp: BaseResp) {
                // Cancel and denial show a failure toast. Any other error code matches no branch,
                // so nothing happens and no LoginEvent is posted.
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL,
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        ToastUtils.showToast("登录失败")
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        // On ERR_OK the response is cast to SendAuth.Resp to read the code, which
                        // is passed as the password with type "wechatcode" and user "wechat". The
                        // consent check in loginWithPassword still applies, so without consent
                        // only agreementMissing fires and no LoginEvent is posted.
                        val code = (resp as SendAuth.Resp).code
                        loginWithPassword("wechatcode", "wechat", code,
                            {
                                // Here this is the AuthCallback object, not the ViewModel, so it
                                // becomes the event's source.
                                RxBus.getDefault().post(LoginEvent(this, true, it))
                            },
                            {
                                // Failure posts a LoginEvent with false and no user, and the error
                                // message string is dropped.
                                RxBus.getDefault().post(LoginEvent(this, false, null))
                            })
                    }
                }
            }
        })
    }

    fun getLoginSuccessEvent(): SingleLiveEvent<Void> = loginSuccessEvent

    fun loginWithPassword(type: String, user: String, password: String,
                          onSuccess: (UserInfoEntity) -> Unit,
                          onError: (String) -> Unit) {
        // When not agreed, nothing is sent and agreementMissing is set to true instead.
        if (agreed) {
            val loginParams = LoginParamEntity(type, user, password)
            // The authUser result is recorded with AccountCenterProxy before the membership fetch
            // starts. So the account stays updated even if getVip then fails and onError fires.
            ServiceHub.instance.getService(ApiService::class.java)
                .authUser(RequestBodyHelper.toRequestBody(loginParams))
                .doOnNext {
                    AccountCenterProxy.onLoginSuccess(it)
                }
                .flatMap {userInfo ->
                    //刷新会员信息
                    ServiceHub.instance.getService(ApiService::class.java).getVip()
                        .doOnNext {
                            // Membership data is recorded only when it is non-null. A null value
                            // still lets the chain go on.
                            it.data?.let {vipEntity->
                                AccountCenterProxy.onVipUpdate(vipEntity)
                            }
                        }
                        .flatMap {
                            // Re-emits the authUser result instead of the membership response, so
                            // subscribers get the user info. The disposed check skips emitting
                            // once the chain has been cancelled.
                            Observable.create<UserInfoEntity> {
                                if (!it.isDisposed) {
                                    it.onNext(userInfo)
                                    it.onComplete()
                                }
                            }
                        }
                }
                .compose(RxLoading.loadingTransformer(true))
                .subscribe(
                    {
                        // A null result is dropped. The V2 account update runs on the IO
                        // dispatcher, and onSuccess is called only after it returns.
                        it?.let { userInfoEntity ->
                            viewModelScope.launch {
                                withContext(Dispatchers.IO) {
                                    AccountCenterProxyV2.onLoginSuccess(userInfoEntity)
                                }
                                // Runs back on viewModelScope's main dispatcher after the IO work.
                                // It is skipped if the ViewModel is cleared first, because
                                // withContext then throws cancellation.
                                onSuccess(userInfoEntity)
                            }
                        }
                    },
                    object : ErrorInfoConsumer<Throwable>(){
                        override fun accept(t: Throwable) {
                            // Toasts the message and passes the same string to onError, whereas
                            // the SMS methods pass the throwable.
                            super.accept(t)
                            ToastUtils.showToast(getMessage())
                            onError(getMessage())
                        }
                    }
                )
        } else {
            agreementMissing.setValue(true)
        }
    }

    //绑定手机号登录
    fun bindPhone(phone: String, code: String,
                  onSuccess: (UserInfoEntity) -> Unit,
                  onError: (String) -> Unit){
        // Same chain as loginWithPassword with bindMobile in place of authUser. On success,
        // onSuccess is called directly, with no AccountCenterProxyV2 update and no coroutine.
        if (agreed) {
            val bindParams = BindEntity(phone, code)
            ServiceHub.instance.getService(ApiService::class.java)
                .bindMobile(RequestBodyHelper.toRequestBody(bindParams))
                .doOnNext {
                    AccountCenterProxy.onLoginSuccess(it)
                }
                .flatMap {userInfo ->
                    //刷新会员信息
                    ServiceHub.instance.getService(ApiService::class.java).getVip()
                        .doOnNext {
                            it.data?.let {vipEntity->
                                AccountCenterProxy.onVipUpdate(vipEntity)
                            }
                        }
                        .flatMap {
                            Observable.create<UserInfoEntity> {
                                if (!it.isDisposed) {
                                    it.onNext(userInfo)
                                    it.onComplete()
                                }
                            }
                        }
                }
                .compose(RxLoading.loadingTransformer(true))
                .subscribe({
                        // A null result is dropped without calling either callback.
                        it?.let(onSuccess)
                    },
                    object : ErrorInfoConsumer<Throwable>(){
                        override fun accept(t: Throwable) {
                            super.accept(t)
                            ToastUtils.showToast(getMessage())
                            onError(getMessage())
                        }
                    }
                )
        } else {
            // Without consent nothing is sent and only agreementMissing is set.
            agreementMissing.setValue(true)
        }
    }
}
