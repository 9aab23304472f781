/*
 * Logs a share-success event with the account's vip status, the given book id and the caller's
 * source label; BookAchievementActions calls it with BabyAchievement after a share completes.
 */
package app.achievement

import account.AccountCenter
import app.analytics2.GuaReadingLogger
import com.alvetro.reading.proto.EventOuterClass

object ShareTracker {
    fun trackShare(sourceStr: String, bookId: String?) {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            shareSuccessBuilder.setVIPStauts(
                AccountCenter.instance.vipStatus)
            shareSuccessBuilder.bookID = bookId
            shareSuccessBuilder.source = sourceStr
        })
    }
}
