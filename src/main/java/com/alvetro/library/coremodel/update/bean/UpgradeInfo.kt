/*
 * Describes an available upgrade: integer version and minSdkVersion, nullable title, type and
 * whatsNew text, per-channel links plus a default link, and frequency counts; @Keep stops
 * shrinking from removing or renaming these fields.
 */
package com.alvetro.library.coremodel.update.bean

import androidx.annotation.Keep

@Keep
data class UpgradeInfo(val channelUrls: List<ChannelUrl>?,
                 val frequency: Frequency?,
                 val title: String?,
                 val type: String?,
                 val defaultChannelUrl: String?,
                 val version: Int,
                 val minSdkVersion: Int,
                 val whatsNew: String?)
