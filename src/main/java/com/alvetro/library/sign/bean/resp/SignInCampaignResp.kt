/*
 * Carries a sign-in campaign's settings together with one user's sign-in progress, and moves the
 * whole object between Android components through a Parcel. The outer class and its two nested
 * config classes each write their fields in a fixed order in writeToParcel, and their CREATOR
 * reads them back in that same order. A nullable Boolean, Int or nested object is written as a
 * presence int (0 for null, 1 otherwise), followed by the value only when it is present. Strings
 * go straight through writeString. Any field added, removed or reordered must be changed in both
 * the writer and the reader, or every later field is read from the wrong position.
 */
package com.alvetro.library.sign.bean.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The defaults describe a complete sample campaign, but they only apply when the constructor is
 * called without those arguments. createFromParcel passes every argument, so a null that was
 * written stays null on read.
 */
@Keep
data class SignInCampaignResp(
    val albumId: String? = "album_seriesniujinshu",
    val campaignOver: Boolean? = false,
    val configObj: ActivityConfig? = ActivityConfig(),
    val description: String? = "你好，小朋友!",
    val endTime: String? = "2021-08-11",
    val id: String? = "1",
    val jumpScheme: String? = null,
    val startTime: String? = "2021-07-02",
    val subTitle: String? = "每天十分钟",
    val title: String? = "七天探秘动物世界",
    val type: String? = "1",

    // UserSign 部分
    val userCompleted: Boolean? = false,
    val userSignCO: UserSignConfig? = UserSignConfig(),
    val userSignCount: Int? = 0,
    val userSignedToday: Boolean? = false,
    val signInActivityOpen: Boolean? = null,
    val receiveReward: Boolean? = null,
    val signInFlashGiftActivityOpen: Boolean? = null,
    val end: Int? = null,
) : Parcelable {
    @Keep
    data class ActivityConfig(
        val homePop: String? = null,
        val signCount: Int? = 7
    ) : Parcelable {
        /**
         * Reads homePop, then the presence int, then signCount only if that int is non-zero. For
         * example, the ints 1,7 rebuild signCount 7, while a single 0 gives null and consumes no
         * further int.
         */
        companion object CREATOR : Parcelable.Creator<ActivityConfig> {
            override fun createFromParcel(parcel: Parcel): ActivityConfig {
                return ActivityConfig(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ActivityConfig?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(homePop)
            // Writing only the 0 for null keeps this in step with the reader, which skips the
            // value read in that case.
            if (signCount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(signCount)
            }
        }
    }

    @Keep
    data class UserSignConfig(
        val bonusStatus: String? = "NOTCOLLECTED",
        val vipStatus: String? = "NONE"
    ) : Parcelable {
        /**
         * Both statuses are nullable strings, so no presence ints are needed, and the two reads
         * follow the write order exactly.
         */
        companion object CREATOR : Parcelable.Creator<UserSignConfig> {
            override fun createFromParcel(parcel: Parcel): UserSignConfig {
                return UserSignConfig(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserSignConfig?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bonusStatus)
            out.writeString(vipStatus)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignInCampaignResp> {
        override fun createFromParcel(parcel: Parcel): SignInCampaignResp {
            // The arguments follow the constructor order and must match writeToParcel step for
            // step. A Boolean comes back from an int pair: 1,1 gives true, 1,0 gives false and a
            // lone 0 gives null. A nested config is read inline, directly after its presence int.
            return SignInCampaignResp(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ActivityConfig.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else UserSignConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignInCampaignResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(albumId)
        if (campaignOver == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A true campaignOver is written as the ints 1,1, which the reader turns back into
            // true through its != 0 test.
            out.writeInt(if (campaignOver) 1 else 0)
        }
        if (configObj == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested config writes its fields into the same parcel with no class name. That
            // works only because the reader calls ActivityConfig.CREATOR directly after seeing the
            // presence int.
            configObj.writeToParcel(out, flags)
        }
        out.writeString(description)
        out.writeString(endTime)
        out.writeString(id)
        out.writeString(jumpScheme)
        out.writeString(startTime)
        out.writeString(subTitle)
        out.writeString(title)
        out.writeString(type)
        if (userCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (userCompleted) 1 else 0)
        }
        if (userSignCO == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userSignCO.writeToParcel(out, flags)
        }
        if (userSignCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userSignCount)
        }
        if (userSignedToday == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (userSignedToday) 1 else 0)
        }
        // The three flags use the same presence-plus-value form, in constructor order, matching
        // the three Boolean reads that come before the final Int.
        for (flag in listOf(signInActivityOpen, receiveReward, signInFlashGiftActivityOpen)) {
            if (flag == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (flag) 1 else 0) }
        }
        // end is written last, so its read must stay the final argument of createFromParcel.
        if (end == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(end) }
    }
}
