/*
 * Wraps a nullable list of BookEntity items returned as related books.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable
import java.util.ArrayList

class RelatedBooksEntity : Serializable {
    var books: ArrayList<BookEntity>? = null
}
