/*
 * Shared event-logging helpers: null-to-"NA" text, protobuf User field names, and builder-style
 * event logging.
 */
package app.analytics2

import com.alvetro.reading.proto.EventOuterClass
import com.alvetro.reading.proto.UserOuterClass

fun String?.nullToNA(): String{
    return this ?: "NA"
}

inline fun Int.jsonNameOf() : String{
   return UserOuterClass.User.newBuilder().descriptorForType.findFieldByNumber(this).jsonName
}

inline fun GuaReadingLogger.logEvent(block: EventOuterClass.Event.Builder.() -> Unit) {
    val eventBuilder = EventOuterClass.Event.newBuilder()
    eventBuilder.block()
    logProtoEvent(eventBuilder)
}

/**
 * Only true yields "True"; false and null both yield "False".
 */
val Boolean?.toString
    get() = if (this == true) "True" else "False"
