package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * A theme of the book filters (/api/books/filters).
 */
class ThemeEntity : Serializable {
    var id: String? = null
    var text: String? = null
    var isStatus: Boolean = false
}
