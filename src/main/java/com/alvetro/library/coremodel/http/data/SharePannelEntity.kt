package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * What an H5 page asks to share (JsBridge setShareData / callSharePanel / callShare, as JSON):
 * the channel ("session" = a WeChat friend, "timeline"), the content type ("image" or a web page),
 * the page's title, description, link and thumbnail, the image (URL or Base64), the panel's title
 * and the source for the event log.
 */
data class SharePannelEntity(
    var channel: String? = null,
    var contentType: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var link: String? = null,
    var imgUrl: String? = null,
    var contentImg: String? = null,
    var panelTitle: String? = null,
    var source: String? = null
) : Serializable
