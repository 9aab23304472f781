/*
 * Sends a play-example-audio analytics event through ReadingLogger's reporter, naming the word set
 * and sentence that was played.
 */
package app.phrase

import analytics.EventReporter
import app.analytics2.ReadingLogger
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.WordsDetailSentenceEntity
import com.alvetro.reading.proto.EventOuterClass
import app.tracker.BaseTracker

class WordSentenceAudioTracker : BaseTracker() {

    fun reportExampleAudio(
        entity: PersonItemEntity?,
        sentence: WordsDetailSentenceEntity
    ) {
        val reporter: EventReporter = ReadingLogger.reporter
        reporter.logProtoEvent(
            EventOuterClass.Event.newBuilder().apply {
                playExampleAudioBuilder.apply {
                    setWordType("WordSet")
                    // Missing ids are sent as "NA" instead of being left out, so every field of
                    // the event gets a value.
                    setWordId(entity?.getId() ?: "NA")
                    setSource("WordBank")
                    setBookID(sentence.bookId ?: "NA")
                    setSentenceID(sentence.id ?: "NA")
                }
            }
        )
    }
}
