/*
 * Sends analytics proto events when a splash screen is viewed, clicked or skipped. Each method
 * starts a fresh Event builder, writes the splash id and URL into the matching sub-builder, and
 * hands the Event builder to the shared EventLogger instance. The id passes through nullToNA and
 * the URL through StringDefaults.defaultIfEmpty before being set.
 */
package app.splash

import app.analytics2.EventLogger
import app.analytics2.nullToNA
import com.alvetro.library.coremodel.http.data.SplashEntity
import com.alvetro.library.coremodel.util.StringDefaults
import com.alvetro.reading.proto.EventOuterClass.Event

object SplashTracker {

    fun logSplashView(splash: SplashEntity.Splash) {
        val logger = EventLogger.instance
        val ev = Event.newBuilder()
        val splashViewBuilder = ev.splashViewBuilder
        splashViewBuilder.splashID = splash._id.nullToNA()
        splashViewBuilder.url = StringDefaults.defaultIfEmpty(splash.url)
        // The whole Event builder is logged, not the sub-builder; the sub-builder obtained through
        // the accessor writes its fields into that Event.
        logger.logProtoEvent(ev)
    }

    fun logSplashViewClick(splash: SplashEntity.Splash) {
        val logger = EventLogger.instance
        val ev = Event.newBuilder()
        val splashViewClickBuilder = ev.splashViewClickBuilder
        splashViewClickBuilder.splashID = splash._id.nullToNA()
        splashViewClickBuilder.url = StringDefaults.defaultIfEmpty(splash.url)
        logger.logProtoEvent(ev)
    }

    fun logSplashSkip(splash: SplashEntity.Splash) {
        val logger = EventLogger.instance
        val ev = Event.newBuilder()
        val splashSkipBuilder = ev.splashSkipBuilder
        splashSkipBuilder.splashID = splash._id.nullToNA()
        splashSkipBuilder.url = StringDefaults.defaultIfEmpty(splash.url)
        logger.logProtoEvent(ev)
    }

}
