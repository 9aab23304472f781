/*
 * Full word detail read by Gson, with sentences, media, related books and an optional scored
 * recording. It also derives two display strings.
 */
package com.alvetro.library.coremodel.http.data

import app.util6.ScoreRater
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WordResEntity : Serializable {
    class Record : Serializable {
        var audio: String? = null
        var score: Int = 0

        /**
         * The star rating comes from ScoreRater applied to the stored score.
         */
        fun getStarByScore(): Int = ScoreRater.getRating(score)
    }

    var sentences: ArrayList<SentenceEntity>? = null
    var text: String? = null
    var part: String? = null
    var decodeAudio: String? = null
    var CHNText: String? = null
    @SerializedName(value = "origAudio", alternate = ["audio"])
    var origAudio: String? = null
    var image: String? = null
    var video: String? = null
    var rank: Int = 0
    var isSightWord: Boolean = false
    var isReview: Boolean? = null

    /**
     * Gson accepts either books or bookList for this field.
     */
    @SerializedName(value = "books", alternate = ["bookList"])
    var books: ArrayList<BookEntity>? = null
    var _id: String? = null
    var record: Record? = null
    var isTextLong: Boolean? = null

    /**
     * Joins part and CHNText, treating a missing one as empty; for example, part "n." and CHNText
     * "猫" give "n.猫".
     */
    val desc: String
        get() = (part ?: "") + (CHNText ?: "")
    /**
     * Ranks 1 to 3 give one to three stars; any other rank, including the default 0, gives an
     * empty string.
     */
    val rankDesc: String
        get() = when (rank) {
            1 -> "难度 ☆"
            2 -> "难度 ☆☆"
            3 -> "难度 ☆☆☆"
            else -> ""
        }
}
