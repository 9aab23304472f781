package com.alvetro.library.parentcenter

import account.AccountCenter
import apiserver.ApiServer
import app.config2.ApiConfig
import app.config3.UrlConfig
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.google.gson.Gson
import network.ApiServiceManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The API stand-in for the parent-center tests: [attach] points the app's one base-URL setting at
 * it (and drops the clients made for an earlier URL), [signIn]/[guest] make an account there and
 * keep it in AccountCenter as the login pages do.
 */
object ParentCenterServer {

    val server: ApiServer by lazy { ApiServer.start() }

    private var previous: String? = null

    fun attach() {
        previous = System.getProperty(ApiConfig.BASE_URL_PROPERTY)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        forgetClients()
    }

    fun detach() {
        previous?.let { System.setProperty(ApiConfig.BASE_URL_PROPERTY, it) } ?: System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        forgetClients()
    }

    private fun forgetClients() {
        UrlConfig.getInstance().setUrlMap(null)
        val cache = ApiServiceManager::class.java.getDeclaredField("serviceCache").apply { isAccessible = true }
        (cache.get(ApiServiceManager.getInstance()) as MutableMap<*, *>).clear()
    }

    private fun post(path: String, json: String): UserInfoEntity {
        AccountCenter.instance.logout()
        val request = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), UserInfoEntity::class.java)
        }
    }

    /** A catalogue account signed in with its password. */
    fun signIn(): UserInfoEntity =
        post("/api/user/auth", "{\"typ\":\"mobile\",\"u\":\"13800000001\",\"p\":\"reading123\"}").also { AccountCenter.instance.loginUser(it) }

    /** A new guest account. */
    fun guest(): UserInfoEntity = post("/api/user/guest", "{}").also { AccountCenter.instance.loginUser(it) }
}
