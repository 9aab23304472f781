package app.tracker

import app.log.Logger
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.Record
import com.alvetro.library.words.model.entity.WordDetailEntity

/**
 * Base of the word bank's event reporters (WordBankEventReporter, WordSentenceAudioTracker): the
 * reports both the word and the phrase detail send. The served event schema has no message for
 * them, so they go to the debug log under [TAG]; each subclass logs its own proto events.
 */
abstract class BaseTracker {

    /** A word's detail was shown (readState: 0 first view, 1 later, -1 fetched, 2 related word). */
    fun reportWordDetail(sourceIndex: Int, readState: Int, detail: WordDetailEntity?, type: String,
                         topicId: String?, topicName: String?) {
        Logger.debug(TAG, "[wordDetail] source=%s readState=%s id=%s type=%s topic=%s/%s",
            sourceIndex, readState, detail?.id, type, topicId, topicName)
    }

    /** The word's own audio was played. */
    fun reportClick(wordId: String?, type: String) {
        Logger.debug(TAG, "[wordAudio] id=%s type=%s", wordId, type)
    }

    /** The related books panel was opened. */
    fun reportDetailClick(sourceIndex: Int, item: PersonItemEntity?, type: String,
                          topicId: String? = null, topicName: String? = null) {
        Logger.debug(TAG, "[relatedBooks] source=%s id=%s type=%s topic=%s/%s",
            sourceIndex, item?.getId(), type, topicId, topicName)
    }

    /** The child's own recording was played back. */
    fun reportRecordPlay(sourceIndex: Int, item: PersonItemEntity?, record: Record?) {
        Logger.debug(TAG, "[recordPlay] source=%s id=%s score=%s", sourceIndex, item?.getId(), record?.score)
    }

    companion object {
        const val TAG = "WordBankTracker"
    }
}
