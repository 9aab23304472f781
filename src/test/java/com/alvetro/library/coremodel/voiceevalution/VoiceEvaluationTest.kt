/*
 * Points the app at the shared API server before each test and restores the previous base URL
 * after. It drives VoiceEvaluationWrapper through startRecord and through its inner
 * RecognitionListener, collecting reported results in lists. Results can arrive after the
 * triggering call returns, so waitFor idles the main looper between checks. The first test lets
 * the wrapper's own connection fail, then feeds a listener a scoring reply by hand. The second
 * releases the wrapper, installs a fresh callback and feeds it replies that are not Recognize.
 */
package com.alvetro.library.coremodel.voiceevalution

import android.os.Looper
import com.alvetro.library.coremodel.http.data.EvalRequest
import com.alvetro.library.coremodel.http.data.EvalResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/**
 * The rules under a lesson's pronunciation score (what ReadingJsb hands the game): the scoring
 * service's "Recognize" reply is the score; any other reply, an unreadable one or an unreachable
 * service gives the zero-score "Error" result; the recording's server address comes with the
 * result.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceEvaluationTest {

    /**
     * The base URL in force before attach(). detach() gets it back so that later tests see the
     * same setting.
     */
    private var previous: String? = null
    /**
     * Every result passed to onResultUpdated, in arrival order. The checks read its first, last
     * and count.
     */
    private val updates = ArrayList<EvalResult>()
    private val uploads = ArrayList<EvalResult>()

    @Before
    fun attach() {
        previous = SharedApiServer.attach()
    }

    @After
    fun detach() {
        SharedApiServer.detach(previous)
    }

    /**
     * Each call builds a new wrapper whose callback appends to the shared lists. Results from two
     * wrappers in one test mix unless the list is cleared between them, as the first test does.
     */
    private fun evaluator() = VoiceEvaluationWrapper().apply {
        setCallBack(object : VoiceEvaluationWrapper.EvalCallBack {
            override fun onEvaluated(result: EvalResult) {}
            override fun onUploaded(result: EvalResult) { uploads.add(result) }
            override fun onResultUpdated(result: EvalResult) { updates.add(result) }
            override fun onLevelChanged(level: VoiceEvaluationWrapper.VoiceLower) {}
        })
    }

    /**
     * Makes up to 500 tries, 20 ms apart, so about ten seconds, which is long enough for a
     * connection attempt to fail. On timeout it throws with the given label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Builds a Recognize reply with status 200 and fileURL set to the given address. displayScore,
     * suggestedScore and realScore all equal the score, so recognize(86.0, u) puts 86.0 in all
     * three.
     */
    private fun recognize(score: Double, fileUrl: String) =
        """{"status":200,"msgType":"Recognize","flag":1,"fileURL":"$fileUrl","data":{"displayScore":$score,"suggestedScore":$score,"realScore":$score}}"""

    @Test
    fun theServiceUnreachableGivesAZeroScoreThenARecognizeReplyScores() {
        val evaluator = evaluator()
        // the stand-in server has no scoring socket: the connection fails
        evaluator.startRecord(EvalRequest("s1", "apple"))
        // A failed connection still produces a result, flagged as an error, rather than nothing.
        waitFor("the failed scoring") { updates.isNotEmpty() }
        val failed = updates.last()
        assertTrue(failed.isError)
        // The error result still carries a wsResult with data; the !! calls require it, and its
        // displayScore is zero.
        assertEquals(0.0, failed.wsResult!!.data!!.displayScore, 0.0)
        evaluator.release()

        updates.clear()
        val scoring = evaluator()
        scoring.startRecord(EvalRequest("s2", "I see a cat."))
        // RecognitionListener is an inner class, so this listener reports to the scoring wrapper's
        // callback. onServerPath and the reply both carry the same address, and audioUrl must
        // equal it.
        val listener = scoring.RecognitionListener()
        listener.onServerPath("http://files.example/rec_s2.mp3", 0)
        listener.onSuccess(true, recognize(86.0, "http://files.example/rec_s2.mp3"), "/tmp/rec_s2.mp3", "SENT.SCORE")
        // The test searches for the first non-error result because this wrapper's own connection
        // attempt from startRecord can also add error results.
        waitFor("the score") { updates.any { !it.isError } }
        val scored = updates.first { !it.isError }
        assertEquals(86.0, scored.wsResult!!.data!!.displayScore, 0.0)
        assertEquals("http://files.example/rec_s2.mp3", scored.audioUrl)
        // The scored result keeps the raw reply text as its response.
        assertTrue(scored.response!!.contains("Recognize"))
        scoring.release()
    }

    @Test
    fun aReplyOtherThanRecognizeOrUnreadableIsAZeroScore() {
        val evaluator = evaluator()
        evaluator.startRecord(EvalRequest("w1", "cat"))
        evaluator.release()   // no callbacks from the (failing) connection
        // A callback set after release collects only what the listener below reports.
        evaluator.setCallBack(object : VoiceEvaluationWrapper.EvalCallBack {
            override fun onEvaluated(result: EvalResult) {}
            override fun onUploaded(result: EvalResult) {}
            override fun onResultUpdated(result: EvalResult) { updates.add(result) }
            override fun onLevelChanged(level: VoiceEvaluationWrapper.VoiceLower) {}
        })
        val listener = evaluator.RecognitionListener()
        // Two kinds of failure: a well-formed reply whose msgType is not Recognize (status 401,
        // Auth), and text that is not JSON.
        listener.onSuccess(true, """{"status":401,"msgType":"Auth"}""", "/tmp/w1.mp3", "WORD.SCORE")
        listener.onSuccess(true, "not json", "/tmp/w1.mp3", "WORD.SCORE")
        waitFor("two results") { updates.size >= 2 }
        assertTrue(updates.all { it.isError && it.wsResult!!.data!!.displayScore == 0.0 })
        // Error results keep no raw response, unlike a scored one.
        assertFalse(updates.any { it.response != null })
    }
}
