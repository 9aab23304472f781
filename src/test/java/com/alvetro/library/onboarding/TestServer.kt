package com.alvetro.library.onboarding

import apiserver.ApiServer

/**
 * One API stand-in for the whole test run: the app's network client keeps the base URL it first
 * read, so every test class talks to this server.
 */
object TestServer {
    val server: ApiServer by lazy {
        ApiServer.start().also { System.setProperty("app.api.baseUrl", it.baseUrl()) }
    }
}
