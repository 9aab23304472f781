package app.crash

import com.google.gson.Gson
import java.util.Queue

class ActivityChainRecorder(config: CrashConfig) {
    /**
     * Bounded by maxActivityInfo and wrapped by SynchronizedQueue, since lifecycle callbacks and crash
     * handling may touch it from different threads.
     */
    private val activityQueue: Queue<ActivityInfo> = SynchronizedQueue.of(BoundedQueue(config.maxActivityInfo()))
    val gson by lazy {
        Gson()
    }

    fun record(activityInfo: ActivityInfo) {
        activityQueue.add(activityInfo)
    }

    fun buildExtras(): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        // The whole queue is sent as one JSON string under "activity_infos".
        result["activity_infos"] = gson.toJson(activityQueue)
        return result
    }
}
