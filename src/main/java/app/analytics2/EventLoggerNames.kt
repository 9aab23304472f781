package app.analytics2

import analytics.EventReporter
import com.alvetro.reading.proto.EventOuterClass

// GuaReadingLogger is the one event logger; its callers name it also as below.
typealias ReadingLogger = GuaReadingLogger
typealias EventLogger = GuaReadingLogger
typealias ReadingEventLogger = GuaReadingLogger
typealias EventTracker = GuaReadingLogger
typealias Analytics = GuaReadingLogger

val reporter: EventReporter get() = GuaReadingLogger

/**
 * Builds one Event with the block and logs it, as GuaReadingLogger.logEvent(block) does. Callers
 * write both reporter.logEventByProto { ... } and logEventByProto(reporter) { ... }.
 */
val logEventByProto: EventReporter.(EventOuterClass.Event.Builder.() -> Unit) -> Unit =
    { block -> logProtoEvent(EventOuterClass.Event.newBuilder().apply(block)) }

fun nullToNA(value: String?) = value.nullToNA()

val boolToString: Boolean?.() -> String = { toString }

fun jsonNameOf(number: Int) = number.jsonNameOf()
