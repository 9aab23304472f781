/*
 * Serializable holder for nullable book, game, sub-lesson and package identifiers.
 */
package com.alvetro.library.booknavigation.bean

import java.io.Serializable

class GameBean : Serializable {

    var bookId: String? = null
    var gameId: String? = null
    var subLessonId: String? = null
    var firstPackageId: String? = null
}
