/*
 * Opens a one-key phone login page through OneKeyLoginManager and turns its two result listeners
 * into analytics events and caller callbacks. startLogin, reached through the getInstance
 * singleton, first sets a page theme chosen by the ShanYanType, then opens the page with one
 * listener for the page opening and one for the login result. The page listener logs a view or a
 * failure through OnboardingLogger and runs the optional page callbacks. The login listener logs a
 * click unless the user cancelled, then runs the success callback, or on other failures runs the
 * error callback and closes the page.
 */
package com.alvetro.library.onboarding.mgr

import analytics.EventLogger
import analytics.logEventByProto
import android.content.Context
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.blankj.utilcode.util.ActivityUtils
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.library.onboarding.ShanYanResultCode
import app.log.Logger
import app.onboarding.login.LoginUiConfig
import java.util.Locale

/**
 * 闪验登录管理器
 * 封装了登录页面和登录的埋点
 */
class ShanYanLoginManager private constructor() {
    companion object {
        /**
         * The SYNCHRONIZED lazy creates the single manager on the first getInstance call, even
         * when several threads call at once, and later calls return that same instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShanYanLoginManager() }

        fun getInstance(): ShanYanLoginManager {
            return lazyInstance.value
        }

        /**
         * On the success code it logs a one-step login view before the optional success callback
         * runs. On any other code it logs the code and result as a failure before the optional
         * error callback runs.
         */
        private fun onLoginPageResult(
            onLoginPageSuccess: (() -> Unit)?,
            onLoginPageError: (() -> Unit)?,
            code: Int,
            result: String?
        ) {
            if (code == ShanYanResultCode.successCode()) {
                Logger.warn("ShanYanLoginMgr", "拉起闪验页面成功,code:%s,result:%s", code, result)
                //打开登录页成功
                OnboardingLogger.logOneStepLoginView()
                onLoginPageSuccess?.invoke()
            } else {
                Logger.warn("ShanYanLoginMgr", "拉起闪验页面失败,code:%s,result:%s", code, result)
                //打开登录页失败
                OnboardingLogger.logOneStepLoginFail(code, result!!)
                onLoginPageError?.invoke()
            }
        }

        /**
         * Analytics come first and depend only on whether the code is the cancel code. The
         * callbacks and page handling that follow depend on whether the code means success, cancel
         * or another failure.
         */
        private fun onLoginResult(
            shanYanType: ShanYanType,
            onShanYanLoginSuccess: ((Int, String) -> Unit),
            onShanYanLoginError: () -> Unit,
            code: Int,
            result: String?
        ) {
            //登录埋点
            if (code != ShanYanResultCode.cancelCode()) {
                //用户点击【一键登录】
                if (shanYanType == ShanYanType.LOGIN_AFTER_BUY_SUCCESS) {
                    // After a purchase, the click is logged as an after-purchase binding click
                    // with oneStepLogin true rather than through OnboardingLogger.
                    EventLogger.instance.logEventByProto {
                        afterPurchaseBindingLoginClickBuilder.oneStepLogin = "true".toBoolean()
                    }
                } else {
                    // Maps the type's numeric source to a login type name. For example, 500004
                    // gives Launch's name, which logLoginClick logs as a binding click, while an
                    // unlisted source gives Normal's name and so a one-step login click. 500006
                    // uses the type's own protoSource string.
                    val loginTypeStr = when (shanYanType.source) {
                        500000 -> {
                            MobileLoginType.ParentCenterAuto.name
                        }
                        500001 -> {
                            MobileLoginType.BabyAchievement.name
                        }
                        500002 -> {
                            MobileLoginType.RedeemCode.name
                        }
                        500003 -> {
                            MobileLoginType.ParentCenter.name
                        }
                        500004 -> {
                            MobileLoginType.Launch.name
                        }
                        500006 -> {
                            shanYanType.protoSource
                        }
                        else -> {
                            MobileLoginType.Normal.name
                        }
                    }
                    OnboardingLogger.logLoginClick(loginTypeStr)
                }

            }
            // The click was already logged above, so a login that fails with a non-cancel code
            // still leaves a click event before this failure branch runs.
            if (code == ShanYanResultCode.successCode()) {
                Logger.warn("ShanYanLoginMgr", "闪验登录成功,code:%s,result:%s", code, result)
                onShanYanLoginSuccess.invoke(code, result!!)
            } else {
                Logger.warn("ShanYanLoginMgr", "闪验登录失败,code:%s,result:%s", code, result)
                // On cancel the error callback never runs. After-purchase, normal and splash types
                // call ActivityUtils.finishAllActivities(false) without closing the page. All other types close the page.
                if (code == ShanYanResultCode.cancelCode()) {
                    if (shanYanType == ShanYanType.LOGIN_AFTER_BUY_SUCCESS) {
                        ActivityUtils.finishAllActivities(false)
                    }

                    else if (shanYanType == ShanYanType.LOGIN_NORMAL ||
                        shanYanType == ShanYanType.LOGIN_DIALOG_BOTTOM_SPLASH
                    ) {
                        ActivityUtils.finishAllActivities(false)
                    } else {
                        //关闭登录页
                        OneKeyLoginManager.getInstance().finishAuthActivity()
                    }
                } else {
                    // The caller's error callback runs before the page is closed.
                    onShanYanLoginError.invoke()
                    //关闭登录页
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                }
            }
        }
    }

