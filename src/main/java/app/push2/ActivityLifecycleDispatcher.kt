/*
 * Relays Android activity lifecycle events to every adapter in the shared callbacks set. Events
 * are relayed in insertion order, because mutableSetOf keeps that order. Events arrive only after
 * this object is registered with an Application. Adding an adapter to callbacks subscribes it, and
 * removing it stops delivery. Save-instance-state events are dropped. Adapters must not add to or
 * remove from callbacks inside a hook, because each forEach walks the live set.
 */
package app.push2

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {
    // The push clients add themselves here (HuaweiPushClient, VivoPushClient).
    @get:JvmName("callbackSet")
    val callbacks: MutableSet<ActivityLifecycleAdapter> = mutableSetOf()

    /**
     * Returns the same live set, typed as read-only, so later additions show through.
     */
    fun getCallbacks(): Set<ActivityLifecycleAdapter> {
        return callbacks
    }

    /**
     * savedInstanceState is not passed on, because the adapter hook takes only the activity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach {
            it.onActivityCreated(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach {
            it.onActivityStopped(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach {
            it.onActivityDestroyed(activity)
        }
    }
}
