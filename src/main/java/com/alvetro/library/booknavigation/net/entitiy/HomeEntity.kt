/*
 * Mutable holder for the home response, with nested classes for the weekly schedule, weekly tasks,
 * VIP purchase entry, guidance and level progress; keys that are absent leave each field null,
 * zero or false. WeeklySchedule decides sync mode by comparing its mode text with MODE_SYNC, and
 * Task decides it is finished by comparing done and planned counts. NewPurchaseVIP and LabelBubble
 * compare by field values, so NewPurchaseVIP equality also depends on LabelBubble's.
 */
package com.alvetro.library.booknavigation.net.entitiy

import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.LevelEntity
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class HomeEntity {
    class Popup {
        var id: String? = null
    }

    class WordProgress {
        var nCollected = 0
    }

    class WeeklySchedule {
        var index = 0
        var nNewCoreWords = 0
        var nOldCoreWords = 0
        var nSet = 0
        var books: java.util.ArrayList<BookEntity>? = null
        var nRead = 0
        var remindSync: Boolean? = null
        var mode = ""
        /**
         * Gives nSet as decimal text, so 5 becomes "5".
         */
        fun getSetStr(): String {
            return nSet.toString()
        }

        /**
         * True only when mode equals "synchronous" exactly; the empty default and MODE_PERSONAL
         * both give false.
         */
        val isSyncMode: Boolean
            get() = MODE_SYNC == mode

        companion object {
            /**
             * Server values for mode; only MODE_SYNC is tested in this class.
             */
            const val MODE_PERSONAL = "personality"
            const val MODE_SYNC = "synchronous"
        }

    }

    class Guidance {
        var maskID: String? = null
        var dailyHand: Boolean? = null
    }

    var guidance: Guidance? = null
    var hasNewCoins = false
    var nCoins = 0
    var popup: Popup? = null
    var newPurchaseVIP: NewPurchaseVIP? = null
    var showAlbumEntrance = false
    var weeklySchedule: WeeklySchedule? = null
    var weeklyTasks: WeeklyTasks? = null
    var wordProgress: WordProgress? = null

    /**
     * currentLevelProgress 当前等级的信息
     */
    var currentLevelProgress: CurrentLevelProgress? = null

    @SerializedName("recommendNotify")
    var recommendNotify: RecommendNotify? = null

    /**
     * Adds read and total book counts on top of the fields inherited from LevelEntity.
     */
    class CurrentLevelProgress : LevelEntity() {
        var nReadBooks = 0 //读过的书籍数量
        var nTotalBooks = 0 //总共的书籍数量
    }

    class PurchaseVIP {
        var couponExpiring: Boolean? = null
        var showRedDot: Boolean? = null
        var target: String? = null
        var icon: String? = null
        var animation: String? = null
        var texts: List<String>? = null
    }

    class NewPurchaseVIP : java.io.Serializable {
        var icon: String? = null
        var animation: String? = null
        var labelBubble: LabelBubble? = null

        override fun equals(obj: Any?): Boolean {
            if (obj == null || obj !is NewPurchaseVIP) {
                return false
            }
            // labelBubble is compared through LabelBubble.equals, so two entries with null bubbles
            // and matching texts count as equal.
            return icon == obj.icon && animation == obj.animation && labelBubble == obj.labelBubble
        }
    }

    class LabelBubble : java.io.Serializable {
        var id: String? = null
        var text: String? = null

        override fun equals(obj: Any?): Boolean {
            if (obj == null || obj !is LabelBubble) {
                return false
            }
            // Two bubbles are equal when both id and text match, with null matching only null.
            return id == obj.id && text == obj.text
        }
    }

    class Advertise {
        var target: String? = null
        var icon: String? = null
    }

    class Lottery : Serializable {
        var img: String? = null
        var target: String? = null
        var animation: String? = null
    }

    class WeeklyTasks : Serializable {
        var isBoxOpen: Boolean? = null
        var showRedDot: Boolean? = null
        var tasks: List<Task>? = null
        var totalCoins: Int? = null

        class Task : Serializable {
            /**
             * A null nDone gives false; nDone 3 with nPlanned 3 gives true; nDone 3 with a null
             * nPlanned gives false, because a number never equals null.
             */
            val isFinish: Boolean
                get() = if (nDone == null) false else nDone == nPlanned
            var id: String? = null
            var nCoins: Int? = null
            var title: String? = null
            var nDone: Int? = null
            var nPlanned: Int? = null
            var icon: String? = null
            var justFinished: Boolean? = null

        }
    }

}
