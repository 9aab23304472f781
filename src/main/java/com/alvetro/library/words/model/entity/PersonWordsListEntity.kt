/*
 * Carries the items Gson reads from the "words" key and parcels them with the same layout as the
 * other list entities: a flag, then the size, then the items inline.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class PersonWordsListEntity(@SerializedName(value = "words") private var list: List<PersonItemEntity>? = null) : Parcelable {
    fun getList() = list

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes a single 0, while any other list writes 1 and the size before its items. A
        // reader must therefore consume the flag before it knows whether a size follows.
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

    class Creator : android.os.Parcelable.Creator<PersonWordsListEntity> {
        override fun createFromParcel(source: Parcel): PersonWordsListEntity {
            var list: ArrayList<PersonItemEntity>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                // The list is restored as an ArrayList presized to the count, which satisfies the
                // declared List type.
                list = ArrayList(size)
                var i = 0
                while (i < size) {
                    list.add(PersonItemEntity.CREATOR.createFromParcel(source))
                    ++i
                }
            }
            return PersonWordsListEntity(list)
        }

        override fun newArray(size: Int): Array<PersonWordsListEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PersonWordsListEntity> = Creator()
    }
}
