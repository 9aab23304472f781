package com.alvetro.library.coremodel.http.data

/**
 * Progress payload for one source, listing per-word records whose score starts at -1.
 */
class WordProgressEntity(val source: String) {
    class Record(var wordId: String? = null, var score: Int = -1, var audio: String? = null)

    var records: ArrayList<Record>? = null
}
