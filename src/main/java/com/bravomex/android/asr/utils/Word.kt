package com.bravomex.android.asr.utils

import androidx.annotation.Keep

/**
 * 声音录制最低分贝
 */
@Keep
data class Word (
        @Keep
        var min_db: Int = 1000,
        @Keep
        var min_rec: Int = 3000
)
