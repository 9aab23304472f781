/*
 * Holds a mutable start and length pair, with both defaulting to 0. It parcels them as two ints,
 * start first, and the Parcel constructor reads them back in that same order.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

class Guide(var start: Int = 0, var length: Int = 0) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(length)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = GuideCreator()
    }

    class GuideCreator : Parcelable.Creator<Guide> {
        override fun createFromParcel(parcel: Parcel): Guide {
            return Guide(parcel)
        }

        override fun newArray(size: Int): Array<Guide?> {
            return arrayOfNulls(size)
        }
    }
}
