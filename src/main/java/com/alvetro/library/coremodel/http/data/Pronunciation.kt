/*
 * A serializable list of words, each holding pron as a list of string lists.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class Pronunciation : Serializable {
    var wordlist: List<WordList>? = null

    class WordList : Serializable {
        var word: String? = null
        var pron: ArrayList<List<String>>? = null
    }
}
