/*
 * Name and download link of one channel, listed in UpgradeInfo.channelUrls; either may be null.
 */
package com.alvetro.library.coremodel.update.bean

import androidx.annotation.Keep

@Keep
data class ChannelUrl(val chl_download_link: String?,
                val chl_nm: String?)
