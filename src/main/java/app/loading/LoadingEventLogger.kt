/*
 * Builds analytics events for the loading screen, one for how loading ended and one for when it is
 * shown, and hands each to the shared ReadingLogger.
 */
package app.loading

import app.analytics2.ReadingLogger
import com.alvetro.reading.proto.EventOuterClass

object LoadingEventLogger {

    /**
     * 加载结果打点
     */
    fun loggerLoadingResult(
        type: String,
        subLessonId: String,
        bookId: String?,
        result: String,
        errorMsg: String,
        timeCount: String
    ) {
        // Fields go on the event's loadingResult sub-message through its builder. Every value is
        // passed as a string, timeCount included.
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            loadingResultBuilder.apply {
                this.type = type
                this.subLessonID = subLessonId
                // Protobuf setters reject null, so bookID is left unset when there is no book.
                if (bookId != null) {
                    this.bookID = bookId
                }
                this.result = result
                this.errorMsg = errorMsg
                this.timeCount = timeCount
            }
        })
    }

    /**
     * 加载页展示打点
     */
    fun loggerLoadingView(
        type: String,
        subLessonId: String,
        bookId: String?
    ) {
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            loadingViewBuilder.apply {
                this.type = type
                this.subLessonID = subLessonId
                if (bookId != null) {
                    this.bookID = bookId
                }
            }
        })
    }
}
