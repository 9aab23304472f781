/*
 * Callbacks the transmitter uses to hand server responses and failures to the client.
 */
package asr

import com.bravomex.android.asr.bean.UnifiedASRResponse

interface AsrListener {
    fun onResponse(requestContent: String?, resp: UnifiedASRResponse, recognizeType: String)
    fun onError(error: AsrError, recognizeType: String)
}
