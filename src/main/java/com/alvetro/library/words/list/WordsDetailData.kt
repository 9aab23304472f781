/*
 * Carries a position, a list of PersonItemEntity and a tab index through a Parcel. writeToParcel
 * writes pos, the list length, each entity in order, and then tabIndex. The creator must read in
 * exactly that order, using the length to know how many entities come before tabIndex.
 */
package com.alvetro.library.words.list

import android.os.Parcel
import android.os.Parcelable
import com.alvetro.library.words.model.entity.PersonItemEntity

data class WordsDetailData(val pos: Int, val list: ArrayList<PersonItemEntity>, var tabIndex: Int) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pos)
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(tabIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = WordsDetailDataCreator()
    }

    class WordsDetailDataCreator : Parcelable.Creator<WordsDetailData> {
        override fun createFromParcel(parcel: Parcel): WordsDetailData {
            val index: Int = parcel.readInt()
            val size: Int = parcel.readInt()
            // Sized to the count just read; a count of 0 gives an empty list, and reading moves
            // straight on to tabIndex.
            val arrayList: ArrayList<PersonItemEntity> = ArrayList(size)
            for (i in 0 until size) {
                arrayList.add(PersonItemEntity.CREATOR.createFromParcel(parcel))
            }
            val tabIndex = parcel.readInt()
            return WordsDetailData(index, arrayList, tabIndex)

        }

        override fun newArray(size: Int): Array<WordsDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
