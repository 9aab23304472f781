/*
 * Sends events, identifies and revenue to one Amplitude client instance chosen by instanceName.
 * configure only stores the settings and must run before init, which reads apiKey, userId,
 * serverUrl and the other options when it sets up the client. Event names are filtered in
 * isEventBlocked, first by case and spaces and then by the optional EventFilter.
 */
package analytics

import android.content.Context

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.amplitude.api.Revenue

import app.log.Logger

import java.util.Locale
import java.util.UUID

import org.json.JSONObject

class AmplitudeTracker : AbstractTracker() {
    // config
    private var apiKey: String? = null
    private var serverUrl: String? = null
    private var groupName: String? = null
    private var eventFilter: EventFilter? = null
    private var appName: String? = null
    private var bodyParams: HashMap<String, String> = HashMap()
    private var userId: String? = null
    private var instanceName: String? = null
    private var logEnabled: Boolean = false
    private var filterEventNames: Boolean = true
    private var uuidEnabled: Boolean = true

    public fun setBodyParams(bodyParams: HashMap<String, String>) {
        this.bodyParams = bodyParams
    }

    /**
     * Nothing reaches the Amplitude client until init is called with these stored values.
     */
    public fun configure(
        appKey: String,
        userId: String?,
        serverUrl: String,
        appName: String?,

        instanceName: String? = null,
        groupName: String? = null,
        logEnabled: Boolean = false,
        eventFilter: EventFilter? = null,
        filterEventNames: Boolean = true,
        uuidEnabled: Boolean = true
    ) {
        this.apiKey = appKey
        this.userId = userId
        this.serverUrl = serverUrl
        this.appName = appName

        this.instanceName = instanceName
        this.groupName = groupName
        this.logEnabled = logEnabled
        this.eventFilter = eventFilter
        this.filterEventNames = filterEventNames
        this.uuidEnabled = uuidEnabled
    }

    /**
     * Treats an empty instance name the same as null when selecting the client instance.
     */
    private fun nullIfEmpty(str: String?): String? {
        return if (str.isNullOrEmpty()) null else str
    }

    /**
     * Supplies the channel name for the debug log line, with "amplitude" for an unnamed instance.
     */
    private fun instanceOrDefault(str: String?): String {
        return if (str.isNullOrEmpty()) "amplitude" else str
    }

    /**
     * Always false here, so sendWithUuid passes nested objects and other non-primitive values
     * through unchanged.
     */
    override fun isStringifyEnabled(): Boolean {
        return false
    }

    /**
     * With filterEventNames on, "Sign_up" and "sign up" are blocked while "sign_up" goes on to the
     * EventFilter check. With no EventFilter configured, the name passes.
     */
    override fun isEventBlocked(eventName: String): Boolean {
        // block capitalized event names
        if (filterEventNames) {
            // block non-lowercased names and those containing spaces
            if ((eventName.lowercase(Locale.getDefault()) != eventName) || eventName.contains(" ")) {
                return true
            }
        }

        // block other names based on the event filter
        return eventFilter?.matches(eventName)?:false
    }

    override fun isUuidEnabled(): Boolean {
        return uuidEnabled
    }

    // Set user id
    override fun setUserId(uid: String) {
        Amplitude.getInstance(nullIfEmpty(instanceName)).setUserId(uid)
    }

    /**
     * Clears the user id, then installs the new device id, using a random UUID plus "R" when none
     * is given. It then flushes queued events and clears user properties, in that order.
     */
    override fun setDeviceId(deviceId: String?) {
        Amplitude.getInstance(nullIfEmpty(instanceName)).setUserId(null)

        Amplitude.getInstance(nullIfEmpty(instanceName)).setDeviceId(deviceId ?: (UUID.randomUUID().toString() + "R"))
        Amplitude.getInstance(nullIfEmpty(instanceName)).uploadEvents()
        Amplitude.getInstance(nullIfEmpty(instanceName)).clearUserProperties()
    }

    /**
     * The "realtime" instance uploads after every event and others after 30 queued events, with at
     * most 20 events per upload batch; session events are not tracked.
     */
    override fun init(context: Context, deviceId: String?) {
        Amplitude.getInstance(nullIfEmpty(instanceName))
            .initialize(context, apiKey, userId)
            .setDeviceId(deviceId)
            .setServerUrl(serverUrl)
            .enableLocationListening()
            .setEventUploadMaxBatchSize(20)
            .enableLogging(logEnabled)
            .trackSessionEvents(false)
            .setEventUploadThreshold(if (nullIfEmpty(instanceName) == "realtime") 1 else 30)
        // The served SDK has no setting for the group name or the upload body params
        // (groupName, bodyParams).
    }

    // Track identify - modify user properties without logging event
    override fun sendIdentify(identify: Identify) {
        Amplitude.getInstance(nullIfEmpty(instanceName)).identify(identify)
    }

    // Send event
    override fun sendEvent(eventName: String, properties: JSONObject?) {
        // A non-null properties object is modified in place by adding the "App" entry.
        val props: JSONObject = properties ?: JSONObject()
        appName?.let { props.put("App", it) }
        // This check only gates the debug log. track has already dropped blocked names before
        // calling here, and logEvent runs either way.
        if (!isEventBlocked(eventName)) {
            Logger.debug(AmplitudeTracker::class.java.simpleName, "reportChannel:" + instanceOrDefault(instanceName) + ";event: " + eventName + "; value: " + props)
        }
        Amplitude.getInstance(nullIfEmpty(instanceName)).logEvent(eventName, props)
    }

    // Track revenue event
    override fun sendRevenue(revenue: Revenue) {
        Amplitude.getInstance(nullIfEmpty(instanceName)).logRevenueV2(revenue)
    }
}
