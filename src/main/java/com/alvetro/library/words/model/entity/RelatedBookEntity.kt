/*
 * Describes one book related to a word, filled by Gson and passed between components as a
 * Parcelable. Besides plain getters, it derives a display status from isRead and score, and it
 * keeps a star rating that defaults from the score. writeToParcel and Creator.createFromParcel
 * share one long fixed field order. They use flag-prefixed encodings for the nullable score and
 * the nullable section list. Any field added to one side must be added at the same position on the
 * other.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.util6.ScoreRater
import com.alvetro.library.coremodel.http.data.BookEntity
import com.google.gson.annotations.SerializedName

/**
 * Gson accepts the id from either "id" or "_id", and the cover from either "cover" or "thmb".
 */
public class RelatedBookEntity(@SerializedName(value = "id", alternate = ["_id"]) private var id: String? = null,
                               private var title: String? = null,
                               @SerializedName(value = "cover", alternate = ["thmb"]) private val cover: String? = null,
                               private var nCoreWords: Int = 0,
                               private var isRead: Boolean = false,
                               private var isFree: Boolean = false,
                               private var isLocked: Boolean = false,
                               private var score: Int? = null,
                               private val level: String? = null,
                               private val difficulty: String? = null,
                               private val sections: ArrayList<BookEntity.Section>? = null,
                               private val lexile: String? = null,
                               private val subLessonId: String? = null,
                               private val packageId: String? = null,
                               private var isExpired: Boolean = false,
                               private var isReview: Boolean = false,
                               private var isCurrent: Boolean = false,
                               private var star: Int = ScoreRater.getRating(score)) : Parcelable {

    fun getCover() = cover

    fun getId() = id

    fun getLevel() = level

    fun getScore() = score

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When star is not passed, it is computed as ScoreRater.getRating(score) at construction.
     * createFromParcel passes the parcelled star instead, so a restored object keeps the rating it
     * had when it was written.
     */
    fun getStar() = star

    /**
     * An unread book is "Unread" whatever its score. A read book is "Listen" when score is null
     * and "Recorded" otherwise, so a score of 0 still gives "Recorded".
     */
    fun getReadStatus(): String {
        return if (isRead) {
            if (score == null) "Listen" else "Recorded"
        } else {
            "Unread"
        }
    }

    fun isExpired() = isExpired

    fun isFree() = isFree

    fun isLocked() = isLocked

    fun isRead() = isRead

    fun isReview() = isReview

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(cover)
        out.writeInt(nCoreWords)
        out.writeInt(if (isRead) 1 else 0)
        out.writeInt(if (isFree) 1 else 0)
        out.writeInt(if (isLocked) 1 else 0)
        // The nullable score goes out as a flag and a value. A null score writes 0 alone, and a
        // score of 85 writes 1 then 85.
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(score!!)
        }

        out.writeString(level)
        out.writeString(difficulty)
        // After a 1 flag and the count, each section is written with writeSerializable, so
        // BookEntity.Section must be Serializable. A null list writes a lone 0.
        if (sections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sections!!.size)
            for (i in sections!!) {
                out.writeSerializable(i)
            }
        }

        out.writeString(lexile)
        out.writeString(subLessonId)
        out.writeString(packageId)
        out.writeInt(if (isExpired) 1 else 0)
        out.writeInt(if (isReview) 1 else 0)
        out.writeInt(if (isCurrent) 1 else 0)
        out.writeInt(star)
    }

    class Creator : android.os.Parcelable.Creator<RelatedBookEntity> {
        override fun createFromParcel(source: Parcel): RelatedBookEntity {
            val id = source.readString()
            val title = source.readString()
            val cover = source.readString()
            val nCoreWords = source.readInt()
            val isRead = source.readInt() != 0
            val isFree = source.readInt() != 0
            val isLocked = source.readInt() != 0
            // Reads the score flag first and reads a value only when the flag is non-zero,
            // mirroring the write side.
            val score = if (source.readInt() == 0) null else source.readInt()
            val level = source.readString()
            val difficulty = source.readString()
            var sections: ArrayList<BookEntity.Section>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                sections = ArrayList(size)
                var i = 0
                while (i < size) {
                    // Each element comes back as a Serializable and is cast to BookEntity.Section.
                    // The cast throws if the parcel holds anything else at this position.
                    sections.add(source.readSerializable() as BookEntity.Section)
                    ++i
                }
            }

            val lexile = source.readString()
            val subLessonId = source.readString()
            val packageId = source.readString()
            val isExpired = source.readInt() != 0
            val isReview = source.readInt() != 0
            val isCurrent = source.readInt() != 0
            val star = source.readInt()
            return RelatedBookEntity(id, title, cover, nCoreWords, isRead, isFree, isLocked, score, level, difficulty,
                    sections, lexile, subLessonId, packageId, isExpired, isReview, isCurrent, star)
        }

        override fun newArray(size: Int): Array<RelatedBookEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<RelatedBookEntity> = Creator()
    }
}
