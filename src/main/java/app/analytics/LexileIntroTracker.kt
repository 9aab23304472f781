/*
 * Builds an Event whose lexileInstroductionView carries the source, with "NA" when it is null, and
 * hands the builder to ReadingLogger.instance for logging.
 */
package app.analytics

import app.analytics2.ReadingLogger
import com.alvetro.reading.proto.EventOuterClass

object LexileIntroTracker {
    fun trackIntroView(source: String?) {
        val logger = ReadingLogger.instance
        val builder = EventOuterClass.Event.newBuilder().apply {
            lexileInstroductionViewBuilder.apply {
                setSource(source ?: "NA")
            }
        }
        logger.logProtoEvent(builder)
    }

}
