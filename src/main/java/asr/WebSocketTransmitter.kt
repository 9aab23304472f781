/*
 * Streams recorded audio to a speech-recognition server over an OkHttp WebSocket, hands each
 * server reply to an AsrListener, and reports connection-state timings through SoeMetrics. Headers
 * come from setClientInfo and configure, so both must run before connect. The start message, the
 * audio packets and the end message go out on the socket that connect creates. Any send made
 * before connect is dropped by the null-safe call. The OkHttp listener callbacks share start_time
 * and end_time with connect, so each report measures the gap since the previous state.
 */
package asr

import android.text.TextUtils
import android.util.Base64
import app.settings.JsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bravomex.android.asr.bean.DataPacket
import com.bravomex.android.asr.bean.UnifiedASRResponse
import com.bravomex.android.asr.bean.VoiceEof
import app.log.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

class WebSocketTransmitter : WebSocketListener() {

    private val TAG = WebSocketTransmitter::class.java.simpleName

    private var webSocket: WebSocket? = null
    private var callback: AsrListener? = null

    private val gson: Gson = Gson()
    /**
     * Reset to 0 by connect, so the first audio packet of each connection gets index 1, the next
     * 2, and so on.
     */
    private val sequence: AtomicLong = AtomicLong()

    /**
     * The default of -1 means the start message leaves out textMode; only values of 0 or more are
     * sent.
     */
    private var text_mode: Int = -1
    private var token: String = ""
    private var sessionId: String = ""
    private var game_id: String = ""
    private var source: String = ""
    private var format: String = ""
    private var sampleRate: Int = 16000
    private var intermediateResult: Boolean = false
    private var subject: String = ""
    private var recognizeType: String = ""
    private var refText: String = ""
    private var cocos_param: JSONObject? = null
    private var userAgent: String = ""
    private var xAppParams: String = ""
    private var deviceNo: String = ""

    /**
     * Set to false by connect and to true by onOpen.
     */
    @Volatile
    private var opened: Boolean = false

    /**
     * With retry on connection failure turned off, a failed connect is not retried silently. After
     * the 10-second connect or read timeout, the failure reaches onFailure.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()
    private var start_time = 0L
    /**
     * Holds the time of the last reported state. For example, with connect at 1000 ms, open at
     * 1300 and auth at 1500, the open report has total 300 and duration 300, and the auth report
     * has total 500 and duration 200.
     */
    private var end_time = 0L

