/*
 * Passes requests through OkHttp's logging interceptor and sends each logged line to the app's
 * Logger with toLog false.
 */
package com.alvetro.library.coremodel.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp's logging interceptor with the app's logger: each line goes to Logger.log(message, toLog).
 */
class HttpLoggingInterceptor(private val logger: Logger) : Interceptor {

    interface Logger {
        fun log(message: String, toLog: Boolean)
    }

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val delegate = okhttp3.logging.HttpLoggingInterceptor { message -> logger.log(message, false) }

    fun setLevel(level: Level): HttpLoggingInterceptor {
        // valueOf by name works because both enums use the names NONE, BASIC, HEADERS and BODY.
        delegate.level = okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name)
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
