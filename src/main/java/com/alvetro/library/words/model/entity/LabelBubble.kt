/*
 * Two instances are equal when both their id and text match. Parcelling writes one int marker and
 * no fields. The creator reads that marker and returns a new instance whose fields are null.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

class LabelBubble : Parcelable {
    private var id: String? = null
    private var text: String? = null
    override fun equals(obj: Any?): Boolean {
        return if (obj is LabelBubble) {
            id == obj.id && text == obj.text
        } else {
            false
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = LabelBubbleCreator()
    }

    class LabelBubbleCreator : Parcelable.Creator<LabelBubble> {
        override fun createFromParcel(parcel: Parcel): LabelBubble {
            // The marker is read and discarded so the parcel position moves past what
            // writeToParcel wrote before any following data is read.
            parcel.readInt()
            return LabelBubble()
        }

        override fun newArray(size: Int): Array<LabelBubble?> {
            return arrayOfNulls(size)
        }
    }
}
