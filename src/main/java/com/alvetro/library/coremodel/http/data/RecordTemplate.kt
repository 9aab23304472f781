/*
 * Holds one speech-scoring callback with its result, request params, error ids and a volume
 * reading. It turns that callback into two outputs: an analytics property map (amplitude) and an
 * escaped JSON string (jsbResult) that embeds that map. All derived values are getters, so they
 * are rebuilt on every read from the current mutable fields. A missing result is treated as zero
 * scores and an empty word list.
 */
package com.alvetro.library.coremodel.http.data

import analytics.boolToString
import analytics.nullToNA
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.alvetro.library.coremodel.util.GsonUtils
import java.io.Serializable

class RecordTemplate : Serializable {

    var result: Result? = null
    var error: String? = null
    var errId: String? = null
    var refText: Any? = null
    var params: Params? = null
    var amplitudeError: String? = null
    var amplitudeResult: String? = null
    var amplitudeDefaultScore: Boolean = false     //Amplitude 记录是否为默认分数

    /**
     * Stays NO_SOUND (-1) for a score callback. Any other value makes isVolumeCallBack true.
     */
    var sound_intensity = NO_SOUND

    /**
     * Difference between the shown and the raw score. For example, score 85 and realScore 80 give
     * 5, and a null result gives 0.
     */
    private val offset: Int
        get() = processScore - realScore

    /**
     * Never null, so "Words" in jsbResult is at worst an empty list.
     */
    private val processDetail: List<Details>
        get() = result?.details ?: ArrayList()

    val processScore: Int
        get() = result?.let {
            it.score
        } ?: 0

    private val realScore: Int
        get() = result?.let {
            it.realScore
        } ?: 0

    /**
     * True only when params.request.coreType equals "en.sent.child", ignoring case. Any null along
     * that chain gives false.
     */
    private val isCategorySentence: Boolean
        get() {
            params?.request?.coreType?.let {
                if (it.equals("en.sent.child", true)) return true
            }
            return false
        }

    /**
     * Result, Error, ShowDefaultScore and Answer are always set. The score keys are added only
     * when result is non-null. For the sentence core type, amplitudeDetails goes under Word and
     * PhoneInfos gets nullToNA(null). Otherwise the two are swapped.
     */
    val amplitude: HashMap<String, Any?>
        get() {
            val properties = HashMap<String, Any?>()
            properties["Result"] = amplitudeResult
            properties["Error"] = amplitudeError
            properties["ShowDefaultScore"] = boolToString(amplitudeDefaultScore)
            result?.let {
                properties["Accuracy"] = nullToNA(it.accuracy)
                properties["Fluency"] = nullToNA(it.fluency?.overall)   //流利度总分
                properties["Integrity"] = nullToNA(it.integrity)  //完整度
                if (isCategorySentence) {
                    properties["PhoneInfos"] = nullToNA(null)  //音素
                    properties["Word"] = nullToNA(it.amplitudeDetails)  //句子细节
                } else {
                    properties["PhoneInfos"] = nullToNA(it.amplitudeDetails)  //音素
                    properties["Word"] = nullToNA(null)
                }
            }
            properties["Answer"] = refTextString
            return properties
        }

    /**
     * A String refText is returned unchanged. Anything else, including null, goes through Gson, so
     * null becomes "null".
     */
    val refTextString: String
        get() = if (refText is String) refText.toString() else Gson().toJson(refText)

    val jsbResult: String
        get() {
            val jsbResult = HashMap<String, Any?>()
            jsbResult["type"] = null
            jsbResult["isdefaultscore"] = amplitudeDefaultScore
            jsbResult["refText"] = refTextString
            jsbResult["Amplitude"] = amplitude
            //Data
            jsbResult["Integrity"] = result?.integrity
            jsbResult["Words"] = processDetail
            //More
            jsbResult["scoreoffset"] = offset
            jsbResult["realScore"] = realScore
            jsbResult["score"] = processScore

            // Backslashes must be doubled before quotes are escaped, or the backslashes added for
            // quotes would be doubled too. For example, {"a":"x"} becomes {\"a\":\"x\"}.
            var json = GsonUtils.toJson(jsbResult)
            json = json.replace("\\", "\\\\")
            json = json.replace("\"".toRegex(), "\\\\\"")

            return json
        }

    /**
     * Only a non-empty errId counts as an error. An error text alone does not.
     */
    val isErrorResult: Boolean
        get() = !TextUtils.isEmpty(errId)

    val isVolumeCallBack: Boolean
        get() = sound_intensity != NO_SOUND

    class Request : Serializable {

        var coreType: String? = null
    }

    class Fluency : Serializable {

        var overall: String? = null
    }

    class Details : Serializable {

        /**
         * Maps the JSON key "char" onto this field.
         */
        @SerializedName("char")
        var charX: String? = null
        var score: Int = 0
        var realScore: Int = 0
    }

    class Result : Serializable {

        var score: Int = 0
        var realScore: Int = 0
        var accuracy: String? = null
        var integrity: String? = null
        var amplitudeDetails: String? = null
        var details: List<Details>? = null
        var fluency: Fluency? = null
        var wavetime: Int = 0
    }

    class Params : Serializable {

        var request: Request? = null
    }

    companion object {

        /**
         * Sentinel for "no volume reading", compared against sound_intensity.
         */
        val NO_SOUND = -1
    }
}
