/*
 * Holds one word-set count and parcels it as a single int, which WorksetsCollectedCreator reads
 * back exactly as writeToParcel wrote it.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

class WorksetsCollected(
        val nWordsets: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(nWordsets)
    }

    class WorksetsCollectedCreator : Parcelable.Creator<WorksetsCollected> {
        override fun createFromParcel(parcel: Parcel): WorksetsCollected {
            return with(parcel) {
                WorksetsCollected(
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<WorksetsCollected?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorksetsCollected> = WorksetsCollectedCreator()
    }
}
