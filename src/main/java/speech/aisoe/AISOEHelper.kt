/*
 * Singleton that drives one UnifiedAsrClient for speech scoring and recognition. init must run
 * first: it builds the client around callbackAdapter and stores the caller's RecognitionCallback.
 * Each client event is forwarded through the adapter. setCredentials fills the auth header that
 * every later startRecognition puts into its SpeechEvalConfig. After a start, optional dB
 * detectors are fed from volume events and report auto-stop signals through the same callback. The
 * start and cancel methods are synchronized, but the shared fields are also read from client
 * callbacks without locking.
 */
package speech.aisoe

import android.util.Base64
import app.settings.AesCipher
import app.util7.DeviceUtils
import asr.AsrCallback
import asr.AsrError
import asr.UnifiedAsrClient
import com.bravomex.android.asr.utils.DbAutoStopDetectorSentence
import com.bravomex.android.asr.utils.DbAutoStopDetectorWord
import com.bravomex.android.asr.utils.IConditionDetector
import com.bravomex.android.asr.utils.PhonemeAutoStopDetector
import com.bravomex.android.asr.utils.SilenceTimeoutDetector
import com.bravomex.android.asr.utils.StopRecordListener
import app.log.Logger
import org.json.JSONObject
import speech.eval.SpeechEvalConfig

object AISOEHelper {

    private val TAG = AISOEHelper::class.java.simpleName

    /**
     * Stays null until init; until then, start calls return "" and the other calls do nothing.
     */
    private var speechClient: UnifiedAsrClient? = null

    /**
     * Assigned after the client is built, so any event the client emits before that point is
     * dropped by the null-safe calls in callbackAdapter.
     */
    private var callback: RecognitionCallback? = null

    /**
     * The primary detector's stop goes to onStopRecord with the stop type name; the secondary's
     * goes to onRecordStop.
     */
    private var primaryDetector: IConditionDetector? = null
    private var secondaryDetector: IConditionDetector? = null

    private var refText: String? = null
    /**
     * Empty until setCredentials runs; starting earlier sends an empty authorization.
     */
    private var authHeader: String = ""

    // Query string with the encrypted device id and the device type
    private fun buildDeviceParams(deviceNo: String): String {
        return String.format("deviceIdEncrypt=%s&deviceType=%s", AesCipher.encrypt(deviceNo), DeviceUtils.deviceType())
    }

    fun init(callBack: RecognitionCallback, source: String = "jlgl", deviceNo: String) {
        Logger.info(TAG, "initAISOE source=$source")
        speechClient = UnifiedAsrClient.Builder()
            .setSource(source)
            .setDeviceNo(deviceNo)
            .setXAppParams(buildDeviceParams(deviceNo))
            .setUserAgent(DeviceUtils.defaultUserAgent())
            .setCallback(callbackAdapter)
            .build()
        callback = callBack
    }


    fun isRunning(): Boolean {
        return speechClient?.isRecording() ?: false
    }

    /**
     * speechClient is not set back to null here.
     */
    fun release() {
        speechClient?.release()
        releaseDetectors()
    }