    // Reports a WebSocket state change with the time since connecting and since the previous state.
    private fun report(state: String, report_time: Long, duration: Long) {
        val body: MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
            put("sessionId", sessionId)
            put("game_id", game_id)
            put("subject", subject)
            put("recognizeType", recognizeType)
            put("ws_status", state)
            put("total_duration", report_time - start_time)
            put("duration", duration)
        }
        SoeMetrics.reportWsStatusOnChange(body)
    }

    fun close() {
        Logger.info(TAG, "close")
        // Starts a normal closure with code 1000; the close report is made later, in onClosed.
        this.webSocket?.close(1000, "manual close")
    }

    /**
     * source, deviceNo and sampleRate go into the start message. userAgent and xAppParams become
     * request headers, so this must precede connect.
     */
    fun setClientInfo(source: String, deviceNo: String, userAgent: String, xAppParams: String, sampleRate: Int) {
        this.source = source
        this.deviceNo = deviceNo
        this.userAgent = userAgent
        this.xAppParams = xAppParams
        this.sampleRate = sampleRate
    }

    fun configure(
        sessionId: String,
        gameId: String,
        subject: String,
        recognizeType: String,
        refText: String,
        format: String,
        intermediateResult: Boolean,
        authorization: String,
        text_mode: Int,
        cocosParam: JSONObject,
    ) {
        this.sessionId = sessionId
        this.game_id = gameId
        this.subject = subject
        this.recognizeType = recognizeType
        this.refText = refText
        this.format = format
        this.intermediateResult = intermediateResult
        // Sent as the token header by connect, so configure must also run before connect.
        this.token = authorization
        this.text_mode = text_mode
        this.cocos_param = cocosParam
    }

    fun connect() {
        Logger.info(TAG,"initWebSocket,sessionId=$sessionId")
        opened = false
        val request = Request.Builder()
            .url(AsrEndpoint.getUrl())
            .addHeader("token", this.token)
            .addHeader("User-Agent", this.userAgent)
            .addHeader("X-App-Params", this.xAppParams)
        // newWebSocket returns at once; the outcome arrives later through onOpen or onFailure on
        // this listener.
        this.webSocket = client.newWebSocket(request.build(), this)
        this.sequence.set(0)
        // Both timestamps start at the connect time, so the first state report has equal total and
        // duration.
        start_time = System.currentTimeMillis()
        end_time = start_time
    }

    fun setCallback(callback: AsrListener) {
        this.callback = callback
    }

    fun sendAudio(audio: ByteArray?) {
        if (audio == null) return
        val index = sequence.incrementAndGet()
        // NO_WRAP keeps the encoded audio free of line breaks.
        val base64 = Base64.encodeToString(audio, Base64.NO_WRAP)
        val dataPacket = DataPacket(base64, index, 2)
        // The packet is serialized to JSON and queued; nothing is sent if connect has not run.
        webSocket?.send(JsonUtils.toJson(dataPacket))
    }

    fun sendEndMessage() {
        Logger.info(TAG, "transmitEndMessage")
        // The end-of-audio marker is sent as a separate JSON message after the last packet.
        webSocket?.send(JsonUtils.toJson(VoiceEof()))
    }

    fun sendStartMessage() {
        Logger.info(TAG, "transmitStartMessage")
        val builder = JsonObject().apply {
            addProperty("sessionId", sessionId)
            addProperty("source", source)
            addProperty("deviceNo", deviceNo)
            addProperty("format", format)
            addProperty("sampleRate", sampleRate)
            addProperty("intermediateResult", intermediateResult)
            addProperty("recognizeType", recognizeType)
            addProperty("subject", subject)
            addProperty("refText", refText)
            if (text_mode >= 0) addProperty("textMode", text_mode)
            addProperty("eof", "voice-eof")
        }
        // Extra parameters are added only where the key is not already set.
        this.cocos_param?.let { param ->
            val keys: Iterator<String> = param.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (!builder.has(key)) {
                    // optString turns non-string values into text. For example, with cocos_param
                    // {"sessionId":"a","level":3}, the configured sessionId is kept and level is
                    // added as "3".
                    builder.addProperty(key, param.optString(key))
                }
            }
        }
        // The start message must go out before any audio on the same connection.
        webSocket?.send(builder.toString())
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        val current_time = System.currentTimeMillis()
        report("close", current_time, current_time - end_time)
        end_time = current_time
        Logger.info(TAG, "webSocket onClosed $code $reason")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger.info(TAG, "webSocket onClosing $code $reason")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // The HTTP response message takes priority. With no response, as on a network error, the
        // throwable message is used, or an empty string if there is none.
        val errorMsg = if (!TextUtils.isEmpty(response?.message)) "ResponseMsg | ${response?.message}" else "ThrowableMsg | ${t.message ?: ""}"
        // The code is null when the failure had no HTTP response.
        callback?.onError(AsrError(response?.code, "评测链接失败，请稍后重试", errorMsg), recognizeType)
        val current_time = System.currentTimeMillis()
        report("failure", current_time, current_time - end_time)
        end_time = current_time
        Logger.error(TAG, "webSocket onFailure:error=${t.message},code=${response?.code},back=${response?.message}", null)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Logger.info(TAG, "webSocket onMessage - $text")
        // The raw text is passed on together with the parsed object. That object may be null, for
        // example for empty text.
        val unifiedASRResponse = gson.fromJson(text, UnifiedASRResponse::class.java)
        callback?.onResponse(text, unifiedASRResponse, recognizeType)
        unifiedASRResponse?.let {
            // Only Auth replies produce a timing report; other message types are only forwarded.
            if (it.msgType == "Auth"){
                val current_time = System.currentTimeMillis()
                report("auth", current_time, current_time - end_time)
                end_time = current_time
            }
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary frames are logged and otherwise ignored.
        Logger.info(TAG, "webSocket onMessage byte")
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        opened = true
        val current_time = System.currentTimeMillis()
        // Reports the time taken from connect to the handshake.
        report("open", current_time, current_time - end_time)
        end_time = current_time
        Logger.info(TAG, "webSocket onOpen - ${response.code}")
    }

    companion object {
    }
}
