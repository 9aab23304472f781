package analytics

import android.content.Context

import analytics2.a_2
import analytics2.i_2
import analytics2.j_2

import app.log.Logger

import java.util.Locale
import java.util.UUID

import org.json.JSONObject

/**
 * configure must run before init, which reads these fields.
 */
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
     * An empty instanceName is treated the same as null.
     */
    private fun nullIfEmpty(str: String?): String? {
        return if (str.isNullOrEmpty()) null else str
    }

    private fun instanceOrDefault(str: String?): String {
        return if (str.isNullOrEmpty()) "amplitude" else str
    }

    override fun isStringifyEnabled(): Boolean {
        return false
    }

    /**
     * With filterEventNames on, "Login" and "page view" are blocked and "page_view" passes. The
     * event filter is consulted only if a name passes that check; with no filter, the result is
     * false.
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
        a_2.a(nullIfEmpty(instanceName)).o0(uid)
    }

    override fun setDeviceId(deviceId: String?) {
        a_2.a(nullIfEmpty(instanceName)).o0(null)

        // With a null deviceId, a random UUID with "R" appended is used, matching the format
        // Analytics stores.
        a_2.a(nullIfEmpty(instanceName)).e0(deviceId ?: (UUID.randomUUID().toString() + "R"))
        a_2.a(nullIfEmpty(instanceName)).u()
        a_2.a(nullIfEmpty(instanceName)).t()
    }

    override fun init(context: Context, deviceId: String?) {
        a_2.a(nullIfEmpty(instanceName))
            .G(context, apiKey, userId, deviceId)
            .l0(serverUrl)
            .j0(nullIfEmpty(groupName))
            .w()
            .n0(20)
            .x(logEnabled)
            .s0(false)
            .f0(if (nullIfEmpty(instanceName) == "realtime") 1 else 30)
            .d0(bodyParams)
    }

    // Track identify - modify user properties without logging event
    override fun sendIdentify(identify: i_2) {
        a_2.a(nullIfEmpty(instanceName)).D(identify)
    }

    // Send event
    override fun sendEvent(eventName: String, properties: JSONObject?) {
        val props: JSONObject = properties ?: JSONObject()
        // Sets "App" whenever appName is non-null, replacing any caller value.
        appName?.let { props.put("App", it) }
        // Only the logging is skipped for blocked names; the event is still passed on below.
        if (!isEventBlocked(eventName)) {
            Logger.debug(AmplitudeTracker::class.java.simpleName, "reportChannel:" + instanceOrDefault(instanceName) + ";event: " + eventName + "; value: " + props)
        }
        a_2.a(nullIfEmpty(instanceName)).M(eventName, props)
    }

    // Track revenue event
    override fun sendRevenue(revenue: j_2) {
        a_2.a(nullIfEmpty(instanceName)).R(revenue)
    }
}
