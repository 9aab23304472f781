/*
 * Hand-written Parcelable data class: writeToParcel flattens the fields in a fixed order and
 * CREATOR reads them back in exactly that order, so both sides must change together. Progress is
 * written by its own writeToParcel and read back through parcelableCreator. Books travel as a
 * count followed by one serialized item each.
 */
package com.alvetro.library.coremodel.http.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.io.Serializable

data class AlbumEntity(
    var _id: String,
    var ttl: String,
    var thmb: String?,
    var progress: Progress,
    var books: List<BookEntity>,
    var showBuyEntrance: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(_id)
            writeString(ttl)
            writeString(thmb)
            progress.writeToParcel(out, flags)
            // The count goes first so the reader knows how many serialized items follow.
            writeInt(books.size)
            books.forEach {
                writeSerializable(it)
            }
            // The boolean is stored as the int 1 or 0, and any nonzero value reads back as true.
            writeInt(if (showBuyEntrance) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlbumEntity> {
        override fun createFromParcel(parcel: Parcel): AlbumEntity {
            val _id = parcel.readString()!!
            val ttl = parcel.readString()!!
            val thmb = parcel.readString()
            val progress = parcelableCreator<Progress>().createFromParcel(parcel)
            val booksLen = parcel.readInt()
            val books = ArrayList<Serializable?>(booksLen)
            for (i in 0 until booksLen) {
                books.add(parcel.readSerializable())
            }
            @Suppress("UNCHECKED_CAST")
            return AlbumEntity(_id, ttl, thmb, progress, books as List<BookEntity>, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AlbumEntity?> {
            return arrayOfNulls(size)
        }
    }
}
