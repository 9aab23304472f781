/*
 * Receives session events from the client: start with file URL, interim and final results, volume,
 * recording finish, and errors, each tagged with recognize type.
 */
package asr

interface AsrCallback {
    fun onFinish(filePath: String, sessionId: String?, recognizeType: String)
    fun onStart(fileUrl: String?, greyMode: Int)
    fun onError(error: AsrError, isWebSocket: Boolean = false, recognizeType: String)
    fun onResult(isCenterResult: Boolean, value: String?, filePath: String, recognizeType: String, sessionId: String?)
    fun onVolumeChanged(deviation: Double, recognizeType: String)
}
