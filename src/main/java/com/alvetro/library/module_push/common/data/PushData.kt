/*
 * Parcels an optional push payload in which every field, the string map included, may be null.
 * writeToParcel and PushDataCreator.createFromParcel share one layout: a 0/1 presence flag before
 * id, four nullable strings, then a presence flag, an entry count and alternating key and value
 * strings for the map. A change to one side must be mirrored on the other, or every later field is
 * read at the wrong position.
 */
package com.alvetro.library.module_push.common.data

import android.os.Parcel
import android.os.Parcelable

data class PushData(
    private val id : Int? = null,
    private val title : String? = null,
    private val content : String? = null,
    private val msg : String? = null,
    private val extraMsg: String? = null,
    private val keyValues : Map<String, String>? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Parcel int has no null form, so a 0 flag marks absence and a 1 flag comes before the
        // value; id = 42 writes 1, 42.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(title)
        out.writeString(content)
        out.writeString(msg)
        out.writeString(extraMsg)
        // keyValues = {a=1, b=2} writes 1, 2, "a", "1", "b", "2", following the map's iteration
        // order.
        if (keyValues == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = keyValues.size
            out.writeInt(size)
            for ((key, value) in keyValues) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PushData> =
                PushDataCreator()
        }

        class PushDataCreator: Parcelable.Creator<PushData> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PushData {
                val id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val title = parcel.readString()
                val content = parcel.readString()
                val msg = parcel.readString()
                val extraMsg = parcel.readString()
                val keyValues = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they were written, and a key
                    // repeated in the parcel keeps only its last value.
                    LinkedHashMap<String?, String?>(size).apply {
                        for (i in 0 until size) {
                            put(parcel.readString(), parcel.readString())
                        }
                    }
                }
                return PushData(id, title, content, msg, extraMsg, keyValues as Map<String, String>?)
            }

            override fun newArray(size: Int): Array<PushData?> {
                return arrayOfNulls(size)
            }
        }
}
