/*
 * Wraps the items Gson reads from the "wordsets" key. It parcels them as a presence flag, then the
 * size, then each item inline through PersonItemEntity's own writeToParcel. Creator reverses this
 * with PersonItemEntity.CREATOR.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class PersonPhraseListEntity(@SerializedName(value = "wordsets") private var list: ArrayList<PersonItemEntity>? = null) : Parcelable {
    fun getList() = list

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only 0. A list of 2 writes 1 and 2, then the fields of both items. An
        // empty list writes 1 and 0, and it comes back empty rather than null.
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list!!.size)
            for (i in list!!) {
                i.writeToParcel(out, flags)
            }
        }

    }

    class Creator : android.os.Parcelable.Creator<PersonPhraseListEntity> {
        override fun createFromParcel(source: Parcel): PersonPhraseListEntity {
            var list: ArrayList<PersonItemEntity>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                list = ArrayList(size)
                var i = 0
                while (i < size) {
                    list.add(PersonItemEntity.CREATOR.createFromParcel(source))
                    ++i
                }
            }
            return PersonPhraseListEntity(list)
        }

        override fun newArray(size: Int): Array<PersonPhraseListEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PersonPhraseListEntity> = Creator()
    }
}
