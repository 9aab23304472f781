package asr

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import speech.eval.SpeechEvalConfig
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/**
 * The scoring client against a scoring service that takes the connection and never answers (the
 * stand-in server has no scoring socket, so this one has its own, set as the process's one base
 * URL before the client first reads it).
 */
@RunWith(RobolectricTestRunner::class)
class UnifiedAsrClientTest {

    @Test
    fun noAnswerToAuthTimesOutAndStopsTheRecording() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            System.setProperty("app.api.baseUrl", "http://127.0.0.1:${silent.localPort}/")
            val errors = ArrayList<Int?>()
            val client = UnifiedAsrClient.Builder().setCallback(object : AsrCallback {
                override fun onFinish(filePath: String, sessionId: String?, recognizeType: String) {}
                override fun onStart(fileUrl: String?, greyMode: Int) {}
                override fun onError(error: AsrError, isWebSocket: Boolean, recognizeType: String) { synchronized(errors) { errors.add(error.code) } }
                override fun onResult(isCenterResult: Boolean, value: String?, filePath: String, recognizeType: String, sessionId: String?) {}
                override fun onVolumeChanged(deviation: Double, recognizeType: String) {}
            }).build()
            client.start(SpeechEvalConfig.Builder().setRecognizeType("WORD.SCORE").setRefText("cat")
                .setSessionId("s1").setSaveFileName("s1.mp3").build())
            assertTrue(client.isRecording())

            ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
            // well inside the connection's own 10 s read timeout
            repeat(250) { if (client.isRecording()) Thread.sleep(20) }
            assertEquals(listOf<Int?>(111), synchronized(errors) { errors.toList() })
            assertFalse(client.isRecording())
            client.release()
            System.clearProperty("app.api.baseUrl")
        }
    }
}
