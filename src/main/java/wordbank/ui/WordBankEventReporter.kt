/*
 * Sends word bank activity out in two ways: saveWordProgress posts a scoring record to the
 * backend, and the report methods log analytics events. Each report method builds one Event, fills
 * a single sub-builder with the word id, type labels and source, and hands the builder to
 * GuaReadingLogger. Numeric word bank types become names through getWordLibNames for the upload
 * and through WordBankEvents.statusName for the events. The methods share no state, so they can be
 * called in any order.
 */
package wordbank.ui

import android.util.SparseArray
import app.analytics2.GuaReadingLogger
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.tracker.BaseTracker
import app.words.WordBankEvents
import com.alvetro.library.coremodel.http.data.EvalResult
import com.alvetro.library.coremodel.http.data.WordProgressEntity
import com.alvetro.library.coremodel.http.data.WordsProgressEntity
import com.alvetro.library.coremodel.util.GsonUtils
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.Record
import com.alvetro.reading.proto.EventOuterClass

class WordBankEventReporter : BaseTracker() {

    /**
     * A new array is built on every call; an index outside 0 to 2 makes get return null.
     */
    fun getWordLibNames(): SparseArray<String> {
        val array = SparseArray<String>()
        array.put(0, "CollectedWordLib")
        array.put(1, "NotMasteredWordLib")
        array.put(2, "AllWordLib")
        return array
    }

    fun saveWordProgress(
        audio: String?,
        recordInfo: Record,
        index: Int,
        success: (WordsProgressEntity?) -> Unit,
        fail: () -> Unit
    ) {
        // With an index outside 0 to 2, typeName is null.
        val typeName = getWordLibNames().get(index)
        val wordProgressEntity = WordProgressEntity(typeName).also {
            val records = ArrayList<WordProgressEntity.Record>()
            // The upload always carries exactly one record, built from the given audio plus the
            // score and audio of recordInfo.
            records.add(WordProgressEntity.Record(audio, recordInfo.score, recordInfo.audio))
            it.records = records
        }
        // The loading transformer cannot be cancelled by touch; success receives the response's
        // data, and any error calls fail without details.
        ServiceHub.instance.getService(ApiService::class.java).postWordProgress(wordProgressEntity)
            .compose(RxLoading.Transformers.loadingTransformer(canTouchCancel = false)).subscribe(
                {
                    success(it.data)
                }, {
                    fail()
                }
            )
    }

    fun reportClickRecord(type: Int, entity: PersonItemEntity?, record: Record?) {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            clickMyRecordBuilder.apply {
                this.type = WordBankEvents.statusName(type)
                wordId = entity?.getId()
                // With a null record this becomes the text "null", because toString is called on
                // the nullable value.
                score = record?.score.toString()
                source = "WordBank"
            }
        })
    }

    fun reportRecordingBegin(type: Int, entity: PersonItemEntity) {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            recordingBeginBuilder.apply {
                wordId = entity.getId()
                this.type = WordBankEvents.statusName(type)
                source = "WordBank"
            }
        })
    }

    fun reportRecordingEnd(type: Int, entity: PersonItemEntity?, duration: Long, endType: Int) {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            recordingEndBuilder.apply {
                wordId = entity?.getId()
                this.type = WordBankEvents.statusName(type)
                source = "WordBank"
                timeCount = duration.toString()
                // 0 maps to Manual and 1 to Automatic; every other value, negatives included, is
                // reported as TimeOut.
                this.endType = when (endType) {
                    0 -> {
                        "Manual"
                    }
                    1 -> {
                        "Automatic"
                    }
                    else -> {
                        "TimeOut"
                    }
                }
            }
        })
    }

    fun reportRecordingResult(entity: PersonItemEntity?, evalResult: EvalResult) {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            recordingResultBuilder.apply {
                wordId = entity?.getId()
                type = "WordBank"
                source = "WordBank"
                result = if(evalResult.isRealSuccess) "Success" else "Fail"
                // msg carries the amplitude data taken from wsResult, serialized to JSON.
                msg = GsonUtils.toJson(evalResult.getAmplitude(evalResult.wsResult))
            }
        })
    }

    fun reportScoreShow(type: Int, entity: PersonItemEntity?, result: EvalResult) {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            recordingScoreShowBuilder.apply {
                wordId = entity?.getId()
                this.type = "WordBank"
                source = "WordBank"
                wordBankType = WordBankEvents.statusName(type)
                // Score fields are set only when wsResult exists; a missing data or displayScore
                // is sent as "0", so a result with null data gives score "0" and showDefaultScore
                // "False".
                result.wsResult?.let {
                    score = (it.data?.displayScore ?: 0).toString()
                    showDefaultScore = "False"
                }
            }
        })
    }
}
