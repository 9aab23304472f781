/*
 * Records reading events for the other-books pages. Filter, tag-change and banner clicks each fill
 * fields of a proto builder through ReadingEventLogger, and logEvent sends a named event through
 * EventLogger.
 */
package com.alvetro.library.booknavigation.otherbook

import res.EventLogger
import tracking.ReadingEventLogger
import tracking.logEventByProto
import tracking.nullToNA

/**
 * Event logging for the other-books pages.
 *
 * Uses EventLogger for track() logging and ReadingEventLogger
 * for proto-based event logging.
 */
object BookEventLogger {

    fun logFilterClick(level: String) {
        ReadingEventLogger.logEventByProto {
            moreBooksFilterClickBuilder.currentTag = level
        }
    }

    fun logChangeTagClick(level: String) {
        ReadingEventLogger.logEventByProto {
            moreBooksChangeTagClickBuilder.targetTag = level
        }
    }

    fun logBannerClick(bannerId: String?, url: String?) {
        ReadingEventLogger.logEventByProto {
            bannerClickBuilder.apply {
                setBannerID(bannerId.nullToNA())
                setURL(url.nullToNA())
            }
        }
    }

    fun logEvent(typeName: String, url: String? = null) {
        // With no url the event has no parameters; otherwise it carries a single "url" entry.
        if (url == null) EventLogger.logEvent(typeName) else EventLogger.logEventWithParams(typeName, mapOf("url" to url))
    }
}
