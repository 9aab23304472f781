/*
 * Presents two optional wordset holders as ReadingStats and carries them across a Parcel. The
 * totals come from each holder's nWordsets, and a missing holder counts as 0. The incorrect count
 * is always 0, and the topic and package name are the same fixed string. writeToParcel puts a 0/1
 * presence flag before each nested object, collected first and then all. The creator reads flags
 * and objects in that same order, so both sides must change together.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.stats2.ReadingStats

class PersonPhraseOverviewEntity(
    private val collected: WorksetsCollected? = null,
    private val all: WorksetsAll? = null
) : Parcelable, ReadingStats {
    override fun getAll(): Int = all?.nWordsets ?: 0
    override fun getCollected(): Int = collected?.nWordsets ?: 0
    override fun getIncorrect(): Int = 0
    override fun getTopic(): String = "MyWordSet"
    override fun getPackageName(): String = "MyWordSet"
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonPhraseOverviewEntity> = PersonPhraseOverviewCreator()
    }

    class PersonPhraseOverviewCreator : Parcelable.Creator<PersonPhraseOverviewEntity> {
        override fun createFromParcel(parcel: Parcel): PersonPhraseOverviewEntity {
            // A 0 flag means the writer had null, so no nested object follows to be read.
            val collectedSets = if (parcel.readInt() == 0) {
                null
            } else {
                WorksetsCollected.CREATOR.createFromParcel(parcel)
            }
            val allSets = if (parcel.readInt() == 0) {
                null
            } else {
                WorksetsAll.CREATOR.createFromParcel(parcel)
            }
            return PersonPhraseOverviewEntity(collectedSets, allSets)
        }

        override fun newArray(par: Int): Array<PersonPhraseOverviewEntity?> {
            return arrayOfNulls(par)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(collected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            collected.writeToParcel(dest, flags)
        }
        if(all == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            all.writeToParcel(dest, flags)
        }
    }
}
