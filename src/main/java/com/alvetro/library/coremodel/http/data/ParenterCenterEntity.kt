/*
 * A serializable model that groups several nested sections with boolean flags and a book count.
 * Each section is its own small class and defaults to null, and each flag defaults to false. Each
 * nested class also implements Serializable because serializing the outer object writes any
 * non-null section with it. Without that, serialization would throw NotSerializableException.
 */
package com.alvetro.library.coremodel.http.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ParenterCenterEntity : Serializable {
    var checkin: CheckIn? = null
    var hasBoundWechat: Boolean = false
    var recordingWorks: RecordingWork? = null
    var readingReports: ReadingReport? = null
    var needAddress: Boolean = false
    var trialVIPEntrance: TrialVIPEntrance? = null
    var vip: Vip? = null
    var hideWechatBind: Boolean = false
    var showLexileRedDot: Boolean = false
    var nBooks: Int = 0

    class Vip : Serializable {
        var ttl: String = ""
        var subTtl: String = ""
        var purchaseBtn: PurchaseBtn? = null
    }

    class PurchaseBtn : Serializable {
        var text: String = ""
        var target: String = ""
    }

    class CheckIn : Serializable {
        var nCheckins: Int = 0
        var nTotalCheckins: Int = 0

        /**
         * Gson reads and writes this value under the JSON key "state", while Kotlin code uses the
         * name status.
         */
        @SerializedName("state")
        var status: String = ""
    }

    class TrialVIPEntrance : Serializable {
        var text: String = ""
    }

    class ReadingReport : Serializable {
        var nReports: Int = 0
        var showRedDot: Boolean = false
    }

    class RecordingWork : Serializable {
        var nWorks: Int = 0
    }
}
