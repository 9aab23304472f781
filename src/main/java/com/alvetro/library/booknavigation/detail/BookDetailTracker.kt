/*
 * Sends analytics events for the album and book detail screens. logAlbumView and logFavoritesClick
 * fill a builder inside logEventByProto, while logSubLessonClick builds an EventOuterClass.Event
 * itself and passes it to instance.logProtoEvent. computeStatus derives the reading status that is
 * sent with favorites clicks.
 */
package com.alvetro.library.booknavigation.detail

import analytics2.boolToString
import analytics2.instance
import analytics2.logEventByProto
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.reading.proto.EventOuterClass

object BookDetailTracker {

    private fun computeStatus(entity: BookDetailEntity): String {
        // Every sub-lesson is scanned and each scored record or listen lesson overwrites the
        // result, so the last one wins: a scored record lesson followed by a scored listen lesson
        // yields "Listen". With no scored lesson the result stays "Unread".
        var result = "Unread"
        for (lesson in entity.subLessons) {
            if (lesson.isRecord() && lesson.score != null) {
                result = "Recorded"
            } else if (lesson.isListen() && lesson.score != null) {
                result = "Listen"
            }
        }
        return result
    }

    fun logAlbumView(id: String, source: String) {
        logEventByProto(instance) {
            albumViewBuilder.apply {
                albumID = id
                this.source = source
            }
        }
    }

    fun logFavoritesClick(book: BookDetailEntity, liked: Boolean, source: String?) {
        logEventByProto(instance) {
            favoritesClickBuilder.apply {
                level = book.level
                // A null source is sent as "NA".
                this.source = source ?: "NA"
                status = computeStatus(book)
                bookID = book._id
                isFree = boolToString(book.isFree)
                if (liked) {
                    favoritesStatus = "Add"
                } else {
                    favoritesStatus = "Cancel"
                }
            }
        }
    }

    fun logSubLessonClick(
            type: String,
            complete: Boolean,
            hasVIPDialog: Boolean,
            subLessonId: String,
            bookId: String) {
        instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            subLessonClickBuilder.apply {
                this.type = type
                this.complete = boolToString(complete)
                setVIPDialog(boolToString(hasVIPDialog))
                this.subLessonID = subLessonId
                this.bookID = bookId
            }
        })
    }
}
