/*
 * Wraps the AISOEHelper speech-evaluation engine so that one recording at a time is reported
 * through an EvalCallBack listener. startRecord makes a fresh EvalResult, picks a core type and
 * reference text, and starts recognition. The engine then calls the inner RecognitionListener,
 * which stores the server file path, the scored or failed response, and the recording duration
 * into that shared result. Score, error and finish events are posted to a Handler before reaching
 * the callback, while level changes are passed on directly. startRecord must run before any engine
 * callback that touches the lateinit mResult.
 */
package com.alvetro.library.coremodel.voiceevalution

import android.os.Handler
import android.text.TextUtils
import app.context.AppContextHolder
import app.util7.DeviceUtils
import config.SdkConfig
import app.log.Logger
import app.settings.TextUtils2
import app.util6.AppContext
import app.util6.AppText
import app.util6.ToastUtils
import account.AccountCenter
import asr.AsrError
import com.alvetro.library.coremodel.http.data.EvalRequest
import com.alvetro.library.coremodel.http.data.EvalResult
import com.alvetro.library.coremodel.http.data.Pronunciation
import com.alvetro.library.coremodel.http.data.UploadResult
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.util.GsonUtils
import com.bravomex.android.asr.bean.AscParams
import com.bravomex.android.asr.bean.UnifiedASRResponse
import speech.aisoe.AISOEHelper
import speech.aisoe.RecognitionCallback
import java.util.UUID

/**
 * 将口语评测的回调转换成自己的回调
 */
class VoiceEvaluationWrapper {

    /**
     * Levels passed to onLevelChanged: LEVEL_1 comes from onRecordStop and LEVEL_2 from
     * onStopRecord.
     */
    enum class VoiceLower {
        LEVEL_1,
        LEVEL_2
    }

