/*
 * Serializable holder of an id, defaulting to empty, and an optional value.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class BookBackInfo : Serializable {
    var _id: String = ""
    var value: String? = null
}
