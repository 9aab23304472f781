/*
 * Serializable holder for a nullable list of books named works.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class WorksEntity : Serializable {
    val works: ArrayList<BookEntity>? = null
}
