package com.alvetro.library.coremodel.http.data

import com.google.gson.annotations.SerializedName

class PhraseOverViewEntity : BaseWordOverViewEntity {
    // serialized as "all"; the plain name is taken by the overridden count
    @SerializedName("all")
    @set:JvmName("setAll")
    var allData: All? = null

    // serialized as "collected"; the plain name is taken by the overridden count
    @SerializedName("collected")
    @set:JvmName("setCollected")
    var collectedData: Collected? = null
    /**
     * Phrases carry no incorrect count here, so this is always 0.
     */
    override fun getIncorrect(): Int = 0

    /**
     * Falls back to 0 when the all object was not supplied.
     */
    override fun getAll(): Int = allData?.nWordsets ?: 0

    override fun getCollected(): Int = collectedData?.nWordsets ?: 0

    class Collected {
        var nWordsets: Int = 0
    }

    class All {
        var nWordsets: Int = 0
    }
}