    /**
     * 按类型设置登录页面配置
     */
    private fun setLoginPageConfig(context: Context, type: ShanYanType, onLoginPageError: (() -> Unit)?) {
        // Picks one theme per type. Types that fall into the else branch set no theme here, and
        // onLoginPageError is handed only to the guest config for the splash type.
        when (type) {
            ShanYanType.LOGIN_AFTER_BUY_SUCCESS -> {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUiConfig.buildBindSuccessConfig(context))
            }
            ShanYanType.LOGIN_NORMAL -> {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUiConfig.buildOtherPhoneLoginConfig(context))
            }
            ShanYanType.LOGIN_DIALOG_BOTTOM -> {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUiConfig.buildOneKeyLoginConfig(context, type))
            }
            ShanYanType.LOGIN_DIALOG_BOTTOM_SPLASH -> {
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(LoginUiConfig.buildGuestLoginConfig(context, onLoginPageError))
            }
            ShanYanType.LOGIN_DIALOG_CENTER -> {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUiConfig.buildLoginConfig(context, type))
            }
            ShanYanType.LOGIN_FROM_H5 -> {
                // The H5 type string is lowercased before comparing, so "Center" or "CENTER" both
                // pick the centered config with the extra true flag. Any other value uses the
                // titled config.
                if (type.type.lowercase(Locale.getDefault()) == "center") {
                    OneKeyLoginManager.getInstance()
                        .setAuthThemeConfig(LoginUiConfig.buildLoginConfig(context, type, true))
                } else {
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUiConfig.buildTitledLoginConfig(context, type))
                }
            }
            else -> {
            }
        }
    }

    /**
     * The theme is set before openLoginAuth opens the page. The two listeners then route results
     * to onLoginPageResult and onLoginResult together with the type and callbacks captured here.
     */
    fun startLogin(
        ctx: Context,
        shanYanType: ShanYanType,
        onShanYanLoginSuccess: ((Int, String) -> Unit),
        onShanYanLoginError: () -> Unit,
        onLoginPageSuccess: (() -> Unit)?,
        onLoginPageError: (() -> Unit)?
    ) {
        Logger.warn("ShanYanLoginMgr", "[startLoginByShanyan]")
        //配置登录页面
        setLoginPageConfig(ctx, shanYanType, onLoginPageError)
        //打开登录页面并设置回调
        OneKeyLoginManager.getInstance().openLoginAuth(
            false,
            { code, result -> onLoginPageResult(onLoginPageSuccess, onLoginPageError, code, result) },
            { code, result ->
                onLoginResult(
                    shanYanType,
                    onShanYanLoginSuccess,
                    onShanYanLoginError,
                    code,
                    result
                )
            }
        )
    }
}
