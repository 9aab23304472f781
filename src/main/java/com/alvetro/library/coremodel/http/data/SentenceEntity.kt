package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * A sentence of a word (WordResEntity.sentences): the text, its Chinese text and the guides, each
 * colouring length characters from start.
 */
class SentenceEntity : Serializable {
    var text: String? = null
    var CHNText: String? = null
    var guides: ArrayList<Guide>? = null

    class Guide : Serializable {
        var start: Int = 0
        var length: Int = 0
    }
}
