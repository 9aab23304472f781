package com.alvetro.library.booknavigation

import apiserver.ApiServer
import app.config2.ApiConfig
import app.config3.UrlConfig
import network.ApiServiceManager

/**
 * The API stand-in server for these tests. The app's client keeps its base URL and services once
 * made (for the JVM), so a test class points the base-URL setting at this server in @BeforeClass
 * (attach) and gives the previous setting back in @AfterClass (detach), each time letting the client
 * build its services anew.
 */
object TestApi {
    val server: ApiServer by lazy { ApiServer.start() }

    private var previous: String? = null

    fun attach() {
        previous = System.getProperty(ApiConfig.BASE_URL_PROPERTY)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        resetClient()
    }

    fun detach() {
        previous?.let { System.setProperty(ApiConfig.BASE_URL_PROPERTY, it) }
            ?: System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        resetClient()
    }

    private fun resetClient() {
        UrlConfig.getInstance().setUrlMap(null)
        val cache = ApiServiceManager::class.java.getDeclaredField("serviceCache")
        cache.isAccessible = true
        (cache.get(ApiServiceManager.getInstance()) as MutableMap<*, *>).clear()
    }
}
