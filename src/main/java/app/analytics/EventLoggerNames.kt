package app.analytics

import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto as logByProto
import app.analytics2.nullToNA as toNA
import app.analytics2.toString as trueFalse

// The event logger and its helpers under the names callers import from this package; all are
// app.analytics2's.
typealias ReadingLogger = GuaReadingLogger
typealias EventTracker = GuaReadingLogger
typealias Analytics = GuaReadingLogger

val logEventByProto = logByProto

fun String?.nullToNA() = toNA()

val boolValueOf: Boolean?.() -> String = { trueFalse }
