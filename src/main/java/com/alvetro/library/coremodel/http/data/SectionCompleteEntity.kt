/*
 * Completion data for one section: section id and type, scores, raw knowledge JSON, per-word
 * scores and progress details. Scores start at -1 rather than 0, so an unset score can be told
 * apart from a real zero.
 */
package com.alvetro.library.coremodel.http.data

import com.google.gson.JsonElement
import java.io.Serializable

class SectionCompleteEntity {

    var isHaveAudio: Boolean? = null
    var sectionID: String? = null
    var sectionType: String? = null
    var sectionScore = -1
    var sectionRealScore = -1
    /**
     * Kept as an unparsed JsonElement, so its structure is left to the reader.
     */
    var knowledge: JsonElement? = null
    var words: List<Word>? = null
    var detail: List<BookProgressPost.Detail>? = null
    var isSelf: Boolean? = null

    class Word : Serializable {

        var isOrigWord: Boolean = false
        var wordID: String? = null
        var score = -1
        var realScore = -1
    }
}
