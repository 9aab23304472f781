/*
 * Carries a push command's type, result code, content, extra message and error across Android
 * Parcel boundaries. writeToParcel writes two ints and then three strings, and PushCommandCreator
 * reads them back in that same order, so the two must change together.
 */
package com.alvetro.library.module_push.common.data

import android.os.Parcel
import android.os.Parcelable

data class PushCommand(
    private val type: Int,
    private val resultCode: Int,
    private val content: String,
    private val extraMsg: String,
    private val error: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeInt(resultCode)
        out.writeString(content)
        out.writeString(extraMsg)
        out.writeString(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushCommand> =
            PushCommandCreator()
    }

    class PushCommandCreator : Parcelable.Creator<PushCommand> {
        /**
         * The !! means a null string read from the parcel throws NullPointerException instead of
         * building a PushCommand.
         */
        override fun createFromParcel(parcel: Parcel): PushCommand {
            return PushCommand(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PushCommand?> {
            return arrayOfNulls(size)
        }
    }
}
