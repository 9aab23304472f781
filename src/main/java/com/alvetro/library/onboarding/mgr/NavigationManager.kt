/*
 * Decides the first screen after launch and hands control to it. deliverWhereToGo picks either the
 * splash route or the home route, and each route navigates with ARouter. Once the target arrives,
 * a delayed finish closes the calling activity. SwitchState's hasShowSplash flag is shared state:
 * goToSplashPage sets it, and deliverWhereToGo reads it, so the splash is not offered again while
 * the flag stays true.
 */
package com.alvetro.library.onboarding.mgr

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.util6.AppContext
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.http.data.SplashEntity
import app.log.Logger
import app.dialogs.SplashMgr
import app.dialogs.SwitchState

/**
 *

if：有splash且尚未展示过的，先加载splash页面
else：直接加载首页

无论进入splash页面还是首页，到达后等待2s，然后关闭本页面
 * */
class NavigationManager {

    companion object {
        /**
         * Single shared instance, created eagerly when the companion object loads.
         */
        val instance = NavigationManager()
    }

    fun deliverWhereToGo(bundle: Map<String, Any?>?, activity: Activity) {
        Logger.debug("NavigationMgr", "[deliverWhereToGo]")
        // Read before requestSplash runs at the end, so this decision uses whatever splash
        // SplashMgr holds at this moment.
        val splash = SplashMgr.getInstance().getSplash(AppContext.context)
        // A missing key or null value defaults to true; a present value must be a Boolean or the
        // cast throws.
        val needShowSplash = (bundle?.get("need_show_splash")
            ?: true) as Boolean
        // All three conditions must hold, e.g. need_show_splash=false goes home even when an
        // unseen splash is cached.
        if (needShowSplash && !SwitchState.getInstance().hasShowSplash && splash != null) {
            //需要展示splash的入口
            goToSplashPage(splash, activity)
        } else {
            //直接到首页
            goToHomePage(bundle, activity)
        }
        //预加载或刷新最新splash数据
        SplashMgr.getInstance().requestSplash(AppContext.context)
    }

    fun goToHomePage(bundle: Map<String, Any?>? = null, activity: Activity) {
        val extras = Bundle()
        // Every entry must hold a Boolean; a null or any other type throws
        // IllegalArgumentException before navigation starts, and this includes maps passed through
        // deliverWhereToGo.
        bundle?.forEach { item ->
            if (item.value !is Boolean) {
                throw IllegalArgumentException("not support")
            } else {
                extras.putBoolean(item.key, item.value as Boolean)
            }
        }
        Logger.debug(
            "NavigationMgr",
            "[goToHomePage],hasShowSplash:${SwitchState.getInstance().hasShowSplash}"
        )
        // The same map that deliverWhereToGo received lands here, so need_show_splash itself is
        // forwarded to the home page as an extra.
        ARouter.getInstance().build("/ggr_home/bookhome")
            .with(extras)
            .navigation(activity, object : NavigationCallback {
                override fun onArrival(postcard: Postcard?) {
                    // Posted to the main looper with a 2000 ms delay; onInterrupt and onLost do
                    // nothing, so the calling activity stays open if navigation never arrives.
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.finish()
                    }, 2000L)
                }

                override fun onFound(postcard: Postcard?) {}

                override fun onInterrupt(postcard: Postcard?) {}

                override fun onLost(postcard: Postcard?) {}
            })
    }

    private fun goToSplashPage(splash: SplashEntity.Splash?, activity: Activity) {
        Logger.debug(
            "NavigationMgr",
            "[goToSplashPage] splash:${splash?.img},hasShowSplash:${SwitchState.getInstance().hasShowSplash}"
        )
        // Set before navigating, so the flag stays true even if the splash route is interrupted or
        // lost, and later calls go home.
        SwitchState.getInstance().hasShowSplash = true
        // The splash entity travels as an object extra under the key splash; deliverWhereToGo only
        // calls this with a non-null one.
        ARouter.getInstance().build("/ggr_onboarding/splashviewactivity")
            .withObject("splash", splash)
            .navigation(activity, object : NavigationCallback {
                override fun onArrival(postcard: Postcard?) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.finish()
                    }, 2000L)
                }

                override fun onFound(postcard: Postcard?) {}

                override fun onInterrupt(postcard: Postcard?) {}

                override fun onLost(postcard: Postcard?) {}
            })
    }
}
