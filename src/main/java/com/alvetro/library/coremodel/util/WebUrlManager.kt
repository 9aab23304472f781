package com.alvetro.library.coremodel.util

import android.net.Uri
import app.config2.ApiConfig

/**
 * Builds the addresses of the app's H5 pages (agreements, help, purchase...) from a page path
 * such as "index.html#privacy", under the web host: the host that the API's base-URL setting
 * (the system property app.api.baseUrl) names, else the environment's host.
 */
object WebUrlManager {

    private val webHost: String
        get() = System.getProperty("app.api.baseUrl") ?: ApiConfig.getGgrBaseUrl()

    fun resolveUrl(path: String): String {
        return webHost.trimEnd('/') + "/" + path.trimStart('/')
    }

    /**
     * The address of a share landing page (e.g. "book-landing") with the params as its query.
     */
    fun getShareUrl(page: String, params: Map<String, Any?>): String {
        val query = params.entries.joinToString("&") { (key, value) ->
            Uri.encode(key) + "=" + Uri.encode(value?.toString() ?: "")
        }
        return resolveUrl("share/$page") + if (query.isEmpty()) "" else "?$query"
    }

    /** The page's address with the params appended as an encoded query. */
    fun buildUrl(path: String, params: Map<String, Any>): String {
        val url = resolveUrl(path)
        if (params.isEmpty()) return url
        val query = params.entries.joinToString("&") {
            java.net.URLEncoder.encode(it.key, "UTF-8") + "=" + java.net.URLEncoder.encode(it.value.toString(), "UTF-8")
        }
        return url + (if (url.substringAfter('#').contains('?')) "&" else "?") + query
    }

    /** The app's download page, with the params (e.g. where the link was shared from) as its query. */
    fun getDownloadUrl(params: Map<String, String>): String = buildUrl("download.html", params)
}
