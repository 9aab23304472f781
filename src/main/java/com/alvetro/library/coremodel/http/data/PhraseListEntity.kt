package com.alvetro.library.coremodel.http.data

import com.google.gson.annotations.SerializedName

/**
 * list is filled from the JSON key "wordsets" and exposed through the getListData override.
 */
class PhraseListEntity : BaseWordListEntity() {
    @SerializedName("wordsets")
    var list: ArrayList<WordEntity>? = null
    override fun getListData(): ArrayList<WordEntity>? {
        return list
    }
}
