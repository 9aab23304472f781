/*
 * Holds a membership record with flags and expiry strings and passes it between Android components
 * as a Parcel. writeToParcel, the Parcel constructor and CREATOR all depend on one fixed field
 * order.
 */
package com.alvetro.library.coremodel.http.data

import android.os.Parcel
import android.os.Parcelable

class VipEntity() : Parcelable {
    var id: String = "0x00"
    var vip: Boolean = false
    var paid: Boolean = false
    var expires: String = ""
    var paidExpires: String = ""
    var isLifetime: Boolean = false
    var start: String? = null

    override fun toString(): String {
        return "VipEntity(id='$id', vip=$vip, paid=$paid, expires='$expires', paidExpires='$paidExpires',isLifetime=$isLifetime)"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the Parcel constructor exactly. Booleans go out as one byte
     * each, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeByte(if (this.vip) 1 else 0)
        parcel.writeByte(if (this.paid) 1 else 0)
        parcel.writeString(this.expires)
        parcel.writeString(this.paidExpires)
        parcel.writeByte(if (this.isLifetime) 1 else 0)
        parcel.writeString(this.start)
    }

    /**
     * Fields are read back in write order. Any nonzero byte becomes true, and any null string
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this() {
        this.id = parcel.readString() ?: ""
        this.vip = parcel.readByte().toInt() != 0
        this.paid = parcel.readByte().toInt() != 0
        this.expires = parcel.readString() ?: ""
        this.paidExpires = parcel.readString() ?: ""
        this.isLifetime = parcel.readByte().toInt() != 0
        // Because of this, a start left null before parceling arrives as an empty string
        // afterwards.
        this.start = parcel.readString() ?: ""
    }

    companion object CREATOR : Parcelable.Creator<VipEntity> {
        override fun createFromParcel(parcel: Parcel): VipEntity {
            return VipEntity(parcel)
        }

        override fun newArray(size: Int): Array<VipEntity?> {
            return arrayOfNulls(size)
        }
    }
}
