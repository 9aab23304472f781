/*
 * Holds one example sentence of a word and parcels it in a single fixed field order shared by
 * writeToParcel and WordsDetailSentenceEntityCreator. The guides list carries a presence flag and
 * a size before its elements. position is an index that WordDetailEntity.createDetailItems
 * assigns, and it travels as a plain int at the end.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * position stays -1 until createDetailItems sets it to the sentence's index.
 */
class WordsDetailSentenceEntity(
        val id: String? = null,
        val bookId: String? = null,
        val text: String? = null,
        val CHNText: String? = null,
        val audio: String? = null,
        val guides: ArrayList<Guide>? = null,
        var position: Int = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(bookId)
        out.writeString(text)
        out.writeString(CHNText)
        out.writeString(audio)
        // Null guides write only a 0 flag. Otherwise the flag is 1, followed by the size and each
        // element; for example, two guides write 1, 2 and then two guide records.
        if (guides == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(guides.size)
            for (element in guides) {
                element.writeToParcel(out, flags)
            }
        }
        out.writeInt(position)
    }

    class WordsDetailSentenceEntityCreator : Parcelable.Creator<WordsDetailSentenceEntity> {
        override fun createFromParcel(parcel: Parcel): WordsDetailSentenceEntity {
            return with(parcel) {
                WordsDetailSentenceEntity(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        arrayListOf<Guide>().let { array ->
                            array.takeIf { readInt() != 0 }?.let { list ->
                                repeat(readInt()) { _ ->
                                    list.add(Guide.CREATOR.createFromParcel(parcel))
                                }
                                // A 0 flag makes takeIf return null, so guides come back null and
                                // the size is not read.
                                list
                            }
                        },
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<WordsDetailSentenceEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordsDetailSentenceEntity> = WordsDetailSentenceEntityCreator()
    }
}
