/*
 * Holds one word or phrase item as Gson parses it and passes it between Android components as a
 * Parcelable. Gson fills the private fields through their serialized names, and the two setters
 * change the progress flags in place. writeToParcel and Creator.createFromParcel agree on one
 * fixed field order. That shared order lets the list entities nest an item inline in their own
 * parcels.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads id from the "_id" key, and reads origAudio from "origAudio" or, failing that, from
 * "audio".
 */
public class PersonItemEntity(@SerializedName(value = "_id") private var id: String? = null,
                              private var text: String? = null,
                              private var image: String? = null,
                              @SerializedName(value = "origAudio", alternate = ["audio"]) private var origAudio: String? = null,
                              private var isCollected: Boolean = false,
                              private var notMastered: Boolean = false) : Parcelable {
    fun getId() = id

    fun getImage() = image

    fun getNotMastered() = notMastered

    fun getOrigAudio() = origAudio

    override fun describeContents(): Int {
        return 0
    }

    fun getText() = text

    fun isCollected() = isCollected

    fun setCollected(flag: Boolean) {
        isCollected = flag
    }

    fun setNotMastered(flag: Boolean) {
        notMastered = flag
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeString(image)
        out.writeString(origAudio)
        // Booleans go out as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        out.writeInt(if (isCollected) 1 else 0)
        out.writeInt(if (notMastered) 1 else 0)
    }

    class Creator : android.os.Parcelable.Creator<PersonItemEntity> {
        override fun createFromParcel(source: Parcel): PersonItemEntity {
            // Kotlin evaluates arguments left to right, so the reads follow the write order of id,
            // text, image and origAudio. Moving a field on either side shifts every later value.
            return PersonItemEntity(source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readInt() != 0, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PersonItemEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PersonItemEntity> = Creator()
    }
}
