package analytics2

import analytics.EventReporter
import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto as logByProto
import app.analytics2.boolToString as trueFalse

// The event logger and its helpers under the names callers import from this package; all are
// app.analytics2's.
val instance: EventReporter get() = GuaReadingLogger

val logEventByProto = logByProto

val boolToString = trueFalse
