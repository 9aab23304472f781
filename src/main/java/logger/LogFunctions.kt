package logger

import app.log.Logger

// The app's log facade as the functions callers import from this package.
fun debug(category: String, message: String, vararg args: Any?) = Logger.debug(category, message, *args)

fun error(category: String, message: String, vararg args: Any?) = Logger.error(category, message, null, *args)
