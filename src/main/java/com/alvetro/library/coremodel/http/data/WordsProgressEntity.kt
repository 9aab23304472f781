/*
 * Marked @Keep so code shrinking leaves it intact. It wraps the list of per-word study states.
 */
package com.alvetro.library.coremodel.http.data

import androidx.annotation.Keep

@Keep
class WordsProgressEntity {
    var wordsStudyInfo: ArrayList<WordsStudyInfo>? = null
}
