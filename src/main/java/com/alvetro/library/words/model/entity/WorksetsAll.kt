/*
 * Wraps one word-set count that is parcelled as a single int, written by writeToParcel and read
 * back by WorksetsAllCreator.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

class WorksetsAll(
        val nWordsets: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This int is the whole layout, so any added field needs a matching read at the same
        // position in createFromParcel.
        out.writeInt(nWordsets)
    }

    class WorksetsAllCreator : Parcelable.Creator<WorksetsAll> {
        override fun createFromParcel(parcel: Parcel): WorksetsAll {
            return with(parcel) {
                WorksetsAll(
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<WorksetsAll?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorksetsAll> = WorksetsAllCreator()
    }
}