    companion object {
        val TAG: String = VoiceEvaluationWrapper::class.java.name
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this wrapper, so every
     * posted callback runs on that thread, and that thread must have a Looper.
     */
    private val handler = Handler()

    //原始数据，记录评测得分
    private lateinit var mResult: EvalResult
    //评测的请求
    private var request: EvalRequest? = null
    //录音开始时间，单位毫秒
    private var startTime: Long = -1L
    //录音文件路径
    private var recordPath: String = ""
    //会话id
    private var sessionId: String = ""
    //录音文件的服务器路径
    private var fileUrl: String = ""

    //回调
    private var callBack: EvalCallBack? = null

    //AISOE接口的回调
    inner class RecognitionListener : RecognitionCallback {

        /**
         * The error is posted so that processError, which writes mResult, runs on the handler
         * thread like the other result paths.
         */
        override fun onError(error: AsrError, isWebSocket: Boolean, recognizeType: String) {
            Logger.info(TAG, "onError error=${error.message}" + "||recognizeType=" + recognizeType)
            handler.post {
                processError(error.message)
            }
        }

        override fun onRecordStop(recognizeType: String) {
            callBack?.onLevelChanged(VoiceLower.LEVEL_1)
        }

        override fun onStopRecord(type: String, recognizeType: String) {
            callBack?.onLevelChanged(VoiceLower.LEVEL_2)
        }

        /**
         * Only a parsed response with msgType "Recognize" is treated as a score. Any other
         * msgType, a null parse or a parse exception goes to processError with its own message, so
         * every response still ends in onResultUpdated.
         */
        override fun onSuccess(isCenterResult: Boolean, response: String?, nativeFilePath: String, recognizeType: String) {
            Logger.info(TAG, "AISOEExposeCallBack onSuccess response = $response")
            try {
                val unifiedASRResponse = GsonUtils.parseJson(response, UnifiedASRResponse::class.java)
                if (unifiedASRResponse != null) {
                    handler.post {
                        if (unifiedASRResponse.msgType == "Recognize") {
                            processSuccess(unifiedASRResponse, response)
                        } else {
                            val status = unifiedASRResponse.status
                            processError("识别失败" + status)
                        }
                    }
                } else {
                    handler.post {
                        processError("测评解析失败.")
                    }
                }
            } catch (e: Exception) {
                Logger.error(TAG, "测评解析失败 = ${e.message}", e)
                handler.post {
                    processError("测评解析失败。")
                }
            }
        }

        /**
         * startTime is set when the server path arrives, not in startRecord, so the duration
         * measured in onRecordFinish starts here. If this never fires, startTime keeps -1 or the
         * previous session's value.
         */
        override fun onServerPath(fileURL: String, bucket: Int) {
            Logger.info(TAG, "onServerPath fileURL=$fileURL")
            fileUrl = fileURL ?: ""
            startTime = System.currentTimeMillis()
        }

        override fun onRecordFinish(filePath: String?, recognizeType: String) {
            Logger.info(TAG, "AISOEExposeCallBack onRecordFinish recognizeType=$recognizeType")
            mResult.setSessionId(sessionId)
            mResult.setPath(recordPath)
            //表示本次录音使用多长时长
            mResult.setRecordTime(System.currentTimeMillis() - startTime)
            // Handler posts run in order, so onEvaluated always reaches the callback before the
            // onUploaded posted below.
            handler.post {
                callBack?.onEvaluated(mResult)
            }
            // 在清空之前取出服务器路径，回调稍后才执行
            val uploadUrl = fileUrl
            handler.post {
                mResult.setUploadResult(UploadResult(true, uploadUrl))
                callBack?.onUploaded(mResult)
            }
            // Clearing the path keeps the next session from reusing it, while the posted block
            // above keeps its own copy in uploadUrl.
            fileUrl = ""
        }

        override fun onVolume(volume: Double, recognizeType: String) {
        }
    }

    /**
     * The app context and mode are set before AISOEHelper.init so the SDK is configured when it
     * starts.
     */
    init {
        AppContextHolder.setAppContext(AppContext.context)
        SdkConfig.appMode = AppConfig.getAppMode()
        AISOEHelper.init(RecognitionListener(), deviceNo = DeviceUtils.deviceId())
    }

    private fun notifyResult() {
        callBack?.onResultUpdated(mResult)
    }

    /**
     * 构建一个零分的错误响应
     */
    private fun buildErrorResponse(errorMessage: String?): UnifiedASRResponse {
        // Builds a zero-score response with flag 1, status 200 and msgType "Error", so consumers
        // read data with scores of 0 instead of null.
        val unifiedASRResponse = UnifiedASRResponse()
        unifiedASRResponse.flag = 1
        unifiedASRResponse.status = 200
        unifiedASRResponse.msgType = "Error"
        unifiedASRResponse.sessionId = sessionId
        unifiedASRResponse.taskId = ""
        val ascParams = AscParams()
        ascParams.displayScore = 0.0
        ascParams.suggestedScore = 0.0
        ascParams.realScore = 0.0
        ascParams.humanVoice = 0
        unifiedASRResponse.data = ascParams
        return unifiedASRResponse
    }

    /**
     * Non-empty text wins, otherwise a non-null pronunciation is sent as JSON, otherwise text
     * itself is returned. startRecord passes text already defaulted to "", so the last case yields
     * "".
     */
    private fun resolveText(text: String?, pronunciation: Pronunciation?): String? {
        return if (!TextUtils.isEmpty(text)) {
            text
        } else if (pronunciation != null) GsonUtils.toJson(pronunciation) else text
    }

    private fun processError(errorMessage: String?) {
        Logger.info(TAG, "processError")
        mResult.setWsResult(buildErrorResponse(errorMessage))
        notifyResult()
        // After buildErrorResponse the displayScore is always 0.0, so this logs a score of 0.
        val displayScore = mResult.getWsResult()?.data?.displayScore ?: 0.0
        logScore("评分失败",displayScore.toInt())
    }


    private fun processSuccess(response: UnifiedASRResponse, responseStr: String?) {
        Logger.info(TAG, "processSuccess")
        val ascParams = response.data
        // toInt truncates, so a score of 87.9 becomes 87.
        val suggestedScore = ascParams?.suggestedScore?.toInt() ?: 0
        val displayScore = ascParams?.displayScore?.toInt() ?: 0
        mResult.setWsResult(response)
        mResult.setResponse(responseStr)
        // This upload result may be replaced by the one posted from onRecordFinish, and whichever
        // post runs later wins.
        mResult.setUploadResult(UploadResult(true, response.fileURL))
        notifyResult()
        debugLog("真实分数=" + suggestedScore + " , 建议分数=" + displayScore)
    }

    private fun debugLog(message: String?) {
        // The toast appears only in debug mode, so release builds show nothing.
        if (AppConfig.isDebugMode()) {
            ToastUtils.showToast("debug" + message)
        }
    }

    private fun logScore(message: String, score: Int) {
        debugLog("$message :${score}分")
    }

    /**
     * Cancels only when the engine reports it is running, which makes repeated calls harmless.
     */
    fun stopRecording() {
        if (AISOEHelper.isRunning()) {
            AISOEHelper.cancel()
        }
    }

    fun isRecording(): Boolean {
        return AISOEHelper.isRunning()
    }

    /**
     * The callback is cleared and queued posts are dropped before the engine is released, so no
     * pending result reaches the old listener.
     */
    fun release() {
        callBack = null
        handler.removeCallbacksAndMessages(null)
        AISOEHelper.release()
    }

    fun setCallBack(callBack: EvalCallBack) {
        this.callBack = callBack
    }

    fun startRecord(request: EvalRequest, coreType: String? = null, threshold: Int = -1) {
        Logger.info(TAG, "[startRecord] request=$request")
        this.request = request
        // A new result is made on every call, before any cancel or start, so the engine callbacks
        // always have an initialized target.
        this.mResult = EvalResult(request)
        if (isRecording()) {
            resetRecognizer()
        }
        val text = request.getText() ?: ""
        val pronunciation = request.getPronunciation()
        sessionId = UUID.randomUUID().toString()
        val realCoreType = if (!coreType.isNullOrEmpty()) {
            coreType
        } else if (!TextUtils.isEmpty(text)) {
            if (TextUtils2.isSingleWord(text)) {
                "WORD.SCORE"
            } else {
                "SENT.SCORE"
            }
        } else if (pronunciation != null) {
            val list = pronunciation.wordlist
            if (list != null) {
                if (list.size > 1) {
                    "SENT.SCORE"
                } else {
                    "WORD.SCORE"
                }
            } else {
                "WORD.SCORE"
            }
        } else {
            "WORD.SCORE"
        }
        val realText = resolveText(text, pronunciation) ?: ""
        // For id 42 this gives a name like "rec_42_" followed by the current milliseconds.
        val recordName = "rec_" + request.getId() + "_" + System.currentTimeMillis()
        // Credentials are set before every start, and a missing user id or token becomes an empty
        // string.
        AISOEHelper.setCredentials(AccountCenter.instance.userId ?: "", AccountCenter.instance.token ?: "")
        // The returned local path is kept so that onRecordFinish can store it in the result.
        recordPath = AISOEHelper.startRecognitionNoRef(realCoreType, "en", realText, sessionId, recordName, false,
                null, true, threshold)
        Logger.info(TAG, "[startRecord] mRecordPath=$recordPath || recognizeText=$realText")
    }

    fun resetRecognizer() {
        if (AISOEHelper.isRunning()) {
            AISOEHelper.cancel()
        }
    }

    /**
     * onResultUpdated comes from each success or error, and onEvaluated then onUploaded come from
     * onRecordFinish.
     */
    interface EvalCallBack {
        fun onEvaluated(result: EvalResult)
        fun onUploaded(result: EvalResult)
        fun onResultUpdated(result: EvalResult)
        fun onLevelChanged(level: VoiceLower)
    }
}
