/*
 * Parcelable holder for one latest-time string, written as a single string.
 */
package com.alvetro.library.module_operationcenter

import android.os.Parcel
import android.os.Parcelable

class OperationTimeItemEntity(
    val latestTime: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latestTime)
    }

    companion object CREATOR : Parcelable.Creator<OperationTimeItemEntity> {
        override fun createFromParcel(parcel: Parcel): OperationTimeItemEntity {
            return OperationTimeItemEntity(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OperationTimeItemEntity?> {
            return arrayOfNulls(size)
        }
    }

}
