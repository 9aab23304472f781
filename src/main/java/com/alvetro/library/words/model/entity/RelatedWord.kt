/*
 * Pairs a word id with its text and parcels the two strings in that order.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

public class RelatedWord(private var id: String? = null,
                         private var text: String? = null) : Parcelable {

    fun getId() = id

    fun getText() = text

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
    }

    class Creator : android.os.Parcelable.Creator<RelatedWord> {

        override fun createFromParcel(source: Parcel): RelatedWord {
            // Left-to-right argument evaluation makes the first read the id and the second the
            // text, matching writeToParcel. Either value may come back null.
            return RelatedWord(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<RelatedWord?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<RelatedWord> = Creator()
    }
}
