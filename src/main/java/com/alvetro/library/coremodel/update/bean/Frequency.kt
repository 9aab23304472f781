/*
 * Holds three integer counts and a nullable iosLinker string for UpgradeInfo.frequency.
 */
package com.alvetro.library.coremodel.update.bean

import androidx.annotation.Keep

@Keep
data class Frequency(val all: Int,
               val daily: Int,
               val iosLinker: String?,
               val weekly: Int)
