/*
 * Runs the one-step login in two stages. startLogin drives ShanYanLoginManager's flow, with an
 * optional loading dialog. handleLoginResult sends the flow's result string to the server, using
 * flashLogin or bindFlash depending on the type. The returned user is recorded with
 * AccountCenterProxy, and then VIP data is fetched and recorded as well. The shared loadingDialog
 * and shanYanType fields link the calls: startLogin owns the dialog, and handleLoginResult sets
 * the type that the asynchronous callbacks read later.
 */
package com.alvetro.library.onboarding.mgr

import account.AccountCenterProxy
import app.activity.ActivityStackManager
import app.di.ApiService
import app.di.ServiceHub
import app.util6.AppContext
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.util.GsonUtils
import com.alvetro.library.coremodel.util.RequestBodyHelper
import com.alvetro.library.onboarding.LoginFailureCallback
import com.alvetro.library.onboarding.LoginSourceCallback
import com.alvetro.library.onboarding.LoginSuccessCallback
import app.dialog5.LoadingDialog
import io.reactivex.Observable
import loading.LoadingHelper
import app.log.Logger
import app.http.RxLoading

class OneStepLoginManager {

    companion object {
        /**
         * Single shared instance, so the fields below are shared by every caller.
         */
        val instance = OneStepLoginManager()
    }

    /**
     *@param onCancel:用户点击取消一键登录会进入的回调
     *@param useProgress: 登录流程是否会显示转圈圈
     * */
    fun startLogin(
        type: ShanYanType,
        onSuccess: (token: String) -> Unit,
        onFail: () -> Unit,
        onCancel: (() -> Unit)? = null,
        useProgress: Boolean = true
    ) {
        // The dialog needs an Activity, so it appears only when the activity stack has a current
        // activity; otherwise login proceeds without one.
        if (useProgress) {
            val topActivity =
                ActivityStackManager.getInstance().currentActivity
            topActivity?.let {
                // Dismissing the previous dialog first keeps repeated calls from stacking dialogs,
                // since the field holds only one reference.
                loadingDialog?.dismiss()
                loadingDialog = LoadingDialog(it)
                loadingDialog?.show()
            }
        }
        // The first callback passes the result string to onSuccess; only the third and fourth
        // callbacks dismiss the dialog, the third then runs onCancel, and both the second and
        // fourth report onFail.
        ShanYanLoginManager.getInstance().startLogin(AppContext.context, type, { code, result ->
            Logger.debug("WelcomeFragment", "code:%s", code)
            onSuccess(result)
        }, {
            onFail()
        }, {
            loadingDialog?.dismiss()
            onCancel?.invoke()
        }, {
            loadingDialog?.dismiss()
            onFail()
        })
    }

    private var loadingDialog: LoadingDialog? = null

    /**
     * Written by handleLoginResult and read inside the subscribe callbacks when a request
     * finishes, so it holds the type of the most recent call at that moment.
     */
    private var shanYanType: ShanYanType? = null

    fun handleLoginResult(
        loginSuccessCallback: LoginSuccessCallback?,
        loginFailureCallback: LoginFailureCallback?,
        loginSourceCallback: LoginSourceCallback?,
        result: String,
        type: ShanYanType
    ) {
        shanYanType = type
        // Only LOGIN_NORMAL goes to flashLogin; every other type goes to loginOneStep and its
        // bindFlash endpoint, with the same callbacks and result.
        when (type) {
            ShanYanType.LOGIN_NORMAL -> loginNormal(
                loginSuccessCallback,
                loginFailureCallback,
                loginSourceCallback,
                result
            )
            else -> loginOneStep(
                loginSuccessCallback,
                loginFailureCallback,
                loginSourceCallback,
                result
            )
        }
    }

