/*
 * Wraps a single nullable list of books, which stays null until assigned.
 */
package com.alvetro.library.coremodel.http.data

/**
 * 我收藏的书
 */
class MineFavoriteEntity {
    var books: List<BookEntity>? = null
}
