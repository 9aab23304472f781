/*
 * Holds a book summary that Gson fills from JSON. Several fields accept an alternate key, such as
 * "_id" for id or "thmb" for cover. Fields with private setters can be assigned only inside the
 * class or by reflection-based deserialization. The status text and star rating are derived from
 * isRead and score. equals and hashCode compare the same chosen set of fields, which leaves out
 * packageId and isReview, so two books that differ only in those fields are equal.
 */
package com.alvetro.library.coremodel.http.data

import app.util6.ScoreRater
import java.io.Serializable
import com.google.gson.annotations.SerializedName

open class BookEntity : Serializable {
    @SerializedName("id", alternate = arrayOf("_id"))
    var id: String? = null
    var title: String? = null
    @SerializedName("cover", alternate = arrayOf("thmb"))
    var cover: String? = null
        /**
         * Private setter: outside code can read cover but cannot assign it.
         */
        private set
    @SerializedName("nCoreWords", alternate = arrayOf("coreWords"))
    var nCoreWords: Int = 0
    var albumId: String? = null
    var subLessonId: String? = null
        private set
    var packageId: String? = null
        private set
    var isRead: Boolean = false
    var isFree: Boolean = false
    var isLocked: Boolean = false
    var isExpired : Boolean = false
    var score: Int? = null

    var level: String? = null
        private set
    var difficulty: String? = null
        private set
    var sections: ArrayList<Section>? = null
        private set
    /**
     * 蓝思值
     */
    var lexile: String? = null
        private set
    var isPaidBook: Boolean = false
    var isReview: Boolean = false
    var isCurrent: Boolean = false

    /**
     * Has value equality on id and audio. That lets BookEntity.equals compare `sections` lists
     * element by element through ArrayList equality.
     */
    class Section : Serializable {
        var id: String? = null
        var audio: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Section) return false

            if (id != other.id) return false
            if (audio != other.audio) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (audio?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * An unread book gives "Unread" whatever its score. A read book gives "Recorded" when a score
     * exists and "Listen" when score is null.
     */
    fun getStatusStr() : String {
        return if(isRead) {
            if(score != null) {
                "Recorded"
            } else {
                "Listen"
            }
        } else "Unread"
    }

    /**
     * Passes the possibly null score straight to ScoreRater.getRating.
     */
    fun getStar() = ScoreRater.getRating(score)

    fun isExpiredOrIsLocked() : Boolean {
        return isExpired || isLocked
    }

    /**
     * Checks 17 fields. packageId and isReview are not among them, so they do not affect equality
     * or hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookEntity) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (cover != other.cover) return false
        if (nCoreWords != other.nCoreWords) return false
        if (isRead != other.isRead) return false
        if (isFree != other.isFree) return false
        if (isLocked != other.isLocked) return false
        if (score != other.score) return false
        if (level != other.level) return false
        if (difficulty != other.difficulty) return false
        if (sections != other.sections) return false
        if (lexile != other.lexile) return false
        if (subLessonId != other.subLessonId) return false
        if (isExpired != other.isExpired) return false
        if (isCurrent != other.isCurrent) return false
        if (isPaidBook != other.isPaidBook) return false
        if (albumId != other.albumId) return false

        return true
    }

    /**
     * Combines exactly the fields that equals checks, using the multiply-by-31 pattern; keep it in
     * step with equals or hash-based collections break. Null fields add 0, so a null score hashes
     * the same as a score of 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + nCoreWords
        result = 31 * result + isRead.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + (score ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (difficulty?.hashCode() ?: 0)
        result = 31 * result + (sections?.hashCode() ?: 0)
        result = 31 * result + (lexile?.hashCode() ?: 0)
        result = 31 * result + (subLessonId?.hashCode() ?: 0)
        result = 31 * result + isExpired.hashCode()
        result = 31 * result + isCurrent.hashCode()
        result = 31 * result + isPaidBook.hashCode()
        result = 31 * result + (albumId?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes packageId but leaves out albumId, isPaidBook and isReview.
     */
    override fun toString(): String {
        return "BookEntity(id=$id, title=$title, cover=$cover, nCoreWords=$nCoreWords, isRead=$isRead, isFree=$isFree, isLocked=$isLocked, score=$score, level=$level, difficulty=$difficulty, sections=$sections, lexile=$lexile, subLessonId=$subLessonId, packageId=$packageId, isExpired=$isExpired, isCurrent=$isCurrent)"
    }


}
