package com.alvetro.library.onboarding

import android.os.Parcel
import android.os.Parcelable

/** Where the phone login or binding was asked for; its name is what the events report as source. */
enum class MobileLoginType : Parcelable {
    Normal,
    Launch,
    ParentCenter,
    ParentCenterAuto,
    BabyAchievement,
    RedeemCode,
    BookDetail,
    H5Login;

    /** The page title an H5 login asks for (BindPhoneActivity's "bind_phone_title"). */
    var title: String? = null

    /** The source name the events report, where the caller gives one ("bind_phone_sousce"). */
    var source: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileLoginType> = object : Parcelable.Creator<MobileLoginType> {
            override fun createFromParcel(parcel: Parcel): MobileLoginType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<MobileLoginType?> = arrayOfNulls(size)
        }
    }
}
