/*
 * Groups phoneme, sentence and word settings, each built by its no-argument constructor unless
 * given.
 */
package com.bravomex.android.asr.utils

import androidx.annotation.Keep

@Keep
data class Data(
    @Keep
    var phoneme: Phoneme = Phoneme(),
    @Keep
    var sentence: Sentence = Sentence(),
    @Keep
    var word: Word = Word()
)
