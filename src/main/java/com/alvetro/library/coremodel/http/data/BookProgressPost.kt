/*
 * Request body for posting book progress, carrying per-section and per-word scores plus optional
 * book and lesson ids.
 */
package com.alvetro.library.coremodel.http.data

import com.google.gson.JsonElement
import java.io.Serializable

class BookProgressPost(var bookId: String? = null, var subLessonId: String? = null) {
    var sections: ArrayList<Section>? = null
    var words: ArrayList<Word>? = null

    class Section {
        var id: String? = null
        /**
         * -1 is the default until a score is assigned; Detail and Word use the same default for
         * score and realScore.
         */
        var score: Int = -1
        // 真实评分
        var realScore: Int = -1
        var audio: String? = null
        var knowledge: JsonElement? = null
        var detail: List<Detail>? = null
        var isSelf: Boolean? = null
    }

    class Detail(var char: String?, var score: Int = -1, var realScore: Int = -1)

    class Word(var id: String?, var score: Int = -1, var audio: String?, var realScore: Int = -1) : Serializable

}