    /**
     * For uid "42" and token "abc", "42:abc" encodes to "NDI6YWJj", giving "Basic NDI6YWJj".
     * NO_WRAP keeps a trailing newline out of the header value.
     */
    fun setCredentials(userUID: String, userToken: String) {
        val auth = "$userUID:$userToken"
        authHeader = "Basic " + Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Returns "" when refText is null or empty or when init has not run; otherwise returns the
     * client's filePath after starting.
     */
    @Synchronized
    fun startRecognition(
        recognizeType: String,
        subject: String?,
        refText: String?,
        sessionID: String,
        extra: String?,
        saveFileName: String,
        vadEnabled: Boolean,
        cocosParam: JSONObject?,
        useDetectors: Boolean,
        timeout: Int
    ): String {
        Logger.info(TAG, "startASC : recognizeType=$recognizeType" +
                " ; subject=$subject" +
                " ; refText=$refText")

        // This early return leaves any detectors from the previous session in place.
        if (refText.isNullOrEmpty()) {
            Logger.info(TAG, "startASC : refText为空")
            return ""
        }
        val client = speechClient ?: return ""
        this.refText = refText

        val builder = SpeechEvalConfig.Builder()
            .setRecognizeType(recognizeType)
            .setSubject(subject ?: "en")
            .setRefText(refText)
            .setSessionId(sessionID)
            .setExtra(extra)
            .setSaveFileName(saveFileName)
            .setVadEnabled(vadEnabled)
            .setTimeout(timeout)
            .setAuthorization(authHeader)

        if (cocosParam != null) {
            builder.setCocosParam(cocosParam)
        }

        // Detectors are rebuilt only after start, so a volume event delivered in between still
        // reaches the previous detectors, if any.
        client.start(builder.build())

        if (useDetectors) {
            initDetectors(recognizeType)
        } else {
            // Clearing here stops earlier detectors from firing stop signals during a session that
            // did not ask for them.
            releaseDetectors()
        }
        return client.filePath
    }

    @Synchronized
    fun startRecognitionNoRef(
        recognizeType: String,
        subject: String?,
        refText: String?,
        sessionID: String,
        saveFileName: String,
        vadEnabled: Boolean,
        cocosParam: JSONObject?,
        useDetectors: Boolean,
        timeout: Int
    ): String {
        // Same as startRecognition with an empty extra; the non-empty refText check still applies.
        return startRecognition(
            recognizeType, subject, refText, sessionID, "",
            saveFileName, vadEnabled, cocosParam, useDetectors, timeout
        )
    }

    @Synchronized
    fun cancel() {
        // Only stops recording; the detectors stay alive until the next start or release.
        speechClient?.stopRecording()
    }

    /**
     * Forwards each client event to whatever callback is current at the time it arrives.
     */
    private val callbackAdapter = object : AsrCallback {
        override fun onResult(isCenterResult: Boolean, value: String?, nativeFilePath: String, recognizeType: String, sessionId: String?) {
            Logger.info(TAG, "onSuccess - $value")
            // sessionId is not passed on.
            callback?.onSuccess(isCenterResult, value, nativeFilePath, recognizeType)
        }

        override fun onVolumeChanged(db: Double, recognizeType: String) {
            callback?.onVolume(db, recognizeType)
            // Volume events are the detectors' only input.
            primaryDetector?.onDbValue(db)
            secondaryDetector?.onDbValue(db)
        }

        override fun onStart(fileURL: String?, greyMode: Int) {
            Logger.info(TAG, "onServerPath - greyMode=$greyMode fileURL=$fileURL  ")
            // A null fileURL is passed on as "".
            callback?.onServerPath(fileURL ?: "", greyMode)
        }

        override fun onFinish(filePath: String, sessionId: String?, recognizeType: String) {
            Logger.info(TAG, "onRecordFinish - $filePath")
            callback?.onRecordFinish(filePath, recognizeType)
        }

        override fun onError(error: AsrError, isWebSocket: Boolean, recognizeType: String) {
            Logger.info(TAG, "onError - ${error.code}-${error.message}")
            callback?.onError(error, isWebSocket, recognizeType)
        }
    }

    /**
     * WORD.SCORE uses the word dB detector, PHONEME.SCORE the phoneme detector, and SENT.SCORE and
     * any unknown type the sentence detector, each with a silence timeout. ASR gets only the
     * sentence detector.
     */
    private fun initDetectors(recognizeType: String) {
        // Clears both slots first, so ASR ends with secondaryDetector null.
        releaseDetectors()
        when(recognizeType) {
            "WORD.SCORE" -> {
                primaryDetector = DbAutoStopDetectorWord()
                secondaryDetector = SilenceTimeoutDetector()
            }
            "SENT.SCORE" -> {
                primaryDetector = DbAutoStopDetectorSentence()
                secondaryDetector = SilenceTimeoutDetector()
            }
            "ASR" -> {
                primaryDetector = DbAutoStopDetectorSentence()
            }
            "PHONEME.SCORE" -> {
                primaryDetector = PhonemeAutoStopDetector()
                secondaryDetector = SilenceTimeoutDetector()
            }
            else -> {
                primaryDetector = DbAutoStopDetectorSentence()
                secondaryDetector = SilenceTimeoutDetector()
            }
        }
        primaryDetector?.reset()
        secondaryDetector?.reset()

        // The listeners capture this session's recognizeType. The secondary listener ignores the
        // stop type.
        primaryDetector?.setListener(object : StopRecordListener {
            override fun onStopRecord(type: IConditionDetector.StopRecordType) {
                callback?.onStopRecord(type.name, recognizeType)
            }
        })
        secondaryDetector?.setListener(object : StopRecordListener {
            override fun onStopRecord(type: IConditionDetector.StopRecordType) {
                callback?.onRecordStop(recognizeType)
            }
        })
    }

    private fun releaseDetectors() {
        // clear runs before the reference is dropped, so each detector is shut down and not just
        // orphaned.
        primaryDetector?.clear()
        primaryDetector = null
        secondaryDetector?.clear()
        secondaryDetector = null
    }
}
