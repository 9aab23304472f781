/*
 * Word record filled by Gson, carrying the word's text, media links, detail and related book.
 */
package com.alvetro.library.coremodel.http.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WordEntity : Serializable {
    @SerializedName("_id")
    var id: String? = null
    var text: String? = null
    var image: String? = null
    /**
     * Gson fills this field from either origAudio or audio, and writes origAudio on output.
     */
    @SerializedName(value = "origAudio", alternate = ["audio"])
    var origAudio: String? = null
    var wordDetail: WordResEntity? = null
    var relatedBook: RelatedBooksEntity? = null
    // 是否已经收藏
    var isCollected = false
}
