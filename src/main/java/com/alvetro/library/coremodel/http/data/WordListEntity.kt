/*
 * Word list page that Gson reads from the words key and hands to the base class through
 * getListData.
 */
package com.alvetro.library.coremodel.http.data

import com.google.gson.annotations.SerializedName

class WordListEntity : BaseWordListEntity() {
    @SerializedName("words")
    var list: ArrayList<WordEntity>? = null

    override fun getListData(): ArrayList<WordEntity>? = list
}
