/*
 * Turns track, user-property and revenue calls into JSON properties, Identify objects and Revenue
 * objects, then hands them to the abstract send methods that subclasses implement. track converts
 * its properties to a JSONObject and drops blocked event names. When UUID mode is on, it routes
 * them through sendWithUuid, which adds a "uuid" entry and normalizes keys before calling
 * sendEvent. Without UUID mode the properties reach sendEvent with their keys unchanged.
 * setUserProperty builds one Identify per call, and logRevenue builds one Revenue per call.
 */
package analytics

import com.amplitude.api.Identify
import com.amplitude.api.Revenue

import java.util.Locale
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

abstract class AbstractTracker : Tracker {
    abstract fun sendRevenue(revenue: Revenue)
    abstract fun sendIdentify(identify: Identify) // dynamic user property tracking
    /**
     * When true, sendWithUuid replaces values of types other than the listed primitives with their
     * toString() text.
     */
    protected abstract fun isStringifyEnabled(): Boolean
    /**
     * Chooses whether track routes through sendWithUuid (key normalization plus a uuid entry) or
     * calls sendEvent directly.
     */
    protected abstract fun isUuidEnabled(): Boolean
    private var blockedPrefixes: List<String>? = null
    private var allowedKeys: List<String>? = null

    abstract fun sendEvent(eventName: String, properties: JSONObject?)
    abstract fun isEventBlocked(eventName: String): Boolean

    /**
     * Replaces spaces and dashes with underscores, then lowercases with the root locale so the
     * result does not depend on the device language; for example "User-Name" becomes "user_name".
     */
    private fun normalizeKey(key: String): String {
        val k = key.replace(" ", "_").replace("-", "_") // no blanks or dash
        return k.lowercase(Locale.ROOT) // lowercase keys
    }

    /**
     * Builds a new object with every key normalized. When two keys normalize to the same name,
     * such as "A b" and "a_b", the one iterated later overwrites the other. A null input yields an
     * empty object.
     */
    private fun prefixFilteredKeys(properties: JSONObject?): JSONObject {
        val newProperties = JSONObject()

        if (properties != null) {
            try {
                val it = properties.keys()
                it?.let {
                    while (it.hasNext()) {
                        val key = it.next()
                        val normalizedKey = normalizeKey(key)
                        var transform = false

                        // apply prefixes
                        blockedPrefixes?.let {
                            // transform becomes true if any listed prefix starts the normalized
                            // key; the loop keeps going after the first match.
                            for (prefix in blockedPrefixes!!) {
                                if (normalizedKey.startsWith(prefix)) transform = true
                            }
                        }

                        // listed keys and keys with a blocked prefix get the "e_" prefix
                        if (allowedKeys?.contains(normalizedKey) == true || transform) {
                            newProperties.put("e_" + normalizedKey, properties[key]) // prefix for block keys
                        } else {
                            newProperties.put(normalizedKey, properties[key]) // normalize key
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        return newProperties
    }

    /**
     * Adds a "uuid" entry, using the given id or a fresh random UUID when it is null, then sends
     * the key-normalized result. A JSONException from put is printed and the event is not sent.
     */
    private fun sendWithUuid(eventType: String, properties: JSONObject?, uuid: String?) {
        try {
            // When properties is non-null this is the same object, so the loop below rewrites
            // entries in place and the uuid entry ends up in the caller's object too.
            val propertiesToSend = properties ?: JSONObject()
            // copy
            if (properties != null) {
                properties.keys()?.let { ks ->
                    while (ks.hasNext()) {
                        val key = ks.next()
                        if (properties[key] is String ||
                            properties[key] is Double ||
                            properties[key] is Int ||
                            properties[key] is Byte ||
                            properties[key] is Char ||
                            properties[key] is Float ||
                            properties[key] is Boolean ||
                            properties[key] is Long) {
                            propertiesToSend.put(key, properties[key])
                        } else {
                            // Nested objects, arrays and other values keep their type unless
                            // stringify is enabled.
                            if (isStringifyEnabled()) {
                                propertiesToSend.put(key, properties[key]?.toString())
                            } else {
                                propertiesToSend.put(key, properties[key])
                            }
                        }
                    }
                }
            }

            propertiesToSend.put("uuid", uuid ?: UUID.randomUUID().toString())
            sendEvent(eventType, prefixFilteredKeys(propertiesToSend)) //then send
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * JSONObject(String) throws JSONException for text that is not a JSON object, and that
     * exception propagates out of track.
     */
    private fun parseJson(json: String?): JSONObject {
        return JSONObject(json)
    }

    /**
     * Every key must be a String; any other key type fails the cast with ClassCastException.
     */
    private fun mapToJson(map: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key as String, value)
        }
        return json
    }

    /**
     * Accepts a JSON string, a Map or null as properties. Any other type throws JSONException
     * before the block check, and so does malformed JSON text.
     */
    override fun <T : Any?> track(eventName: String, eventProperties: T, eventId: String?) {
        val jsonProperties: JSONObject? = when(eventProperties) {
            is String -> {
                parseJson(eventProperties)
            }
            null -> {
                null
            }
            is Map<*, *> -> {
                mapToJson(eventProperties)
            }
            else -> throw JSONException("current does not support $eventProperties")
        }
        if (!isEventBlocked(eventName)) {
            if (isUuidEnabled()) {
                sendWithUuid(eventName, jsonProperties, eventId)
            } else {
                sendEvent(eventName, jsonProperties)
            }
        }
    }

    /**
     * Sends exactly one Identify per call. Map keys and values are cast to String, so a non-String
     * entry throws ClassCastException. A type without a branch, such as Boolean or null, still
     * sends an empty Identify.
     */
    override fun <T : Any?> setUserProperty(key: String, value: T) {
        val identify = Identify()
        when (value) {
            is String -> {
                identify.set(key, value)
            }
            is Float -> {
                identify.set(key, value)
            }
            is Double -> {
                identify.set(key, value)
            }
            is Int -> {
                identify.set(key, value.toInt())
            }
            is Long -> {
                identify.set(key, value)
            }
            is JSONObject -> {
                identify.set(key, value)
            }
            is Map<*, *> -> {
                for ((k, v) in value) {
                    identify.set(k as String, v as String)
                }
            }
        }
        sendIdentify(identify)
    }

    /**
     * Copies the arguments into a single Revenue, converts the map to its event properties, and
     * passes it to sendRevenue.
     */
    override fun logRevenue(
        productId: String,
        quantity: Int,
        price: Double,
        revenueType: String,
        maps: Map<String, Any>
    ) {
        val revenue = Revenue()
        revenue.setProductId(productId)
        revenue.setQuantity(quantity)
        revenue.setPrice(price)
        revenue.setRevenueType(revenueType)
        revenue.setEventProperties(mapToJson(maps))
        sendRevenue(revenue)
    }
}
