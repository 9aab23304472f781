/*
 * Collects device and app details into a concurrent map of URL-encoded values and serializes it to
 * JSON. The map is filled once at construction, and callers can then add, replace or remove
 * entries by key.
 */
package app.configcenter

import app.config.ConfigJson
import app.config.DeviceInfo
import java.util.concurrent.ConcurrentHashMap

class DeviceHeaders {
    private val headers = ConcurrentHashMap<String, String>()
    
    init {
        collectDeviceInfo()
    }
    
    private fun collectDeviceInfo() {
        // A value is stored only when urlEncode returns non-null, so a field that yields null is
        // absent from the map rather than blank.
        DeviceInfo.urlEncode(DeviceInfo.getModel())?.let { headers["_device_model"] = it }
        DeviceInfo.urlEncode("Android")?.let { headers["_platform"] = it }
        DeviceInfo.urlEncode(DeviceInfo.getOsVersion())?.let { headers["_os_version"] = it }
        DeviceInfo.urlEncode(DeviceInfo.getAppVersionName())?.let { headers["_version"] = it }
        DeviceInfo.urlEncode(DeviceInfo.getAndroidId())?.let { headers["_device"] = it }
        DeviceInfo.urlEncode(DeviceInfo.getBrand())?.let { headers["_brand"] = it }
        DeviceInfo.urlEncode(DeviceInfo.getManufacturer())?.let { headers["_manufacturer"] = it }
    }
    
    /**
     * This replaces any existing entry, including built-in keys such as _device_model. A null
     * encoding leaves the old value in place.
     */
    fun putHeader(key: String, value: String) {
        DeviceInfo.urlEncode(value)?.let { headers[key] = it }
    }
    
    fun removeHeader(key: String) {
        headers.remove(key)
    }
    
    fun setIdentifier(identifier: String?) {
        DeviceInfo.urlEncode(identifier)?.let { headers["_identifier"] = it }
    }
    
    fun toJson(): String = ConfigJson.toJson(headers)
}
