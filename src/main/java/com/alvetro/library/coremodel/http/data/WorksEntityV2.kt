/*
 * Serializable holder for a book list alongside a separate nworks number, both read-only.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class WorksEntityV2 : Serializable {
    val nworks: Int = 0
    val works: ArrayList<BookEntity>? = null
}
