package tracing

// The app's log facade under the name callers import from this package.
typealias AppLogger = app.log.Logger
