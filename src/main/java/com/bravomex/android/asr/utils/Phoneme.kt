/*
 * Phoneme-level min_db and min_rec values, defaulting to 1500 and 2000.
 */
package com.bravomex.android.asr.utils

import androidx.annotation.Keep

@Keep
data class Phoneme(
    @Keep
    var min_db: Int = 1500,
    var min_rec: Int = 2000
)
