/*
 * Wraps a single nullable list of books and has no other fields or behaviour.
 */
package com.alvetro.library.coremodel.http.data

/**
 * 我读过的书
 */
class MineHaveReadEntity {
    var books: List<BookEntity>? = null
}
