/*
 * Serializable book word data: a book id plus separate word-set and word lists.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class BookWordEntity : Serializable {
    var bookId: String? = null
    var wordSets: ArrayList<WordResEntity>? = null
    var words: ArrayList<WordResEntity>? = null
}
