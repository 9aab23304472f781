/*
 * Lifecycle callbacks that feed ActivityStackManager. Creating or resuming an activity marks it as
 * current, so the latest activity to be created or resumed wins. Pausing an activity whose class
 * name matches a pattern calls DuplicateVipInterceptor.apply(false).
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.Logger
import com.alvetro.library.common.arouter.DuplicateVipInterceptor

/**
 * Activity生命周期监听
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ActivityStackManager.getInstance().setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        ActivityStackManager.getInstance().setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.warn("AppLifecycleCallback","[onActivityPaused]")
        val cmpName = activity.componentName.className
        // A case-insensitive substring match on the fully qualified class name, so a match
        // anywhere in the package or simple name counts.
        if (cmpName.contains("DuplicateVip", true)) {
            DuplicateVipInterceptor.apply(false)
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
