/*
 * Turns the application's activity lifecycle callbacks into ActivityInfo records and hands each
 * one to the shared ActivityChainRecorder. Every callback goes through record with a fixed state
 * label. Nothing is recorded until register is called.
 */
package app.crash

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker(application: Application, private val recorder: ActivityChainRecorder) : Application.ActivityLifecycleCallbacks {

    /**
     * Builds a new ActivityInfo for each event, keyed by the activity class's simple name.
     */
    private fun record(activity: Activity, state: String) {
        val activityInfo = ActivityInfo(activity.javaClass.simpleName, state)
        // Only creation events copy launch extras and the data string; later states record just
        // name and state.
        if (state == "onCreated") {
            activity.intent?.extras?.let { bundle ->
                activityInfo.setExtras(mutableMapOf<String, String>().apply {
                    bundle.keySet().forEach {
                        // Each value goes through a string template, so a null value is stored as
                        // the text null and other objects use toString.
                        put(it, "${bundle[it]}")
                    }
                })
            }
            activity.intent?.let { activityInfo.setDataString(it.dataString) }
        }
        recorder.record(activityInfo)
    }

    /**
     * Must be called once for any callbacks to arrive.
     */
    fun register() {
        application.registerActivityLifecycleCallbacks(this)
    }

    private val application: Application = application

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        record(activity, "onCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        record(activity, "onDestroyed")
    }

    override fun onActivityPaused(activity: Activity) {
        record(activity, "onPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        record(activity, "onResumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        record(activity, "onSaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        record(activity, "onStarted")
    }

    override fun onActivityStopped(activity: Activity) {
        record(activity, "onStopped")
    }
}
