/*
 * Looks up a string by namespace and key in a lazily created client's config. It returns the
 * string raw or parsed as JSON, and uses the caller's default when the value is missing, blank or
 * unparsable.
 */
package app.configcenter

import app.configstorage.ConfigClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RemoteConfigReader {
    
    /**
     * The client is built on the first lookup, and Kotlin's default lazy is synchronized.
     */
    private val clientLazy: Lazy<ConfigClient> = lazy { ConfigClient() }
    private val configClient: ConfigClient
        get() = clientLazy.value
    
    fun getString(namespace: String, key: String, defaultValue: String?): String? {
        val configValue = findConfigValue(namespace, key)
        // An empty string found in config is returned as is; only null falls back.
        return configValue ?: defaultValue
    }
    
    fun getJsonArray(namespace: String, key: String, defaultArray: JSONArray): JSONArray {
        val jsonString = findConfigValue(namespace, key)
        if (jsonString.isNullOrBlank()) return defaultArray
        
        return try {
            JSONArray(jsonString)
        } catch (e: JSONException) {
            defaultArray
        }
    }
    
    fun getJsonObject(namespace: String, key: String, defaultObject: JSONObject): JSONObject {
        val jsonString = findConfigValue(namespace, key)
        if (jsonString.isNullOrBlank()) return defaultObject
        
        return try {
            JSONObject(jsonString)
        } catch (e: JSONException) {
            defaultObject
        }
    }
    
    /**
     * The config is fetched again on every call. Only the first namespace whose name matches is
     * consulted, even when its value for key is null.
     */
    private fun findConfigValue(namespace: String, key: String): String? {
        val config = configClient.getConfig()
        val namespaces = config.namespaces ?: return null
        
        for (ns in namespaces) {
            if (namespace == ns?.name) {
                return ns?.configuration?.get(key)
            }
        }
        
        return null
    }
}
