/*
 * Runs one speech evaluation session at a time: start connects the websocket and starts the
 * recorder, recorded chunks flow through the AudioSender on its own thread, and server replies
 * come back through onResponse. The handshake is ordered: an Auth reply triggers the start
 * message, a Start reply begins the 10 ms send ticks, and a Recognize reply with flag 1 is the
 * final result. The state field (0 idle, 1 result delivered, 2 failed) lets only the first final
 * result or error reach the callback. Timeouts are armed as delayed sender messages and removed as
 * each step succeeds.
 */
package asr

import android.os.HandlerThread
import android.os.Message
import app.audio.RecordCallback
import app.audio.UnifiedRecorder
import app.log.Logger
import com.bravomex.android.asr.bean.UnifiedASRResponse
import speech.eval.SpeechEvalConfig
import java.util.Timer
import java.util.TimerTask

class UnifiedAsrClient private constructor(builder: Builder) : AsrListener, AudioSender.ErrorListener {
    private var recorder: UnifiedRecorder? = null
    private var transmitter: WebSocketTransmitter? = null
    /**
     * Written from the recorder, socket and sender threads, hence volatile; 0 means the session is
     * still open for a final result or error.
     */
    @Volatile
    private var state = 0
    private var callback: AsrCallback? = null
    private var fileName: String? = null
    private var handlerThread: HandlerThread? = null
    private var sender: AudioSender? = null
    /**
     * Recreated for each session in start, because a cancelled java.util.Timer cannot schedule
     * again; the sender holds the same instance so it can cancel the ticks too.
     */
    private var timer: Timer? = null
    private var asrParams: SpeechEvalConfig? = null

    init {
        callback = builder.callback
        recorder = UnifiedRecorder()
        transmitter = WebSocketTransmitter()
        transmitter!!.setClientInfo(
            builder.source,
            builder.deviceNo,
            builder.userAgent, builder.xAppParams, 16000
        )
        transmitter!!.setCallback(this)
        handlerThread = HandlerThread("UnifiedASRThread")
        handlerThread!!.start()
        // The sender runs on the dedicated handler thread and calls back into this client for
        // timeouts.
        sender = AudioSender(this, transmitter!!, handlerThread!!.looper, this)
    }

    /**
     * Always empty; it is only passed through to the transmitter configuration.
     */
    private val extraParams: String
        get() = ""

