/*
 * Logs an achievement-view analytics event, but fills the achievement fields only when the account
 * has a vip value; otherwise the event is logged without them.
 */
package app.achievement

import account.AccountCenter
import app.analytics2.GuaReadingLogger
import com.alvetro.reading.proto.EventOuterClass

object AchievementTracker {
    fun trackAchievement(type: String, checkInStatus: String) {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            if (AccountCenter.instance.vip != null) {
                achievementViewBuilder.vipStatus =
                    AccountCenter.instance.vipStatus
                achievementViewBuilder.type = type
                // An empty checkInStatus leaves that field unset rather than writing an empty
                // string.
                if (checkInStatus.isNotEmpty()) {
                    achievementViewBuilder.checkInStatus = checkInStatus
                }
            }
        })
    }
}
