/*
 * Supplies empty-state ActionItems for the word bank and logs analytics events for showing it and
 * for tapping a book. Each item method pairs a drawable and a flag with a fixed message. Each
 * logging method builds an Event, fills one sub-builder and passes it to the shared EventLogger,
 * with statusName turning the numeric tab type into a label.
 */
package app.words

import app.analytics2.EventLogger
import app.layout.ActionItem
import app.stats2.ReadingStats
import com.alvetro.library.words.R
import com.alvetro.reading.proto.EventOuterClass.Event

abstract class WordBankEvents {

    fun finishedReadingItem(): ActionItem {
        return ActionItem(R.drawable.words_empty, true, "快去完成阅读，收集第一个核心内容吧！")
    }

    fun allCollectedItem(): ActionItem {
        return ActionItem(R.drawable.words_empty, true, "恭喜你~\n你已经收集了绘本中的所有核心词汇！")
    }

    fun noUncollectedItem(): ActionItem {
        return ActionItem(R.drawable.words_all_mastered, false, "恭喜你~\n没有未掌握的单词！")
    }

    fun logShowWordBank(type: Int, stats: ReadingStats?, wordType: String?) {
        val logger = EventLogger.instance
        val ev = Event.newBuilder()
        val showWordBankBuilder = ev.showWordBankBuilder
        showWordBankBuilder.type = Companion.statusName(type)
        // Each stats-derived field becomes an empty string when stats is null or its getter
        // returns null, unlike the "NA" that statusName gives for unknown types.
        showWordBankBuilder.collectNum = stats?.getCollected()?.toString() ?: ""
        showWordBankBuilder.correctNum = stats?.getIncorrect()?.toString() ?: ""
        showWordBankBuilder.wordType = wordType ?: ""
        showWordBankBuilder.totalWordNum = stats?.getAll()?.toString() ?: ""
        showWordBankBuilder.packageName = stats?.getPackageName() ?: ""
        showWordBankBuilder.packageID = stats?.getTopic() ?: ""
        logger.logProtoEvent(ev)
    }

    fun logClickBook(wordType: String?) {
        val logger = EventLogger.instance
        val ev = Event.newBuilder()
        val clickBookBuilder = ev.clickBookBuilder
        clickBookBuilder.source = "WordBank"
        clickBookBuilder.wordType = wordType ?: ""
        logger.logProtoEvent(ev)
    }

    companion object {
        fun statusName(type: Int): String {
            return when (type) {
                // For example type 1 gives "ToBeCorrected", while any value outside 0 to 2, such
                // as -1, gives "NA".
                0 -> "Collected"
                1 -> "ToBeCorrected"
                2 -> "All"
                else -> "NA"
            }
        }
    }

}
