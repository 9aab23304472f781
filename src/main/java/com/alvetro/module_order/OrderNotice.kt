/*
 * Parcelable pair of a string and an int. writeToParcel and createFromParcel must use the same
 * order, string then int, or the fields are read back wrongly.
 */
package com.alvetro.module_order

import android.os.Parcel
import android.os.Parcelable

data class OrderNotice(val data: String, val vaild: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeInt(vaild)
    }

    fun getOriginalData() = data

    companion object CREATOR : Parcelable.Creator<OrderNotice> {
        override fun createFromParcel(parcel: Parcel): OrderNotice {
            // data is a non-null String, so the value written is never null and the !! only fails
            // on a parcel written in another layout.
            return OrderNotice(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderNotice?> {
            return arrayOfNulls(size)
        }
    }
}
