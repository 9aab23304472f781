/*
 * Sends each metric as one log entry to a Tencent Cloud CLS topic through an asynchronous
 * producer. Global attributes live in a concurrent map shared across calls. logMetric copies them,
 * then any labels, then the metric name and its JSON content into one timestamped LogItem. Send
 * results go to LoggingCallback, and exceptions thrown by send are logged rather than rethrown.
 */
package app.metric

import android.content.Context
import android.util.Log
import com.tencentcloudapi.cls.android.producer.AsyncProducerClient
import com.tencentcloudapi.cls.android.producer.AsyncProducerConfig
import com.tencentcloudapi.cls.android.producer.common.LogItem
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class TencentClsMetricSink(
    context: Context,
    topicId: String,
    private val endpoint: String,
    private val secretKey: String,
    private val secretId: String
) : MetricSink {

    private var producer: AsyncProducerClient? = null
    private var topicId: String = topicId
    /**
     * Concurrent, so attributes can be changed from any thread while a send iterates over them.
     */
    private val attributes = ConcurrentHashMap<String, Any>()

    init {
        val cfg =
            AsyncProducerConfig(context, endpoint, secretId, secretKey, null, "")
        producer = AsyncProducerClient(cfg)
    }

    override fun setAttribute(key: String, value: Any) {
        attributes[key] = value
    }

    override fun removeAttribute(key: String) {
        attributes.remove(key)
    }

    override fun logEvent(metric: String, json: JSONObject) {
        logMetric(metric, json, null)
    }

    override fun logMetric(metric: String, json: JSONObject, labels: Map<String, Any>?) {
        // The timestamp is taken at call time, in milliseconds since the epoch.
        val logItem = LogItem(System.currentTimeMillis())
        attributes.forEach {
            logItem.PushBack(it.key, it.value.toString())
        }
        labels?.forEach { label ->
            logItem.PushBack(label.key, label.value.toString())
        }
        // Pushed after the attributes and labels, so the metric and content fields always come
        // last.
        logItem.PushBack("metric", metric)
        logItem.PushBack("content", json.toString())
        val logItems: java.util.ArrayList<LogItem> = java.util.ArrayList<LogItem>()
        logItems.add(logItem)

        try {
            producer?.send(topicId, logItems, LoggingCallback)
        } catch (e: java.lang.Exception) {
            Log.d("TencentCloudClsMetric", e.toString(), e)
        }
    }

}
