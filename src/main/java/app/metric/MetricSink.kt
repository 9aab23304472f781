/*
 * Defines the contract MetricManager relies on: global attributes, plus plain and labelled metric
 * logging.
 */
package app.metric

import org.json.JSONObject

interface MetricSink {
    fun setAttribute(key: String, value: Any)
    fun removeAttribute(key : String)
    fun logEvent(metric: String, json: JSONObject)
    fun logMetric(metric: String, json: JSONObject, labels: Map<String, Any>?)
}
