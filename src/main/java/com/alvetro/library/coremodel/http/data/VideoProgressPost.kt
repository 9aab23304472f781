package com.alvetro.library.coremodel.http.data

/**
 * The progress of a video lesson, posted to api/books/progress like BookProgressPost.
 */
class VideoProgressPost(
    var bookId: String?,
    var subLessonId: String?,
    var sections: ArrayList<BookProgressPost.Section>,
    var words: ArrayList<BookProgressPost.Word>
)
