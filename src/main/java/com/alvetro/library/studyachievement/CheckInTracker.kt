package com.alvetro.library.studyachievement

import analytics.eventLogger
import app.achievement.AchievementTracker
import com.alvetro.reading.proto.EventOuterClass

/**
 * Events of the daily check-in page: its view with the check-in status, the check-in and purchase
 * buttons, and leaving the page for its rules.
 */
object CheckInTracker {
    fun logEvent(view: String, status: String) {
        AchievementTracker.trackAchievement(view, status)
    }

    fun logCheckInClick(view: String) {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { checkInClickBuilder.checkInStatus = view })
    }

    fun logPurchase(source: String) {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { purchaseButtonClickBuilder.source = source })
    }

    fun logClose() {
        eventLogger.logEvent("CheckInViewClose")
    }

    /** Each event above is handed to the reporter at once, so nothing waits to be flushed. */
    fun flush() {
    }
}
