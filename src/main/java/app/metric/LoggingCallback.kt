package app.metric

import android.util.Log
import mg.ProducerCallback
import mg.ProducerResult

/**
 * Shared stateless callback; results are only logged, never retried.
 */
object LoggingCallback : ProducerCallback {
    override fun onResult(result: ProducerResult) {
        Log.i("TencentCloudClsMetric", "$result")
    }

}
