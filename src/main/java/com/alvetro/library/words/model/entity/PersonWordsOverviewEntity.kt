/*
 * Holds three word counts from Gson and exposes them through ReadingStats. It returns the fixed
 * value "MyWord" for both topic and package name. The counts go into the parcel in constructor
 * order, so createFromParcel can pass its three reads straight to the constructor.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.stats2.ReadingStats
import com.google.gson.annotations.SerializedName

public class PersonWordsOverviewEntity(@SerializedName(value = "collected") private var mCollected: Int = 0,
                                       @SerializedName(value = "notMastered") private var mNotMastered: Int = 0,
                                       @SerializedName(value = "all") private var mAll: Int = 0) : Parcelable, ReadingStats {
    override fun getTopic(): String {
        return "MyWord"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getAll(): Int {
        return mAll
    }

    override fun getCollected(): Int {
        return mCollected
    }

    /**
     * ReadingStats receives the not-mastered count as its incorrect count.
     */
    override fun getIncorrect(): Int {
        return mNotMastered
    }

    override fun getPackageName(): String {
        return "MyWord"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order collected, notMastered, all must match the constructor's parameter order. For
        // example, the ints 3, 1, 10 restore collected 3, notMastered 1 and all 10.
        out.writeInt(mCollected)
        out.writeInt(mNotMastered)
        out.writeInt(mAll)
    }

    class Creator : android.os.Parcelable.Creator<PersonWordsOverviewEntity> {
        override fun createFromParcel(source: Parcel): PersonWordsOverviewEntity {
            return PersonWordsOverviewEntity(source.readInt(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<PersonWordsOverviewEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PersonWordsOverviewEntity> = Creator()
    }
}
