/*
 * Holds a route path with optional string parameters, exposed through read-only getters.
 */
package com.alvetro.library.coremodel.util

open class RouteInfo(
    private val path: String, private val params: Map<String, String>? = null
) {
    fun getParams(): Map<String, String>? {
        return params
    }

    fun getPath(): String {
        return path
    }
}
