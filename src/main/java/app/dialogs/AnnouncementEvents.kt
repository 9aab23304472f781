/*
 * Logs announcement and review dialog events to GuaReadingLogger. Each announcement view or click
 * is recorded twice, once as a protobuf Event and once as a named "Banner" event with a parameter
 * map.
 */
package app.dialogs

import app.analytics2.GuaReadingLogger
import com.alvetro.reading.proto.EventOuterClass

object AnnouncementEvents {

    fun logAnnouncementDialog(id: String?, url: String?) {
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            announcementDialogBuilder.apply {
                this.id = id
                this.url = url
            }
        })
        // Runs after the proto event, so every logged dialog view also produces a "Banner View"
        // event with the same id and url.
        sendBannerView(id, url)
    }

    fun logAnnouncementDialogClick(id: String?, url: String?) {
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            announcementDialogClickBuilder.apply {
                this.id = id
                this.url = url
            }
        })
        sendBannerClick(id, url)
    }

    fun logReviewAction() {
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            reviewActionBuilder.apply {
                // Both review events send fixed type strings and take no input from the caller.
                type = "Customize"
                action = "PraiseAndEncouragement"
            }
        })
    }

    fun logReviewDialog() {
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            reviewDialogBuilder.apply {
                type = "Customize"
            }
        })
    }

    private fun sendBannerView(id: String?, url: String?) {
        // Banner fields the dialog has no value for get fixed placeholders: "NA" text and Redspot
        // false. A null url or id also becomes "NA" here.
        val paramMaps = mapOf(
            "Number" to "NA",
            "Resourceid" to "NA",
            "Redspot" to false,
            "Priority" to "NA",
            "Url" to (url ?: "NA"),
            "ContentID" to (id ?: "NA")
        )
        GuaReadingLogger.logEventWithParams("Banner View", paramMaps)
    }

    private fun sendBannerClick(id: String?, url: String?) {
        val paramMaps = mapOf(
            "Number" to "NA",
            "Resourceid" to "NA",
            "Redspot" to false,
            "Priority" to "NA",
            "Url" to (url ?: "NA"),
            "ContentID" to (id ?: "NA")
        )
        GuaReadingLogger.logEventWithParams("Banner Click", paramMaps)
    }

}
