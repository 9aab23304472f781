/*
 * Carries integer counts all, daily and weekly, plus optional iosLinker text.
 */
package com.alvetro.lantaro.logic.upgrade.bean

import androidx.annotation.Keep

@Keep
data class Frequency(
    val all: Int,
    val daily: Int,
    val iosLinker: String?,
    val weekly: Int
)
