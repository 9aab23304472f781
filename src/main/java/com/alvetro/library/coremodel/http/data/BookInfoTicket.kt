/*
 * Pairs a book detail with one chosen sub-lesson and optional progress. deepCopy copies the
 * detail, keeps the same subLesson object and leaves progress null.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class BookInfoTicket(detail: BookDetailEntity, subLesson: BookDetailEntity.SubLesson) : Serializable {
    val detail: BookDetailEntity = detail

    var subLesson: BookDetailEntity.SubLesson = subLesson

    var progress: BookProgress? = null

    fun deepCopy(): BookInfoTicket {
        return BookInfoTicket(this.detail.deepCopy(), this.subLesson)
    }
}
