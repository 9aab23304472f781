package tracking

import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto as logByProto
import app.analytics2.nullToNA as toNA

// The event logger and its helpers under the names callers import from this package; all are
// app.analytics2's.
typealias ReadingEventLogger = GuaReadingLogger

val logEventByProto = logByProto

fun String?.nullToNA() = toNA()
