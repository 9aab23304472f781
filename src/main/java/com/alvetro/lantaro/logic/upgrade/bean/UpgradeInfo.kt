/*
 * Groups upgrade data: optional channel links, frequency and texts, plus non-null version and
 * minSdkVersion integers.
 */
package com.alvetro.lantaro.logic.upgrade.bean

import androidx.annotation.Keep

@Keep
data class UpgradeInfo(
    val channelUrls: List<ChannelUrl>?,
    val frequency: Frequency?,
    val title: String?,
    val type: String?,
    val defaultChannelUrl: String?,
    val version: Int,
    val minSdkVersion: Int,
    val whatsNew: String?
)
