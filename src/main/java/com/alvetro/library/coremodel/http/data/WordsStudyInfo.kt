/*
 * Per-word study state, kept intact by @Keep, holding collected and not-mastered flags.
 */
package com.alvetro.library.coremodel.http.data

import androidx.annotation.Keep

@Keep
class WordsStudyInfo {
    var wordId: String? = null
    var isCollected: Boolean = false
    var notMastered: Boolean = false
}