    private fun loginNormal(
        loginSuccessCallback: LoginSuccessCallback?,
        loginFailureCallback: LoginFailureCallback?,
        loginSourceCallback: LoginSourceCallback?,
        result: String?
    ) {
        Logger.debug("WelcomeFragment", "onShanLoginSuccess")
        // If fromJsonToMap returns null, an empty map is used, so the request still goes out
        // carrying only appId.
        val realParams = GsonUtils.fromJsonToMap(result) ?: mutableMapOf()
        realParams["appId"] = "YOUR_APP_ID"
        // Order: log in, record the user, fetch VIP, record VIP data when present, then re-emit
        // the login user; an error at any step skips the rest and lands in the error handler.
        ServiceHub.lazyInstance.getService(ApiService::class.java)
            .flashLogin(RequestBodyHelper.toRequestBody(realParams))
            .doOnNext { userInfo ->
                AccountCenterProxy.onLoginSuccess(userInfo)
            }.flatMap { userInfo ->
                ServiceHub.lazyInstance.getService(ApiService::class.java).getVip().doOnNext {
                    // A VIP response without data is skipped and does not stop the chain.
                    it.data?.let { vip ->
                        AccountCenterProxy.onVipUpdate(vip)
                    }
                }.flatMap {
                    // Replaces the VIP response with the user from the login step, so subscribers
                    // receive the UserInfoEntity from flashLogin rather than the VIP payload.
                    Observable.create<UserInfoEntity> { emitter ->
                        if (!emitter.isDisposed) {
                            emitter.onNext(userInfo)
                        }
                    }
                }
            }.compose(RxLoading.loadingTransformer(false))
            .subscribe({ data ->
                loginSuccessCallback?.onLoginSuccess(
                    "OneStepSuccess",
                    "Mobile",
                    "True",
                    data,
                    shanYanType
                )
                // The success callback gets the fixed labels OneStepSuccess, Mobile and True plus
                // the user; the loading indicator is hidden after it returns.
                LoadingHelper.getInstance().hide()
            }, { e ->
                LoadingHelper.getInstance().hide()
                // LoadingHelper is hidden before these callbacks here, so the failure handlers run
                // with the indicator already gone; loginOneStep hides it after them instead.
                loginSourceCallback?.onLoginEvent(
                    "OneStepFail",
                    shanYanType
                )
                // e.message can be null and is passed on as is.
                loginFailureCallback?.onLoginFailure(
                    "OneStepFail",
                    "Mobile",
                    "True",
                    e.message,
                    shanYanType
                )
            })
    }

    /**
     * 一键登录
     */
    private fun loginOneStep(
        loginSuccessCallback: LoginSuccessCallback?,
        loginFailureCallback: LoginFailureCallback?,
        loginSourceCallback: LoginSourceCallback?,
        result: String?
    ) {
        Logger.debug("WelcomeFragment", "onShanLoginSuccess")
        val realParams = GsonUtils.fromJsonToMap(result) ?: mutableMapOf()
        realParams["appId"] = "YOUR_APP_ID"
        // Same chain as loginNormal, including the user recording, VIP update and re-emission;
        // only the first request differs, bindFlash instead of flashLogin.
        ServiceHub.lazyInstance.getService(ApiService::class.java)
            .bindFlash(RequestBodyHelper.toRequestBody(realParams))
            .doOnNext { userInfo ->
                AccountCenterProxy.onLoginSuccess(userInfo)
            }.flatMap { userInfo ->
                ServiceHub.lazyInstance.getService(ApiService::class.java).getVip().doOnNext {
                    // A VIP response without data is skipped here too, and the login user is still
                    // emitted.
                    it.data?.let { vip ->
                        AccountCenterProxy.onVipUpdate(vip)
                    }
                }.flatMap {
                    Observable.create<UserInfoEntity> { emitter ->
                        if (!emitter.isDisposed) {
                            emitter.onNext(userInfo)
                        }
                    }
                }
            }.compose(RxLoading.loadingTransformer(false))
            .subscribe({ data ->
                loginSuccessCallback?.onLoginSuccess(
                    "OneStepSuccess",
                    "Mobile",
                    "True",
                    data,
                    shanYanType
                )
                // Hidden after the success callback returns, matching loginNormal's success order.
                LoadingHelper.getInstance().hide()
            }, { e ->
                loginSourceCallback?.onLoginEvent(
                    "OneStepFail",
                    shanYanType
                )
                // Reports the same OneStepFail label and field values as loginNormal, with
                // e.message possibly null.
                loginFailureCallback?.onLoginFailure(
                    "OneStepFail",
                    "Mobile",
                    "True",
                    e.message,
                    shanYanType
                )
                // Hidden last, after both failure callbacks have run.
                LoadingHelper.getInstance().hide()
            })
    }
}
