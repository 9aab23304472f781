package report

// The app's event logger under the name callers import from this package.
typealias EventLogHolder = app.analytics2.GuaReadingLogger
