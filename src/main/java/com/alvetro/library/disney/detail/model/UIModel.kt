/*
 * Nullable style strings, such as colors and background images, plus shareShowLogo; AlbumInfo
 * keeps one in transient uiModel, so Java serialization of an album leaves it out.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class UIModel : Serializable {
    var bottomBgColor: String? = null
    var copyrightColor: String? = null
    var groupBgColor: String? = null    //分组底色
    var groupNameBgImg: String? = null  //分组头bg
    var upperBgColor: String? = null
    var groupNameColor: String? = null //分组名称文字颜色
    var icon: String? = null
    var reportBgColor: String? = null  //报告bg
    var shareBgColor: String? = null  //分享弹窗bg
    var shareBgImg: String? = null //分享弹窗背景图
    var shareShowLogo: Boolean? = false //分享弹窗是否显示logo
}
