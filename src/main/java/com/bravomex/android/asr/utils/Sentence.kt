/*
 * Sentence-level min_db and min_rec values, defaulting to 2000 and 3000.
 */
package com.bravomex.android.asr.utils

import androidx.annotation.Keep

@Keep
data class Sentence(
        @Keep
        var min_db: Int = 2000,
        @Keep
        var min_rec: Int = 3000
)
