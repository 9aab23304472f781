/*
 * Holds one reading level's details: integer ranges for sentence words, pages, book words and
 * Lexile, a reading goal, a Lexile test target and a sample book. Each field has a default, so
 * only id, lexileTest and sampleBook can be null.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class LevelDetailEntity : Serializable {
    var id: String? = null
    var canSwitchTo: Boolean = false
    var nSentenceWordsRange: List<Int> = arrayListOf()
    var isCurrentLevel: Boolean = false
    var nPagesRange: List<Int> = arrayListOf()
    var readingGoal: String = ""
    var lexileTest: LexileTest? = null
    var lexileRange: List<Int> = arrayListOf()
    var nBookWordsRange: List<Int> = arrayListOf()
    var sampleBook: BookEntity? = null

    class LexileTest {
        var target: String = ""
    }
}
