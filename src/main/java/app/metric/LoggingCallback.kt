/*
 * Logs each producer send result at info level under the TencentCloudClsMetric tag.
 */
package app.metric

import android.util.Log
import com.tencentcloudapi.cls.android.producer.Callback
import com.tencentcloudapi.cls.android.producer.Result

object LoggingCallback : Callback {
    override fun onCompletion(result: Result) {
        Log.i("TencentCloudClsMetric", "$result")
    }

}
