package com.alvetro.library.common.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * Lets the duplicate-VIP page open once: while it is showing, further navigations to it (every
 * failed request with code 251068 asks for it) are stopped. The page's pause clears the flag.
 */
@Interceptor(priority = 1, name = "DuplicateVipInterceptor")
class DuplicateVipInterceptor : IInterceptor {

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.path == DUPLICATE_VIP_PATH) {
            synchronized(DuplicateVipInterceptor::class.java) {
                if (showing) {
                    callback.onInterrupt(null)
                    return
                }
                showing = true
            }
        }
        callback.onContinue(postcard)
    }

    override fun init(context: Context) {
    }

    companion object {
        private const val DUPLICATE_VIP_PATH = "/ggr_onboarding/duplicateVip"

        @Volatile
        private var showing = false

        @JvmStatic
        fun apply(showing: Boolean) {
            this.showing = showing
        }
    }
}
