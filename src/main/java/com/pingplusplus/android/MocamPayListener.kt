/*
 * Translates mobile payment result codes into PaymentActivity results: 0 is success, -1 is cancel,
 * -2 and -3 fail with a specific reason, and anything else is unknown.
 */
package com.pingplusplus.android

import com.cmcc.wallet.openpay.MocamOpenPayListener

/**
 * mocam 支付回调
 */
class MocamPayListener(private val activity: PaymentActivity) : MocamOpenPayListener {

    /**
     * Only the failure and unknown branches forward data to the activity; success and cancel send
     * no extra text.
     */
    override fun onMocamPayResponse(resultCode: Int, message: String, data: String) {
        when(resultCode) {
            0 -> {
                //成功
                activity.a("success")
            }
            -1 -> {
                //用户取消
                activity.a("cancel", "user_cancelled")
            }
            -2 -> {
                //移动Mo来计费应用未安装
                activity.a("fail", "cmpay_app_not_installed", data)
            }
            -3 -> {
                //移动Mo来计费应用版本过低
                activity.a("fail", "cmpay_app_need_upgrade", data)
            }
            else -> {
                //其他错误
                activity.a("unknown", "", data)
            }
        }
    }
}
