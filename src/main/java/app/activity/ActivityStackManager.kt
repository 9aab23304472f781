/*
 * Keeps one process-wide record of the current Activity. It holds the Activity weakly, so tracking
 * it does not keep a finished Activity alive, and callers read it back through currentActivity.
 */
package app.activity

import android.app.Activity
import app.log.Logger
import java.lang.ref.WeakReference
import java.util.Stack

class ActivityStackManager {
    companion object {
        private val instance = ActivityStackManager()

        fun getInstance(): ActivityStackManager {
            return instance
        }
    }

    private val activityStack = Stack<WeakReference<Activity>>()
    private var currentActivityRef: WeakReference<Activity>? = null
    /**
     * Null before any setCurrentActivity call, and again once the referenced Activity has been
     * garbage-collected.
     */
    val currentActivity: Activity?
        get() {
            return currentActivityRef?.get()
        }

    fun setCurrentActivity(activity: Activity) {
        Logger.warn("ActivityStackManager", "setCurrentActivity activity:%s", activity)
        currentActivityRef = WeakReference(activity)
    }

}
