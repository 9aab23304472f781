/*
 * Events AISOEHelper forwards: volume, server file path, errors, results, recording finished, and
 * the primary and secondary detectors' auto-stop signals.
 */
package speech.aisoe

import asr.AsrError

interface RecognitionCallback {
    fun onVolume(volume: Double, recognizeType: String)
    fun onServerPath(url: String, greyMode: Int)
    fun onError(error: AsrError, isWebSocket: Boolean, recognizeType: String)
    fun onSuccess(isCenterResult: Boolean, response: String?, nativeFilePath: String, recognizeType: String)
    fun onRecordStop(recognizeType: String)
    fun onRecordFinish(filePath: String?, recognizeType: String)
    fun onStopRecord(type: String, recognizeType: String)
}
