/*
 * Wraps an integer code and a Data holding phoneme, sentence and word settings.
 */
package com.bravomex.android.asr.utils

import androidx.annotation.Keep

@Keep
data class AutoStopConfig(
    @Keep
    var code: Int = 0,
    @Keep
    var data: Data = Data()
)
