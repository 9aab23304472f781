/*
 * Behaves exactly like ForwardNavigationCallback: an interrupted navigation whose destination
 * class name contains "vipPurchase", in any case, is redirected to the book home route, and every
 * other event is ignored.
 */
package com.alvetro.library.coremodel.util

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

class PlainNavigationCallback: NavigationCallback {

    override fun onFound(postcard: Postcard) {}

    override fun onInterrupt(postcard: Postcard) {
        val className = postcard.destination.name
        if (className.contains("vipPurchase", ignoreCase = true)) {
            ARouter.getInstance().build("/ggr_home/bookhome").navigation()
        }
    }

    override fun onLost(postcard: Postcard) {}

    override fun onArrival(postcard: Postcard?) {}
}
