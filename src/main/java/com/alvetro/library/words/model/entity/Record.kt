/*
 * Holds an audio string and an integer score, parcels them as a string then an int, and turns the
 * score into a colour id and a star count using the same score bands.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.theme.ColorIds

class Record(var audio: String? = null,var score:Int =0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Record> = RecordCreator()
    }

    class RecordCreator : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            return Record(parcel.readString(), parcel.readInt())
        }

        override fun newArray(par: Int): Array<Record?> {
            return arrayOfNulls(par)
        }
    }

    fun getScoreLabelRes():Int{
        // Example: a score of 75 falls in 60..79 and gives scoreMedium; a score below 20 or above
        // 100 gives 0.
        return when (score) {
            in 80 .. 100 -> ColorIds.scoreHigh
            in 60 .. 79 -> ColorIds.scoreMedium
            in 20 .. 59 -> ColorIds.scoreLow
            else -> 0
        }
    }

    /**
     * A score of 85 gives 3 stars, 45 gives 1 and 10 gives 0.
     */
    fun getStarRating(): Int{
        return when (score) {
            in 80 .. 100 -> 3
            in 60 .. 79 -> 2
            in 20 .. 59 -> 1
            else -> 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(audio)
        dest.writeInt(score)
    }
}
