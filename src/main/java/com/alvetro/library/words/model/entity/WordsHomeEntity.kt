/*
 * Carries the counts of collected words and word sets together with an optional album list, and
 * passes them through a Parcel. writeToParcel writes the two counts, then a presence flag, then
 * the size and each album when albums is not null. WordsHomeEntityCreator reads them back in the
 * same order.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

class WordsHomeEntity(
        val nWordsCollected: Int = 0,
        val nWordSetsCollected: Int = 0,
        val albums: List<Album>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(nWordsCollected)
        out.writeInt(nWordSetsCollected)
        if (albums == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(albums.size)
            for (element in albums) {
                element.writeToParcel(out, flags)
            }
        }
    }

    class WordsHomeEntityCreator : Parcelable.Creator<WordsHomeEntity> {
        override fun createFromParcel(parcel: Parcel): WordsHomeEntity {
            return with(parcel) {
                WordsHomeEntity(
                        readInt(),
                        readInt(),
                        arrayListOf<Album>().let { array ->
                            array.takeIf { readInt() != 0 }?.let { list ->
                                repeat(readInt()) { _ ->
                                    list.add(Album.CREATOR.createFromParcel(parcel))
                                }
                                // Returned only for a non-zero flag, so a 0 flag gives null
                                // albums. The list always comes back as an ArrayList, whatever
                                // List type was written.
                                list
                            }
                        }
                )
            }
        }

        override fun newArray(size: Int): Array<WordsHomeEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordsHomeEntity> = WordsHomeEntityCreator()
    }
}
