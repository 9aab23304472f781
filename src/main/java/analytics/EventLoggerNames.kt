package analytics

import app.analytics2.GuaReadingLogger
import app.analytics2.jsonNameOf as nameOf
import app.analytics2.logEventByProto as logByProto
import app.analytics2.nullToNA as toNA
import app.analytics2.toString as trueFalse

// The event logger and its helpers under the names callers import from this package; all are
// app.analytics2's.
typealias ReadingLogger = GuaReadingLogger
typealias EventLogger = GuaReadingLogger
typealias ProtoEventLogger = GuaReadingLogger
typealias LoggerViewModel = GuaReadingLogger
typealias EventTypeMapper = app.analytics2.BookEventLogger

val eventLogger: EventReporter get() = GuaReadingLogger

val logEventByProto = logByProto

val nullToNA: String?.() -> String = { toNA() }

val boolToString: Boolean?.() -> String = { trueFalse }

fun Boolean?.toAmplitude() = trueFalse

val jsonNameOf: Int.() -> String = { nameOf() }
