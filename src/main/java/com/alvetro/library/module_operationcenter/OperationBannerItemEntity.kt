/*
 * Banner item that crosses component boundaries as a Parcelable. Four nullable strings are written
 * in order, and the nullable red-dot flag is stored as a presence int followed by its value.
 */
package com.alvetro.library.module_operationcenter

import android.os.Parcel
import android.os.Parcelable

data class OperationBannerItemEntity(
    private val title: String?,
    var image: String?,
    val clickUrl: String?,
    var type: String?,
    var hasRedDot: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(clickUrl)
        parcel.writeString(type)
        // A presence flag, followed by the value when it is set
        val redDot = hasRedDot
        if (redDot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (redDot) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OperationBannerItemEntity> {
        override fun createFromParcel(parcel: Parcel): OperationBannerItemEntity {
            // Arguments are evaluated left to right, so the reads follow the write order. For the
            // last value, a first int of 0 means null and no second read happens. Otherwise the
            // next int gives the flag, so false reads as 1 then 0.
            return OperationBannerItemEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OperationBannerItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
