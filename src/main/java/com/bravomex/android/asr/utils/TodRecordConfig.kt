/*
 * Same two fields as Sentence, with the same defaults of 2000 and 3000.
 */
package com.bravomex.android.asr.utils

import androidx.annotation.Keep

@Keep
data class TodRecordConfig(
        @Keep
        var min_db: Int = 2000,
        @Keep
        var min_rec: Int = 3000
)
