/*
 * Wrapper that Gson fills from a JSON object whose purchaseVipEntrance key holds the entrance
 * data. Like the wrapped class, it parcels only a single int marker, so a copy read back has
 * entity set to null.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class puschaseVipEntranceEntity : Parcelable {
    @SerializedName("purchaseVipEntrance")
    val entity: purchaseVipEntrance? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<puschaseVipEntranceEntity> = PuschaseVipEntranceEntityCreator()
    }

    class PuschaseVipEntranceEntityCreator : Parcelable.Creator<puschaseVipEntranceEntity> {
        override fun createFromParcel(parcel: Parcel): puschaseVipEntranceEntity {
            // Reads back the marker int so that later reads start at the right position.
            parcel.readInt()
            val entity: puschaseVipEntranceEntity = puschaseVipEntranceEntity()

            return entity
        }

        override fun newArray(par: Int): Array<puschaseVipEntranceEntity?> {
            return arrayOfNulls(par)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