    override fun onResponse(
        requestContent: String?,
        resp: UnifiedASRResponse,
        recognizeType: String
    ) {
        when (resp.msgType) {
            "Auth" -> {
                // The auth reply has arrived, so the 5-second auth timeout (6) is cancelled and
                // the start timeout (7) is armed before the start message goes out.
                sender?.removeMessages(6)
                if (200 == resp.status) {
                    sender?.sendEmptyMessageDelayed(7, 5 * 1000L)
                    transmitter!!.sendStartMessage()
                } else {
                    handleResponseError(resp, requestContent, recognizeType, "")
                    stopCapture()
                }
            }

            "Start" -> {
                sender?.removeMessages(7)
                if (200 == resp.status) {
                    // Zero delay and a 10 ms period give about 100 sender ticks per second, each
                    // sending at most one queued chunk.
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            sender?.sendEmptyMessage(2)
                        }
                    }, 0, 10)
                    if (callback != null) {
                        callback!!.onStart(resp.fileURL, resp.greyMode)
                    }
                    // Message 9 records the streaming start time on the sender thread.
                    sender?.sendEmptyMessage(9)
                } else {
                    handleResponseError(resp, requestContent, recognizeType, "")
                    stopCapture()
                    // Drops the audio queued before the failed start.
                    sender?.sendEmptyMessage(5)
                }
            }

            "Error" -> {
                handleResponseError(resp, requestContent, recognizeType, "")
                stopCapture()
                // The end-of-stream timeout is no longer needed once the server has reported an
                // error.
                sender?.removeMessages(8)
            }

            "Recognize" -> {
                val respSessionId = resp.sessionId
                // Replies whose session id differs from the current session's, such as late
                // replies from an earlier session, are logged and ignored.
                val currSessionId = asrParams?.sessionId ?: ""
                if (currSessionId == respSessionId) {
                    // Flag 1 marks the final result; any other flag is an interim result, passed
                    // with isCenterResult true and without changing state.
                    if (resp.flag == 1) {
                        // Only the first final result is delivered and reported, but capture stops
                        // either way.
                        if (isIdle) {
                            setState(1)
                            callback?.onResult(
                                false,
                                requestContent,
                                filePath,
                                recognizeType,
                                resp.sessionId
                            )
                            sender?.removeMessages(8)
                            reportRecognizeFlag(resp.flag)
                        }
                        stopCapture()
                    } else {
                        if (callback != null) {
                            callback!!.onResult(
                                true,
                                requestContent,
                                filePath,
                                recognizeType,
                                resp.sessionId
                            )
                        }
                        reportRecognizeFlag(resp.flag)
                    }
                    Logger.info(
                        TAG,
                        "Recognize:" + resp.sessionId + ",isCenter:" + (resp.flag != 1) + ",Content:" + requestContent
                    )
                } else {
                    Logger.info(TAG, "$respSessionId,currentId=$currSessionId")
                }
            }
        }
    }

    /**
     * On a socket failure, only the first failure reaches the callback, with isWebSocket true. The
     * recorder, the ticks and the queued audio are stopped in every case.
     */
    override fun onError(error: AsrError, recognizeType: String) {
        Logger.info(TAG, "onError - " + error.message + " - " + error.realMsg)
        if (isIdle) {
            setState(2)
            callback?.onError(error, true, recognizeType)
            reportError("", error.code, error.message, error.realMsg)
        }
        recorder?.stopRecord(true)
        timer?.cancel()
        sender?.sendEmptyMessage(5)
    }

    /**
     * The sender calls this only after it has checked the idle state and set state 2, so the check
     * is not repeated here.
     */
    override fun onTimeout(error: AsrError, recognizeType: String) {
        callback?.onError(error, true, recognizeType)
        reportError("", error.code, error.message, error.realMsg)
        recorder?.stopRecord(true)
        sender?.sendEmptyMessage(5)
    }

    fun setState(state: Int) {
        this.state = state
    }

    /**
     * Depends on fileName, which start sets from the session config before the recorder output
     * path is taken.
     */
    val filePath: String
        get() = RecordCacheDir.getCachePath() + "/" + fileName + ""

    val isIdle: Boolean
        get() = state == 0

    fun isRecording(): Boolean {
        return recorder?.isRecording() ?: false
    }

    /**
     * Quitting the looper ends the sender's thread and discards its pending messages, including
     * any armed timeouts.
     */
    fun release() {
        stopRecording()
        transmitter!!.close()
        recorder?.stop()
        handlerThread?.looper?.quit()
        timer?.cancel()
        recorder = null
    }

    /**
     * Stops any running capture, swaps in a fresh timer and removes a pending end-of-stream
     * timeout before configuring the new session.
     */
    fun start(params: SpeechEvalConfig) {
        asrParams = params
        stopRecording()
        timer?.cancel()
        timer = Timer()

        sender?.removeMessages(8)
        sender?.setTimer(timer)
        sender?.setRecognizeType(params.recognizeType)
        sender?.setSessionId(params.sessionId)

        Logger.info("UnifiedVoiceLog", "start ASR")
        fileName = params.saveFileName

        // 配置websocket资料
        transmitter?.configure(
            params.sessionId,
            params.extra,
            params.subject,
            params.recognizeType,
            params.refText,
            extraParams,
            params.vadEnabled,
            params.authorization,
            params.timeout,
            params.cocosParam
        )
        // Reset to idle before connecting so replies for this session pass the isIdle checks.
        setState(0)
        transmitter!!.connect()
        // 配置并启动录音
        recorder?.setOutputPath(filePath)
        // Message 4 is queued before any chunk of this recording, so stale audio and the ended
        // flag are cleared first; message 6 arms the 5-second auth timeout.
        sender?.sendEmptyMessage(4)
        sender?.sendEmptyMessageDelayed(6, 5 * 1000L)
        recorder?.start(
            true,
            params.sessionId,
            params.extra,
            params.subject,
            params.recognizeType,
            object : RecordCallback {
                // Chunks go to the sender thread as message 1; a flag of 1 marks the last chunk.
                override fun onChunk(data: ByteArray?, timestampMs: Long, flag: Int) {
                    if (data != null) {
                        val m = Message.obtain()
                        m.what = 1
                        m.obj = data
                        sender?.sendMessage(m)
                    }
                    if (flag == 1) {
                        // Sent after that chunk's message 1, so the end marker follows the final
                        // audio in the sender's queue.
                        sender?.sendEmptyMessage(3)
                        if (callback != null) {
                            callback!!.onFinish(
                                filePath,
                                params.sessionId,
                                params.recognizeType
                            )
                        }
                    }
                }

                override fun onVolume(decibel: Double?) {
                    callback?.onVolumeChanged(decibel ?: 0.0, params.recognizeType)
                }

                // Recorder failures use code 100, isWebSocket false and metric type record. Only
                // the first error is reported, but capture always stops.
                override fun onError(message: String?) {
                    if (isIdle) {
                        setState(2)
                        val error = AsrError(
                            100,
                            "",
                            message ?: ""
                        )
                        callback?.onError(error, false, params.recognizeType)
                        reportError(
                            "record",
                            error.code,
                            error.message,
                            error.realMsg
                        )
                    }
                    stopCapture()
                }
            })
    }

    /**
     * When no recording is active there is nothing to stop, so only the socket is closed.
     */
    fun stopRecording() {
        if (isRecording()) {
            Logger.info("UnifiedVoiceLog", "ASR stop recording")
            recorder?.stopRecord(true)
        } else {
            Logger.warn("UnifiedVoiceLog", "ASR stopped with record not begin")
            transmitter!!.close()
        }
    }

    /**
     * Fields left unset default to empty strings and a null callback.
     */
    class Builder {
        var callback: AsrCallback? = null
            private set
        var deviceNo: String = ""
            private set
        var source: String = ""
            private set
        var userAgent: String = ""
            private set
        var xAppParams: String = ""
            private set

        fun setCallback(callback: AsrCallback): Builder {
            this.callback = callback
            return this
        }

        fun setDeviceNo(deviceNo: String): Builder {
            this.deviceNo = deviceNo
            return this
        }

        fun setSource(source: String): Builder {
            this.source = source
            return this
        }

        fun setUserAgent(userAgent: String): Builder {
            this.userAgent = userAgent
            return this
        }

        fun setXAppParams(xAppParams: String): Builder {
            this.xAppParams = xAppParams
            return this
        }

        fun build(): UnifiedAsrClient {
            return UnifiedAsrClient(this)
        }
    }

    /**
     * Closes the socket, stops the recorder and cancels the send ticks, without touching the
     * sender queue.
     */
    private fun stopCapture() {
        transmitter!!.close()
        recorder?.stopRecord(true)
        timer?.cancel()
    }

    /**
     * Builds the error with the response status as code, the extra text (empty at every call here)
     * as message and the raw request content as detail; only the first error is reported.
     */
    private fun handleResponseError(
        resp: UnifiedASRResponse,
        requestContent: String?,
        recognizeType: String?,
        extra: String?
    ) {
        if (isIdle) {
            setState(2)
            val error: AsrError = AsrError(
                resp.status,
                extra ?: "",
                requestContent ?: ""
            )
            callback?.onError(error, false, recognizeType ?: "")
            reportError("", error.code, error.message, error.realMsg)
        }
    }

    /**
     * The user_info map nests the status code as a string and the raw error text beside the
     * session fields; extra is reported as game_id.
     */
    private fun reportError(type: String?, code: Int?, msg: String?, errorText: String?) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params.put("type", type?:"")
        params.put("msg", msg?:"")
        params.put("reftext", asrParams?.refText?:"")
        params.put("sessionId", asrParams?.sessionId?:"")
        params.put("game_id", asrParams?.extra?:"")
        params.put("subject", asrParams?.subject?:"")
        params.put("recognizeType", asrParams?.recognizeType?:"")
        val userInfo: MutableMap<String, String> = LinkedHashMap()
        userInfo.put("status", code?.toString()?:"")
        userInfo.put("Error", errorText?:"")
        params.put("user_info", userInfo)
        SoeMetrics.reportSoeFailed(params)
    }

    /**
     * Reported for interim and final results alike; the flag tells them apart.
     */
    private fun reportRecognizeFlag(flag: Int) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params.put("flag", flag)
        params.put("reftext", asrParams?.refText ?: "")
        params.put("sessionId", asrParams?.sessionId ?: "")
        params.put("game_id", asrParams?.extra ?: "")
        params.put("subject", asrParams?.subject ?: "")
        params.put("recognizeType", asrParams?.recognizeType ?: "")
        SoeMetrics.reportSoeResult(params)
    }

    companion object {
        private val TAG: String = UnifiedAsrClient::class.java.simpleName
    }
}
