/*
 * Wraps a list of RelatedBookEntity and parcels it as a presence flag, a count, and each book
 * written inline with its own writeToParcel. Creator reads the books back through
 * RelatedBookEntity.CREATOR.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

public class RelatedBooksEntity(private var books: ArrayList<RelatedBookEntity>? = null) : Parcelable {

    fun getBooks() = books

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes only 0. An empty list writes 1 and 0, and it is restored as an empty list
        // rather than null.
        if (books == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(books!!.size)
            for (i in books!!) {
                i.writeToParcel(out, flags)
            }
        }

    }

    class Creator : android.os.Parcelable.Creator<RelatedBooksEntity> {
        override fun createFromParcel(source: Parcel): RelatedBooksEntity {
            var books: ArrayList<RelatedBookEntity>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                books = ArrayList(size)
                var i = 0
                while (i < size) {
                    // Each book consumes exactly the fields that RelatedBookEntity wrote, so this
                    // loop stays aligned only while both sides of that class agree.
                    books.add(RelatedBookEntity.CREATOR.createFromParcel(source))
                    ++i
                }
            }
            return RelatedBooksEntity(books)
        }

        override fun newArray(size: Int): Array<RelatedBooksEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<RelatedBooksEntity> = Creator()
    }
}
