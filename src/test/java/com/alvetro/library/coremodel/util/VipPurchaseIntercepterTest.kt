/*
 * Runs VipPurchaseIntercepter.process directly on a hand-built ARouter Postcard and records
 * whether it continued or interrupted. Before each call, the account's VIP state is set on the
 * shared AccountCenter singleton; that state outlives the test, which leaves it null.
 */
package com.alvetro.library.coremodel.util

import account.AccountCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.purchase.VipPurchaseActivity
import com.alvetro.library.onboarding.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The VIP purchase page is not opened for a lifetime VIP; every other route, and every other
 * user, goes on.
 */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseIntercepterTest {

    /**
     * Returns "none" if neither callback is called, so an interceptor that drops the route would
     * fail every check. The outcome is read as soon as process returns.
     */
    private fun route(destination: Class<*>): String {
        var outcome = "none"
        // Only the destination class matters to the interceptor. The path and group are arbitrary.
        val postcard = Postcard("/x/y", "x").apply { setDestination(destination) }
        VipPurchaseIntercepter().process(postcard, object : InterceptorCallback {
            override fun onContinue(postcard: Postcard?) { outcome = "continue" }
            override fun onInterrupt(exception: Throwable?) { outcome = "interrupt" }
        })
        return outcome
    }

    @Test
    fun onlyALifetimeVipIsKeptFromThePurchasePage() {
        val center = AccountCenter.instance
        center.vip = VipEntity().apply { vip = true; isLifetime = true }
        assertEquals("interrupt", route(VipPurchaseActivity::class.java))
        assertEquals("continue", route(SplashActivity::class.java))

        // A VIP without the lifetime flag goes on to the purchase page, and so does a user with no
        // VIP record at all.
        center.vip = VipEntity().apply { vip = true }
        assertEquals("continue", route(VipPurchaseActivity::class.java))
        center.vip = null
        assertEquals("continue", route(VipPurchaseActivity::class.java))
    }
}
