/*
 * Logs one protobuf event through ReadingEventLogger, passing the builder with its
 * reading-challenge dialog source set to "Home".
 */
package app.home

import app.analytics2.ReadingEventLogger
import com.alvetro.reading.proto.EventOuterClass

object HomeEventReporter {
    fun reportHomeEvent() {
        ReadingEventLogger.instance.logProtoEvent(
            EventOuterClass.Event.newBuilder().apply {
                readingChallengeDialogBuilder.source = "Home"
            }
        )
    }
}
