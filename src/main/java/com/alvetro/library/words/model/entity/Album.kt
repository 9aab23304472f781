/*
 * Holds an album's id, title, image names, collected and total counts and two colour strings. It
 * parcels them field by field in a fixed order and picks which image name to use for the home
 * image.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Album(
    val id: String = "",
    @field:SerializedName("ttl") val name: String = "",
    val image: String = "",
    private val newImage: String? = "",
    val nCollected: Int = 0,
    val nTotal: Int = 0,
    val bgColor: String = "#8DE1F8",
    val progressColor: String = "#53AFE0"
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; every string except newImage is asserted non-null,
     * and newImage may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Prefers a non-blank newImage; otherwise appends _homeimg.png to image unless it already ends
     * with .png, e.g. "cat" gives "cat_homeimg.png" while "cat.png" is returned as is.
     */
    fun getHomeImage() = if (!newImage.isNullOrBlank()) newImage else if (!image.endsWith(".png")) {
        "${image}_homeimg.png"
    } else {
        image
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(newImage)
        parcel.writeInt(nCollected)
        parcel.writeInt(nTotal)
        parcel.writeString(bgColor)
        parcel.writeString(progressColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = AlbumCreator()
    }

    class AlbumCreator : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album {
            return Album(parcel)
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }
}
