/*
 * Logs a manual level change as a protobuf analytics event, carrying the target level through
 * nullToNA.
 */
package app.level

import app.analytics2.nullToNA
import app.analytics2.reporter
import com.alvetro.reading.proto.EventOuterClass

object LevelChangeReporter {
    fun reportChangeLevel(targetLevel: String) {
        EventOuterClass.Event.newBuilder()
            .apply {
                manualChangeLevelBuilder.apply {
                    setTargetLevel(nullToNA(targetLevel))
                }
            }
            .run {
                reporter.logProtoEvent(this)
            }
    }
}
