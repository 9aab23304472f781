/*
 * Banner data that crosses component boundaries as a Parcelable and carries a list of item
 * entries. writeToParcel writes the fields in a fixed order, then the item count, then each item.
 * CREATOR reads them back in exactly that order, so a change to either side must be mirrored in
 * the other. Otherwise every later value in the parcel is misread.
 */
package com.alvetro.library.module_operationcenter

import android.os.Parcel
import android.os.Parcelable

class OperationBannerEntity(
    private val type: Int,
    private val resourceId: String,
    val slipTimeMs: Long,
    val title: String?,
    val contents: List<OperationBannerItemEntity>
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(resourceId)
        parcel.writeLong(slipTimeMs)
        parcel.writeString(title)
        // The count comes first so the reader knows how many item records follow: three items
        // write 3 and then three records, while an empty list writes 0 and reads back as an empty
        // list.
        parcel.writeInt(contents.size)
        contents.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OperationBannerEntity> {
        override fun createFromParcel(parcel: Parcel): OperationBannerEntity {
            val type = parcel.readInt()
            // resourceId is always written from a non-null field, so the read is asserted
            // non-null.
            val resourceId = parcel.readString()!!
            val slipTimeMs = parcel.readLong()
            val title = parcel.readString()
            val contentCount = parcel.readInt()

            val contents = mutableListOf<OperationBannerItemEntity>()
            for (index in 0 until contentCount) {
                // Each item is read straight from the same parcel, matching the item writeToParcel
                // calls made in order by the writer.
                val contentItem = OperationBannerItemEntity.CREATOR.createFromParcel(parcel)
                contents.add(contentItem)
            }

            return OperationBannerEntity(
                type, resourceId, slipTimeMs, title, contents
            )
        }

        override fun newArray(size: Int): Array<OperationBannerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
