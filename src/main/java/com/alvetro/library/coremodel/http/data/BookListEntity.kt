/*
 * Wraps a nullable list of books; null means no list was set.
 */
package com.alvetro.library.coremodel.http.data

class BookListEntity {
    var books: List<BookEntity>?= null
}
