package com.alvetro.library.home

import apiserver.ApiServer
import com.bumptech.glide.Glide
import org.robolectric.RuntimeEnvironment

/**
 * One stand-in API server for the test run: the app's network client keeps the base URL it was
 * made with, so every test class talks to the same server.
 */
object StandInServer {
    private var server: ApiServer? = null

    fun start(): ApiServer {
        val running = server ?: ApiServer.start().also { server = it }
        System.setProperty("app.api.baseUrl", running.baseUrl())
        // Glide starts on the main thread here, before the app's background downloads can race
        // to start it.
        Glide.get(RuntimeEnvironment.getApplication())
        return running
    }
}
