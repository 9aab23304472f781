/*
 * Lists the login entry points, each with mutable source, protoSource, type and title fields that
 * callers set before starting a login, and makes them Parcelable by name.
 */
package com.alvetro.library.onboarding.mgr

import android.os.Parcel
import android.os.Parcelable

enum class ShanYanType(
    var source: Int = 0,
    var protoSource: String = "",
    var type: String = "",
    var title: String = ""
) : Parcelable {
    LOGIN_NORMAL,
    LOGIN_AFTER_BUY_SUCCESS,
    LOGIN_DIALOG_CENTER,
    LOGIN_DIALOG_BOTTOM,
    /**
     * The only constant given a non-default source; the others start at 0.
     */
    LOGIN_DIALOG_BOTTOM_SPLASH(500004),
    LOGIN_FROM_JLGL,
    LOGIN_FROM_H5;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so the mutable fields are not carried; the reader gets the
        // constant as it stands in its own process.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShanYanType> = ShanYanTypeCreator()
    }

    class ShanYanTypeCreator : Parcelable.Creator<ShanYanType> {
        /**
         * A null string fails at !!, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ShanYanType = ShanYanType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ShanYanType?> = arrayOfNulls(size)

    }
}
