package com.bravomex.android.asr

import android.os.Looper
import com.bravomex.android.asr.utils.DbAutoStopDetectorSentence
import com.bravomex.android.asr.utils.DbAutoStopDetectorWord
import com.bravomex.android.asr.utils.IConditionDetector
import com.bravomex.android.asr.utils.IConditionDetector.StopRecordType
import com.bravomex.android.asr.utils.PhonemeAutoStopDetector
import com.bravomex.android.asr.utils.SilenceTimeoutDetector
import com.bravomex.android.asr.utils.StopRecordListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The rules that stop a recording by itself (the detectors AISOEHelper feeds with each volume
 * reading): a word stops after 3 s of recording once it has been quiet (55 dB or less) for over
 * 1 s, a sentence for over 2 s, a phoneme after 2 s once quiet for over 1.5 s; the silence check
 * looks once, after the first second.
 */
// The detectors read System.currentTimeMillis: instrumented, they read Robolectric's clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.bravomex.android.asr.utils"])
class AutoStopDetectorTest {

    private val stops = ArrayList<StopRecordType>()

    private fun listening(detector: IConditionDetector): IConditionDetector {
        detector.reset()
        detector.setListener(object : StopRecordListener {
            override fun onStopRecord(type: StopRecordType) {
                stops.add(type)
            }
        })
        return detector
    }

    /** Feeds one reading at the current time, then moves the clock on by [afterMs]. */
    private fun IConditionDetector.hear(db: Double, afterMs: Long = 0) {
        onDbValue(db)
        shadowOf(Looper.getMainLooper()).idle()
        if (afterMs > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(afterMs))
    }

    @Test
    fun aWordStopsOnceWhenTheChildFallsQuietAfterSpeaking() {
        val word = listening(DbAutoStopDetectorWord())
        word.hear(70.0, 1000)       // speaking
        word.hear(40.0, 1500)       // quiet from 1 s
        word.hear(40.0, 1000)       // 2.5 s in, quiet 1.5 s: too early
        assertEquals(emptyList<StopRecordType>(), stops)
        word.hear(40.0, 100)        // 3.5 s in, quiet 2.5 s
        assertEquals(listOf(StopRecordType.allmute), stops)
        word.hear(40.0)             // the listener is spent: no second stop
        assertEquals(1, stops.size)
    }

    @Test
    fun speakingAgainRestartsTheQuietRun() {
        val sentence = listening(DbAutoStopDetectorSentence())
        sentence.hear(40.0, 2900)
        sentence.hear(80.0, 1000)   // loud at 2.9 s: the quiet run ends
        sentence.hear(40.0, 1500)   // quiet again from 3.9 s
        sentence.hear(40.0)         // 5.4 s in, quiet only 1.5 s
        assertEquals(emptyList<StopRecordType>(), stops)
    }

    @Test
    fun aPhonemeStopsOnItsOwnShorterQuietRun() {
        val phoneme = listening(PhonemeAutoStopDetector())
        phoneme.hear(70.0, 900)     // speaking
        phoneme.hear(40.0, 1600)    // quiet from 0.9 s
        phoneme.hear(40.0)          // 2.5 s in, quiet 1.6 s
        assertEquals(listOf(StopRecordType.allmute), stops)
    }

    @Test
    fun silenceAtTheStartStopsAfterTheFirstSecondOnly() {
        val quiet = listening(SilenceTimeoutDetector())
        quiet.hear(30.0, 1200)
        quiet.hear(30.0)
        assertEquals(listOf(StopRecordType.allmute), stops)

        stops.clear()
        val speaking = listening(SilenceTimeoutDetector())
        speaking.hear(70.0, 1200)
        speaking.hear(30.0, 5000)   // the one look found a voice
        speaking.hear(30.0)
        assertEquals(emptyList<StopRecordType>(), stops)
    }
}
