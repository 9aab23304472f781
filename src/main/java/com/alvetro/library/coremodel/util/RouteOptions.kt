package com.alvetro.library.coremodel.util

/**
 * A deep-link key that opens an H5 page (UriRouter): the page's path under the web host goes in
 * [pageUrl] (as the page's KEY_URL), [topBarMode] is the top-bar mode, [orientation] the screen
 * orientation (0 landscape, 1 portrait) and [hideTopBar] hides the native top bar.
 * The activity is the H5 container unless [path] names another.
 */
class RouteOptions(
    val path: String = "/ggr_coremodel/internalwebviewactivity",
    val orientation: Int? = null,
    val pageUrl: String? = null,
    val topBarMode: String? = null,
    val hideTopBar: Boolean = false
)

/**
 * A deep-link key that runs its own code (UriRouter) with the current activity and the link.
 */
class RouteAction(val callback: ((android.app.Activity, android.net.Uri?) -> Unit)?)

/**
 * A deep-link key that opens [RouteInfo]'s path with preset parameters (UriRouter, RouteRegistry).
 */
typealias RouteWithParams = RouteInfo
