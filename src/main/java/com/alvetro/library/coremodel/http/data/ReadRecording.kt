/*
 * Serializable record that ties a recording to a sub-lesson, with optional type and book id.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class ReadRecording : Serializable {
    var _id: String = ""
    var subLessonId: String = ""
    var type: String? = null
    var bookId: String? = null
    var recording: String? = null
}
