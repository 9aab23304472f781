/*
 * Records audio with a FrameRecorder and streams each frame through a UnifiedTransmitter, passing
 * results, errors and decibel levels to the registered callback. The constructor hands the request
 * header to the transmitter once. startRecord opens a session with a fresh UUID and resets the
 * frame counter, and each recorded frame is sent and then advances the counter. After release the
 * recorder is null, so the record calls do nothing and isRecording reports false.
 */
package com.alvetro.library.coremodel.voiceevalution.unified

import com.tencent.cloud.soe.utils.FrameRecorder
import com.tencent.cloud.soe.utils.RecorderListener

import java.util.HashMap
import java.util.UUID

class UnifiedSOE(private val requestHeader: HashMap<String, String>) {


    private var frameRecorder: FrameRecorder? = FrameRecorder(true)
    private var unifiedSOECallback: UnifiedSOECallback? = null
    private val unifiedTransmitter = UnifiedTransmitter()

    /**
     * Sequence number for the next frame; startRecord resets it to 1, so the third frame of a
     * session is sent as 3.
     */
    private var seqId = 1

    private var sessionId = ""

    fun getSessionId(): String {
        return sessionId
    }

    fun isRecording(): Boolean {
        return frameRecorder?.isbRecording() ?: false
    }

    init {
        unifiedTransmitter.setHeader(this.requestHeader)
    }

    fun release() {
        frameRecorder?.release()
        frameRecorder = null
    }

    fun setCallback(callback: UnifiedSOECallback) {
        unifiedSOECallback = callback
    }

    fun setPath(path: String) {
        frameRecorder?.setRecPath(path)
    }


    fun startRecord(refText: String, source: String, subject: String, mode: String) {
        // Each recording gets a new session id, which is passed to the log and to the transmitter.
        sessionId = UUID.randomUUID().toString()
        seqId = 1
        UnifiedSOELog.logStartRecord(sessionId)
        unifiedTransmitter.init(source, subject, sessionId, mode)
        try {
            frameRecorder?.apply {
                startRecord(true, object : RecorderListener {
                    override fun dispatchDecibelValue(value: Double?) {
                        unifiedSOECallback?.onDecibelValue(value ?: 0.0)
                    }


                    // every recorded frame is sent with its own sequence number; a flag of 1 marks the last frame
                    override fun didOutputAudio(byteBuffer: ByteArray?, len: Long, frameFlag: Int) {
                        unifiedTransmitter.transmit(byteBuffer, refText, seqId, frameFlag == 1, object : UnifiedTransmitCallBack {
                            override fun onSuccess(resp: UnifiedSOEResponse) {
                                unifiedSOECallback?.onEvaluationSuccess(resp, frameFlag == 1)
                            }

                            override fun onError(error: UnifiedSOEError) {
                                unifiedSOECallback?.onError(error.message, frameFlag == 1)
                            }
                        })
                        // Incremented only after transmit is called, so frames go out as 1, 2, 3
                        // in recording order.
                        seqId++
                    }


                    override fun onError(message: String?) {
                        // A recorder error is reported as final (isEnd true), since no later
                        // result is expected.
                        unifiedSOECallback?.onError(message ?: "", true)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure to start recording is also reported as final, with an empty message if the
            // exception has none.
            unifiedSOECallback?.onError(e.message ?: "", true)
        }

    }


    fun stopRecord() {
        frameRecorder?.stopRecord(true)
    }


}
