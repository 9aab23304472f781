/*
 * Routes metrics and global attributes to a single TencentClsMetricSink, which init creates and
 * replaces on every call. Each method goes through the nullable sink, so any call made before init
 * does nothing.
 */
package app.metric

import android.content.Context
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MetricManager {
    /**
     * Null until init runs; a later init drops the previous sink and its attributes.
     */
    private var sink: MetricSink? = null

    @JvmStatic
    fun init(
        context: Context,
        topicId: String,
        endpoint: String,
        secretKey: String,
        secretId: String
    ) {
        sink = TencentClsMetricSink(context, topicId, endpoint, secretKey, secretId)
    }

    @JvmStatic
    fun logMetric(metric: String, json: JSONObject, labels: Map<String, Any>?) {
        // The labels apply to this entry only and are added after the global attributes.
        sink?.logMetric(metric, json, labels)
    }

    @JvmStatic
    fun logMetricSync(metric: String, json: JSONObject) {
        // Does not block the caller: the metric is sent from a background dispatcher.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                sink?.logEvent(metric, json)
            }
        }
    }

    @JvmStatic
    fun setGlobalAttribute(key: String, value: Any) {
        // Kept by the current sink and attached to every later entry until it is removed or init
        // is called again.
        sink?.setAttribute(key, value)
    }

    @JvmStatic
    fun removeGlobalAttribute(key: String) {
        sink?.removeAttribute(key)
    }


}
