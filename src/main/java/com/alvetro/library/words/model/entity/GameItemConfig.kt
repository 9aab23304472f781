/*
 * Identifies a game by wordGameId and animation, with a mutable topic id and name attached after
 * construction. Only the two constructor values are parcelled and used by equals and hashCode.
 * After unparcelling, topicId and topicName are therefore empty, and two items that differ only in
 * topic count as equal.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

class GameItemConfig(val wordGameId: String, val animation: String) : Parcelable {
    var topicId: String = ""
    var topicName: String = ""

    /**
     * Reads the two strings in the order writeToParcel writes them and asserts that both are
     * non-null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wordGameId)
        parcel.writeString(animation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = GameItemConfigCreator()
    }

    class GameItemConfigCreator : Parcelable.Creator<GameItemConfig> {
        override fun createFromParcel(parcel: Parcel): GameItemConfig {
            return GameItemConfig(parcel)
        }

        override fun newArray(size: Int): Array<GameItemConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameItemConfig) return false
        if (this.wordGameId != other.wordGameId) return false
        if (this.animation != other.animation) return false
        return true
    }

    override fun hashCode(): Int {
        var h = this.wordGameId.hashCode()
        // The usual 31-multiplier combination over the same two fields equals compares, so equal
        // items share a hash.
        h = 31 * h + this.animation.hashCode()
        return h
    }

    override fun toString(): String {
        // Shows wordGameId and topicId, not animation.
        return "$wordGameId $topicId"
    }
}
