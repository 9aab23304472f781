/*
 * Keeps one process-wide list of trackers and fans each call out to all of them, adding a
 * "Business" property when businessName is set and the caller has not supplied one. init must run
 * first: it prepares PreferenceHelper, replaces the tracker list when senders are given, and
 * passes each tracker the persisted device id. Each event call generates one UUID and gives the
 * same id to every tracker.
 */
package analytics

import android.content.Context
import android.text.TextUtils

import com.amplitude.api.Amplitude
import com.amplitude.api.DeviceInfo

import java.util.UUID

import org.json.JSONObject

object Analytics {
    // Callers reach it also as Analytics.instance (from Java too).
    @JvmField val instance = this

    private var trackers = ArrayList<Tracker>()
    private var businessName: String? = null
    private var trackDeviceId = false

    /**
     * With tracking on, returns the stored id, or creates, stores and returns a random UUID with
     * "R" appended. With tracking off, deletes any stored id and returns null.
     */
    private fun getOrCreateDeviceId(trackDeviceId: Boolean): String? {
        var id: String? = null
        if (trackDeviceId) {
            val existingId = PreferenceHelper.getString("AnalysisPersistDeviceId", null)
            if (existingId == null) {
                id = UUID.randomUUID().toString() + "R"
                PreferenceHelper.putString("AnalysisPersistDeviceId", id)
                return id
            } else {
                id = PreferenceHelper.getString("AnalysisPersistDeviceId", null)
            }
        } else {
            // Cleanup stored ID
            val existingId = PreferenceHelper.getString("AnalysisPersistDeviceId", null)
            if (existingId != null) {
                PreferenceHelper.remove("AnalysisPersistDeviceId")
            }
        }
        return id
    }

    /**
     * Deleting the stored id first forces a new one when tracking is on. When tracking is off the
     * trackers get null, and AmplitudeTracker.setDeviceId makes its own random id.
     */
    fun refreshDeviceId() {
        PreferenceHelper.remove("AnalysisPersistDeviceId")
        val deviceId = getOrCreateDeviceId(trackDeviceId)
        trackers.forEach { it.setDeviceId(deviceId) }
    }

    /**
     * Returns an empty string when the client has no device id.
     */
    fun getInstanceId(instanceName: String): String {
        val logger = Amplitude.getInstance(instanceName)
        return logger?.deviceId ?: ""
    }

    fun init(context: Context, trackDeviceId: Boolean, vararg senders: AbstractTracker) {
        PreferenceHelper.init(context)
        this.trackDeviceId = trackDeviceId

        // An empty senders list keeps the trackers registered earlier.
        if (senders.isNotEmpty()) {
            this.trackers.clear()
            this.trackers.addAll(senders)
        }

        val deviceId = getOrCreateDeviceId(trackDeviceId)
        trackers.forEach { it.init(context, deviceId) }
    }

    fun logRevenue(productId: String, quantity: Int, price: Double, revenueType: String, maps: Map<String, Any>) {
        for (t in trackers) {
            // Each tracker gets its own mutable copy, so the caller's map is not changed and a
            // caller-supplied "Business" value wins.
            val props = maps.toMutableMap()
            businessName?.let { bn ->
                if (!props.containsKey("Business")) props["Business"] = bn
            }
            t.logRevenue(productId, quantity, price, revenueType, props)
        }
    }

    fun setUserPropertyInt(key: String, value: Int) {
        for (t in trackers) {
            t.setUserProperty(key, value)
        }
    }

    fun setUserProperty(key: String, value: String) {
        for (t in trackers) {
            t.setUserProperty(key, value)
        }
    }

    fun setUserId(uid: String) {
        // Empty ids are ignored rather than sent.
        if (TextUtils.isEmpty(uid)) return
        for (t in trackers) {
            t.setUserId(uid)
        }
    }

    fun logEvent(eventName: String) {
        val uuid = DeviceInfo.generateUUID()
        for (t in trackers) {
            businessName?.let { bn ->
                val props = HashMap<String, Any?>()
                props["Business"] = bn
                t.track(eventName, props, uuid)
            } ?: run {
                t.track(eventName, null, uuid)
            }
        }
    }

    fun logEventJson(eventName: String, jsonStr: String) {
        val uuid = DeviceInfo.generateUUID()
        for (t in trackers) {
            // Parsed again for each tracker so one tracker's additions do not carry over to
            // another's; a null result falls back to an empty object.
            var jsonValue = jsonStr.toJsonObject()
            if (jsonValue == null) jsonValue = JSONObject()
            businessName?.let { bn ->
                if (!jsonValue.has("Business")) jsonValue.put("Business", bn)
            }
            t.track(eventName, jsonValue.toString(), uuid)
        }
    }

    fun logEventWithProperties(eventName: String, maps: Map<String, Any>) {
        val uuid = DeviceInfo.generateUUID()
        for (t in trackers) {
            val props = maps.toMutableMap()
            businessName?.let { bn ->
                if (!props.containsKey("Business")) props["Business"] = bn
            }
            t.track(eventName, props, uuid)
        }
    }

    /**
     * Goes only to AmplitudeTracker instances, with "_" prefixed to the name; for example "sync"
     * is tracked as "_sync".
     */
    fun logInternalEvent(eventName: String, maps: Map<String, Any>) {
        val uuid = DeviceInfo.generateUUID()
        for (t in trackers) {
            if (t is AmplitudeTracker) {
                val props = maps.toMutableMap()
                businessName?.let { bn ->
                    if (!props.containsKey("Business")) props["Business"] = bn
                }
                t.track("_$eventName", props, uuid)
            }
        }
    }
}
