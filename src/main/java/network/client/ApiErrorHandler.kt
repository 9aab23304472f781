/*
 * Reacts to API errors whose body is a CoroutineError according to its numeric code. Depending on
 * the code, it posts a token-expired event, navigates to a route, or shows a toast on the main
 * thread. handle returns true for the four codes it recognizes, so callers can stop there, and
 * false for any other code or body type.
 */
package network.client

import android.os.Handler
import android.os.Looper
import app.net.ApiResult
import app.net.ErrorHandler
import app.util6.ToastUtils
import account.AccountCenter
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.kingja.rxbus2.RxBus
import event.TokenExpiredEvent
import router.RouteManager

/**
 * Api error handler
 */
class ApiErrorHandler : ErrorHandler {

    /**
     * Example: code 251067 opens the phone-binding route and returns true, while code 500 returns
     * false.
     */
    override fun handle(apiError: ApiResult.ApiError<Any>): Boolean {
        val errorBody = apiError.body
        if (errorBody is CoroutineError)
            when (errorBody.code) {
                // expire
                10401 -> {
                    // The toast depends on isReadingSigned, but the expiry event below is posted
                    // either way.
                    if (AccountCenter.instance.isReadingSigned) {
                        // Toasts are posted to the main looper so they run on the UI thread,
                        // whatever thread handle was called from.
                        Handler(Looper.getMainLooper()).post {
                            showErrorMessage(errorBody)
                        }
                    }
                    RxBus.getDefault().post(TokenExpiredEvent(this))
                    return true
                }
                // bind phone
                251067 -> {
                    RouteManager.getInstance().build("/ggr_onboarding/afterBuyBindPhoneActivity").navigation()
                    return true
                }
                // duplicate vip
                251068 -> {
                    RouteManager.getInstance().build("/ggr_onboarding/duplicateVip").navigation()
                    return true
                }
                // app version too low
                251200 -> {
                    Handler(Looper.getMainLooper()).post {
                        showVersionTooLow()
                    }
                    return true
                }
                else -> return false
            }

        return false
    }

    private fun showVersionTooLow() {
        ToastUtils.showLongToast("当前版本太低，请更新客户端", false)
    }

    /**
     * 显示错误信息
     */
    private fun showErrorMessage(errorBody: CoroutineError) {
        ToastUtils.showLongToast(errorBody.msg, false)
    }
}
