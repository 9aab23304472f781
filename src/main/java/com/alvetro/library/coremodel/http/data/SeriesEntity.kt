package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * A series of the book filters (/api/books/filters).
 */
class SeriesEntity : Serializable {
    var id: String? = null
    var text: String? = null
}
