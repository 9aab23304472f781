/*
 * Maps the payment SDK's finish callback onto PaymentActivity results, passing along the code and
 * the full result text.
 */
package com.pingplusplus.android

import com.swwx.paymax.PayResult
import com.swwx.paymax.PaymaxCallback

class LakalaPayCallback(private var activity: PaymentActivity) : PaymaxCallback {

    private fun notifyResult(result: String, payResult: PayResult?) {
        if (payResult != null) {
            activity.a(result, payResult.code.toString(), payResult.toString())
        } else {
            activity.a(result, "result from lakala is null")
        }
    }

    /**
     * A null result is reported as unknown with a fixed message instead of a code.
     */
    override fun onPayFinished(payResult: PayResult?) {
        if (payResult == null) {
            notifyResult("unknown", null)
            return
        }

        PingppLog.d(payResult.toString())
        // For example, 4004 becomes cancel, 4301 becomes fail, and 2000 or any unlisted code
        // becomes unknown.
        val result: String = when(payResult.code) {
            2000 -> {
                "unknown"
            }
            4001, 4002, 4003, 4005, 4202, 4301 -> {
                "fail"
            }
            4004 -> {
                "cancel"
            }
            else -> {
                "unknown"
            }
        }
        notifyResult(result, payResult)
    }
}
