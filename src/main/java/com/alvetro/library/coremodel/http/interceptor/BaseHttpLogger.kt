package com.alvetro.library.coremodel.http.interceptor

/**
 * Base of the app's HTTP loggers (LogcatHttpLogger): subclasses print the lines; toLog asks for
 * the line to go to the app log as well.
 */
open class BaseHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String, toLog: Boolean) {
    }
}
