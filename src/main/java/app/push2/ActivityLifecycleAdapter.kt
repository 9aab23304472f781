/*
 * Supplies empty lifecycle hooks, so a subclass overrides only the activity events it needs;
 * ActivityLifecycleDispatcher forwards events to registered instances.
 */
package app.push2

import android.app.Activity

open class ActivityLifecycleAdapter {
    open fun onActivityCreated(activity: Activity) {

    }

    open fun onActivityDestroyed(activity: Activity) {

    }

    open fun onActivityPaused(activity: Activity) {

    }

    open fun onActivityResumed(activity: Activity) {

    }

    open fun onActivityStarted(activity: Activity) {

    }

    open fun onActivityStopped(activity: Activity) {

    }
}
