package com.alvetro.library.coremodel.util

import android.app.Activity
import android.net.Uri

/**
 * A deep-link entry of UriRouter that runs its callback with the current activity and the URI
 * instead of opening a route.
 */
class RouteAction(val callback: ((Activity, Uri?) -> Unit)?)
