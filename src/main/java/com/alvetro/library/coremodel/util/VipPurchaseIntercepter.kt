/*
 * Sees every ARouter navigation and stops routes to a VIP purchase destination when the account is
 * a lifetime VIP, letting all other routes proceed. The priority of 3 places it among the app's
 * other ARouter interceptors.
 */
package com.alvetro.library.coremodel.util

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import account.AccountCenter

@Interceptor(name = "vippurchase", priority = 3)
class VipPurchaseIntercepter : IInterceptor {
    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Matching is case-insensitive on the destination class name, so any name containing
        // vippurchase in any casing matches.
        val className = postcard.destination.name

        // Routes to the VIP purchase page are interrupted for lifetime VIP users
        if (className.contains("vipPurchase", true)) {
            if (AccountCenter.instance.isLifetimeVip) {
                // The interrupt is passed a null cause.
                callback.onInterrupt(null)
            } else {
                callback.onContinue(postcard)
            }
        } else {
            callback.onContinue(postcard)
        }
    }
}
