/*
 * Defines the calls Analytics fans out to each analytics backend: setup with a device id, events,
 * user properties, user and device ids, and revenue.
 */
package analytics

import android.content.Context

interface Tracker {
    fun init(context: Context, deviceId: String?)
    fun logRevenue(productId: String, quantity: Int, price: Double, revenueType: String, maps: Map<String, Any>)
    fun <T> setUserProperty(key: String, value: T) // dynamic user property tracking
    fun setUserId(uid: String)
    fun setDeviceId(deviceId: String?)
    fun <T> track(eventName: String, eventProperties: T, eventId: String?)
}
