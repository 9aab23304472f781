package speech.aisoe

import asr.AsrError

/**
 * Receives events forwarded by AISOEHelper for the session whose recognizeType is passed with each
 * call.
 */
interface RecognitionCallback {
    fun onVolume(volume: Double, recognizeType: String)
    fun onServerPath(url: String, greyMode: Int)
    fun onError(error: AsrError, isList: Boolean, recognizeType: String)
    fun onSuccess(success: Boolean, text: String?, nativeFilePath: String, recognizeType: String)
    fun onRecordStop(recognizeType: String)
    fun onRecordFinish(text: String?, recognizeType: String)
    fun onStopRecord(type: String, recognizeType: String)
}
