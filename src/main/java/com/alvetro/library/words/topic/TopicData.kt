/*
 * Holds one topic's identity, word counts, colours and image URLs, and makes it Parcelable so it
 * can travel in a Bundle, as TopicListFragment.newInstance does under "topic_data". writeToParcel
 * and TopicDataCreator must keep the same field order.
 */
package com.alvetro.library.words.topic

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import common.WordsViewUtils

class TopicData(
    val id: String = "",
    val name: String = "",
    // 未掌握的单词个数
    var notMastered: Int = 0,
    // 总的单词数
    var all: Int = 0,
    // 背景色
    val bgColor: Int = 0,
    // 进度条背景色
    val progressBgColor: Int = 0,
    // 进度条颜色
    val progressBarColor: Int = Color.parseColor("#FBD529"),
    val titleImageUrl: String = "",
    val hintImageUrl: String = ""
) : Parcelable {

    //根据未掌握数和总数计算的比例
    fun getProgress() = WordsViewUtils.getRatio(notMastered, all)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back positionally,
     * so a new field must be added at the same position in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(notMastered)
        out.writeInt(all)
        out.writeInt(bgColor)
        out.writeInt(progressBgColor)
        out.writeInt(progressBarColor)
        out.writeString(titleImageUrl)
        out.writeString(hintImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicData> = TopicDataCreator()
    }

    class TopicDataCreator : Parcelable.Creator<TopicData> {
        override fun createFromParcel(parcel: Parcel): TopicData =
            TopicData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<TopicData?> =
            arrayOfNulls(size)
    }

}
