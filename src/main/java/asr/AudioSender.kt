/*
 * Buffers recorded audio and paces it onto the websocket from a looper thread, driven by message
 * codes: 1 queues a chunk, 2 sends one, 3 marks recording ended, 4 and 5 clear the queue, 6 to 8
 * raise auth, start and end-of-stream timeouts, and 9 stamps the start time. The queue and the
 * ended flag are touched only in handleMessage, so always on that one thread.
 */
package asr

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.LinkedList
import java.util.Timer

class AudioSender(
    private var client: UnifiedAsrClient?,
    transmitter: WebSocketTransmitter,
    looper: Looper,
    private var listener: ErrorListener?
) : Handler(looper) {
    private var transmitter: WebSocketTransmitter? = null
    private val audioQueue: LinkedList<ByteArray> = LinkedList()
    private var timer: Timer? = null
    private var recordEnded: Boolean = false
    private var sessionId: String? = null
    private var recognizeType: String = ""
    private var startTime: Long = 0

    init {
        this.transmitter = transmitter
    }

    /**
     * Reports only while the client is idle, and sets state 2 first so nothing else reaches the
     * callback afterwards.
     */
    private fun reportTimeout(code: Int, action: String?) {
        if (client != null && client!!.isIdle) {
            client?.setState(2)
            listener?.onTimeout(AsrError(code, "当前评测超时，请稍后重试[$action]", ""), recognizeType)
            transmitter?.close()
            timer?.cancel()
        }
    }

    fun setRecognizeType(recognizeType: String?) {
        this.recognizeType = recognizeType ?: ""
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun setTimer(timer: Timer?) {
        this.timer = timer
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            1 -> audioQueue.addLast(msg.obj as ByteArray)
            2 -> {
                // One chunk goes out per 10 ms tick: with three chunks left after recording ends,
                // the end message follows on the third tick and the 5-second timeout (8) starts.
                val item = this.audioQueue.pollFirst()

                if (item != null) {
                    transmitter?.sendAudio(item)
                    if (audioQueue.isEmpty() && recordEnded) {
                        sendEmptyMessageDelayed(8, 5 * 1000L)
                        transmitter?.sendEndMessage()
                        timer?.cancel()
                    }
                }
            }

            3 -> {
                recordEnded = true
                // If the queue is already drained, no later tick would send the end message, so it
                // is sent here.
                if (audioQueue.isEmpty()) {
                    sendEmptyMessageDelayed(8, 5 * 1000L)
                    transmitter?.sendEndMessage()
                    timer?.cancel()
                }
            }

            4 -> {
                audioQueue.clear()
                recordEnded = false
            }

            5 -> audioQueue.clear()
            6 -> reportTimeout(111, "Auth")
            7 -> reportTimeout(112, "Start")
            8 -> reportTimeout(113, "")
            9 -> startTime = System.currentTimeMillis()
        }
    }

    interface ErrorListener {
        fun onTimeout(error: AsrError, recognizeType: String)
    }
}
