package logging

// The app's log facade under the name callers import from this package.
typealias AppLogger = app.log.Logger

fun debug(category: String, message: String, vararg args: Any?) = app.log.Logger.debug(category, message, *args)
