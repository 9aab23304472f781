/*
 * Parcels a list of GameItemConfig as a count followed by each item, and the creator rebuilds the
 * list by reading that count and then that many items.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable

data class GameConfig(val games: List<GameItemConfig>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(games.size)
        games.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = GameConfigCreator()
    }

    class GameConfigCreator : Parcelable.Creator<GameConfig> {
        override fun createFromParcel(parcel: Parcel): GameConfig {
            val size = parcel.readInt()
            // Capacity matches the count read; items are appended in the order they were written,
            // so list order survives the round trip.
            val games = ArrayList<GameItemConfig>(size)
            for (i in 0 until size) {
                games.add(GameItemConfig.CREATOR.createFromParcel(parcel))
            }
            return GameConfig(games)
        }

        override fun newArray(size: Int): Array<GameConfig?> {
            return arrayOfNulls(size)
        }
    }
}
