/*
 * Formats book-related values into the fixed strings analytics expects and logs a book click as a
 * protobuf Event through GuaReadingLogger, filling unknown values with "NA".
 */
package app.analytics2

import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.ShareEntity
import com.alvetro.reading.proto.EventOuterClass

object BookEventLogger {

    /**
     * Treats -1 like null, so both give "NA", while 0 gives "0".
     */
    fun Int?.toStringOrNA(): String {
        return if (this == null || this == -1) "NA" else this.toString()
    }

    fun plateFormName(type:ShareEntity.PlateForm) :String{
        return when(type){
            ShareEntity.PlateForm.WX_FRIEND -> "WXFriends"
            ShareEntity.PlateForm.WX_CIRCLE -> "WXCircle"
        }
    }

    fun modeName(mode: String?): String {
        // Maps a known mode key to its reported label, and capitalization differs per key:
        // "listen" gives "Listen" but "talk" stays "talk". Any other key, including null, gives
        // "NA".
        return when (mode) {
            "readstory" -> "readstory"
            "listen" -> "Listen"
            "record" -> "Record"
            "exercise" -> "Exercise"
            "preview" -> "Preview"
            "talk" -> "talk"
            "wordgame" -> "Wordgame"
            "wordtime" -> "wordtime"
            "ebook" -> "Ebook"
            "myWork" -> "MyWork"
            "freeread" -> "freeread"
            "listenstory" -> "listenstory"
            "storytime" -> "storytime"
            else -> "NA"
        }
    }


    fun logBookClick(book: BookEntity, source: String, wordType: String? = null, mode: String? = null) {
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            clickBookBuilder.apply {
                this.level = book.level
                this.source = source
                this.status = book.getStatusStr()
                this.bookID = book.id
                this.isFree = if (book.isFree) "True" else "False"
                // A null wordType leaves the field unset on the builder rather than writing "NA".
                if (wordType != null) {
                    this.wordType = wordType
                }
                // Uses the Boolean? extension property, so only true gives "True"; false or null
                // gives "False".
                this.reviewBook = book.isReview.toString
                this.mode = mode.nullToNA()
            }
        })
    }


}
