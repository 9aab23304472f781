package com.alvetro.library.coremodel.util

/**
 * A deep-link entry of UriRouter that opens an H5 page: title is the page path (resolved to the
 * web host into KEY_URL), rightText the top bar mode, requestCode the orientation, isShowClose
 * hides the top bar. The page opens in the internal web view unless path names another one.
 */
class RouteOptions(
    path: String = "/ggr_coremodel/internalwebviewactivity",
    val requestCode: Int? = null,
    val title: String? = null,
    val rightText: String? = null,
    val isShowClose: Boolean = false,
) : RouteInfo(path)
