/*
 * Sends speech-evaluation metric events. Each report copies the given map into a JSON object, or
 * starts an empty one when the map is null, adds its fixed event name, and logs it synchronously
 * under the SOEModule metric. Any exception while building or logging is caught and only written
 * as a warning, so reporting never throws into the caller.
 */
package asr

import app.log.Logger
import app.metric.MetricManager
import org.json.JSONObject

object SoeMetrics {
    @JvmStatic
    fun reportSoeFailed(params: Map<String, Any>?) {
        try {
            val json = if (params != null) JSONObject(params) else JSONObject()
            // The event name tells this report apart from the others sharing the SOEModule metric.
            json.put("", "soe_failed")
            MetricManager.logMetricSync("SOEModule", json)
        } catch (e: Exception) {
            Logger.warn("ASRMetricHelper", "reportSoeFailed error=" + e.message)
        }
    }

    @JvmStatic
    fun reportSoeResult(params: Map<String, Any>?) {
        try {
            val json = if (params != null) JSONObject(params) else JSONObject()
            json.put("", "soe_on_result")
            MetricManager.logMetricSync("SOEModule", json)
        } catch (e: Exception) {
            Logger.warn("ASRMetricHelper", "reportSoeResult error=" + e.message)
        }
    }

    @JvmStatic
    fun reportSoeStart(params: Map<String, Any?>?) {
        try {
            val json = if (params != null) JSONObject(params) else JSONObject()
            json.put("", "soe_start")
            MetricManager.logMetricSync("SOEModule", json)
        } catch (e: Exception) {
            Logger.warn("ASRMetricHelper", "reportSoeStart error=" + e.message)
        }
    }

    @JvmStatic
    fun reportSoeStop(params: Map<String, Any?>?) {
        try {
            val json = if (params != null) JSONObject(params) else JSONObject()
            json.put("", "soe_record_stop")
            MetricManager.logMetricSync("SOEModule", json)
        } catch (e: Exception) {
            Logger.warn("ASRMetricHelper", "reportSoeStop error=" + e.message)
        }
    }

    @JvmStatic
    fun reportWsStatusOnChange(params: Map<String, Any>?) {
        try {
            val json = if (params != null) JSONObject(params) else JSONObject()
            json.put("", "ws_status_on_change")
            MetricManager.logMetricSync("SOEModule", json)
        } catch (e: Exception) {
            Logger.warn("ASRMetricHelper", "reportWsStatusOnChange error=" + e.message)
        }
    }
}
