/*
 * Wraps one nullable book list, so callers must handle the case where the list is missing.
 */
package com.alvetro.library.coremodel.http.data

/**
 * 我在读的书
 */
class MineReadingEntity {
    var books: List<BookEntity>? = null
}
