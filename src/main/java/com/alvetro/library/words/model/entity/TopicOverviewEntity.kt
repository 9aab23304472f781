/*
 * Holds word counts and a recommended book id for a topic, read by Gson, and exposes them through
 * ReadingStats. The caller sets the package id and name afterwards, and getTopic then returns the
 * package id. The parcel carries the three counts and the recommend id in constructor order.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.stats2.ReadingStats
import com.google.gson.annotations.SerializedName

public class TopicOverviewEntity(@SerializedName(value = "collected") private var collectedWords: Int = 0,
                                 @SerializedName(value = "notMastered") private var notMastedWords: Int = 0,
                                 @SerializedName(value = "all") private var allWords: Int = 0,
                                 @SerializedName(value = "recommendBookID") private var recommendId: String = "") : Parcelable, ReadingStats {
    /**
     * Both package fields start as empty strings and keep that value until their setters run. This
     * also holds for an object rebuilt by createFromParcel, which passes only constructor fields.
     */
    private var mPackageName: String = ""
    private var mPackageId: String = ""
    override fun getTopic(): String {
        return mPackageId
    }

    fun getRecommendId() = recommendId

    public fun setPackageId(packageId: String) {
        this.mPackageId = packageId
    }

    public fun setPackageName(packageName: String) {
        this.mPackageName = packageName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getAll(): Int {
        return allWords
    }

    override fun getCollected(): Int {
        return collectedWords
    }

    /**
     * ReadingStats receives the not-mastered count as its incorrect count.
     */
    override fun getIncorrect(): Int {
        return notMastedWords
    }

    override fun getPackageName(): String {
        return mPackageName
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(collectedWords)
        out.writeInt(notMastedWords)
        out.writeInt(allWords)
        out.writeString(recommendId)
    }

    class Creator : android.os.Parcelable.Creator<TopicOverviewEntity> {
        override fun createFromParcel(source: Parcel): TopicOverviewEntity {
            // recommendId is non-null, so writeToParcel always wrote a string at this position.
            // The !! therefore holds for any parcel this class wrote.
            return TopicOverviewEntity(source.readInt(), source.readInt(), source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<TopicOverviewEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<TopicOverviewEntity> = Creator()
    }
}
