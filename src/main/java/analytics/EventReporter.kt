/*
 * Sends analytics calls through the Analytics object, tagging events with the value from
 * getBusiness(). Each logging method asks the subclass for that value. When it is present, the
 * method adds it under the key "Business" before passing the event on. The property, user-id and
 * clear methods pass their arguments straight through.
 */
package analytics

import com.google.protobuf.MessageOrBuilder
import org.json.JSONObject

abstract class EventReporter {
    abstract fun getBusiness(): String?

    fun clear() {
        Analytics.refreshDeviceId()
    }

    fun setStringProperty(key: String, value: String) {
        Analytics.setUserProperty(key, value)
    }

    fun setIntProperty(key: String, value: Int) {
        Analytics.setUserPropertyInt(key, value)
    }

    fun setUserId(uid: String) {
        Analytics.setUserId(uid)
    }

    fun logPurchase(
        productId: String,
        quantity: Int,
        price: Double,
        revenueType: String,
        maps: Map<String, Any>
    ) {
        // toMutableMap copies the caller's map, so adding Business never changes the map passed
        // in; a caller entry already named Business is overwritten.
        val investigationParams = maps.toMutableMap()
        if (getBusiness() != null) {
            investigationParams["Business"] = getBusiness()!!
        }
        Analytics.logRevenue(productId, quantity, price, revenueType, investigationParams)
    }

    fun logEvent(eventName: String) {
        // With no business the event is sent with no properties; otherwise the property map holds
        // only the Business entry.
        if (getBusiness() == null) {
            Analytics.logEvent(eventName)
        } else {
            val map: MutableMap<String, Any> = HashMap()
            map.put("Business", getBusiness()!!)
            Analytics.logEventWithProperties(eventName, map)
        }
    }

    fun logProtoEvent(message: MessageOrBuilder) {
        // The message's top-level field name becomes the event name and its JSON object becomes
        // the payload; a null result logs nothing.
        val jsonResult = message.toMap()
        jsonResult?.let {
            val key = it.key
            val jsonObj = it.value
            if (getBusiness() != null) {
                jsonObj.put("Business", getBusiness())
            }
            Analytics.logEventJson(key, jsonObj.toString())
        }
    }
    fun logJsonEvent(eventName: String, jsonStr: String) {
        val jsonObj = jsonStr.toJsonObject() ?: JSONObject()
        jsonObj.put("Business", getBusiness())
        Analytics.logEventJson(eventName, jsonObj.toString())
    }

    fun logEventWithParams(eventName: String, maps: Map<String, Any>) {
        val investigationParams = maps.toMutableMap()
        if (getBusiness() != null) {
            investigationParams["Business"] = getBusiness()!!
        }
        Analytics.logEventWithProperties(eventName, investigationParams)
    }
}
