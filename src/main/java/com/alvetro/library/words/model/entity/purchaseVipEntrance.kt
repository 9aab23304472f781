/*
 * Entity with an icon, an animation and a label bubble, all starting as null because no
 * constructor sets them. Its parcel form is a single int marker, so a parceled copy comes back
 * with every field null.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

class purchaseVipEntrance : Parcelable {
    val icon: String? = null
    private val labelBubble: LabelBubble? = null
    val animation: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<purchaseVipEntrance> = PurchaseVipEntranceCreator()
    }

    class PurchaseVipEntranceCreator : Parcelable.Creator<purchaseVipEntrance> {
        override fun createFromParcel(parcel: Parcel): purchaseVipEntrance {
            // Consumes the marker int written by writeToParcel so the parcel position stays in
            // step.
            parcel.readInt()
            val parcelable: purchaseVipEntrance = purchaseVipEntrance()

            return parcelable
        }

        override fun newArray(par: Int): Array<purchaseVipEntrance?> {
            return arrayOfNulls(par)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another purchaseVipEntrance whose icon, animation and labelBubble all
        // match by ==, with null matching null.
        if (other is purchaseVipEntrance) {
            return (this.icon == other.icon
                    && this.animation == other.animation
                    && this.labelBubble == other.labelBubble)
        }
        return false
    }

}
