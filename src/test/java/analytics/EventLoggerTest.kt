package analytics

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.analytics2.BookEventLogger
import app.analytics2.GuaReadingLogger
import com.alvetro.library.coremodel.http.data.BookEntity
import com.amplitude.api.Identify
import com.google.gson.Gson
import com.amplitude.api.Revenue
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Events the app logs through its one event logger (named EventLogger, ReadingLogger, ... by its
 * callers) reach every registered tracker as the tracker sees them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventLoggerTest {

    /** Keeps what the tracker would send. */
    class RecordingTracker : AbstractTracker() {
        val sent = mutableListOf<Pair<String, JSONObject?>>()
        override fun sendRevenue(revenue: Revenue) {}
        override fun sendIdentify(identify: Identify) {}
        override fun isStringifyEnabled() = false
        override fun isUuidEnabled() = true
        override fun sendEvent(eventName: String, properties: JSONObject?) {
            sent += eventName to properties
        }
        override fun isEventBlocked(eventName: String) = eventName.startsWith("blocked")
        override fun setUserId(uid: String) {}
        override fun setDeviceId(deviceId: String?) {}
        override fun init(context: android.content.Context, deviceId: String?) {}
    }

    private val tracker = RecordingTracker()

    @Before
    fun setUp() {
        Analytics.init(RuntimeEnvironment.getApplication(), false, tracker)
    }

    @Test
    fun privacyDialogEventReachesTrackerWithBusiness() {
        // As the privacy dialog of the app's start logs it.
        EventLogger.instance.logEvent("Privacy Agree Click")

        val (name, props) = tracker.sent.single()
        assertEquals("Privacy Agree Click", name)
        assertEquals("GuaReading", props!!.getString("business"))
        assertTrue(props.getString("uuid").isNotEmpty())
    }

    @Test
    fun protoEventIsLoggedUnderItsFieldNameWithItsFields() {
        ReadingLogger.instance.logEventByProto {
            clickBookBuilder.apply {
                bookID = "b1"
                isFree = true.boolToString()
                mode = null.nullToNA()
            }
        }

        val (name, props) = tracker.sent.single()
        assertEquals("clickBook", name)
        assertEquals("b1", props!!.getString("bookid"))
        assertEquals("True", props.getString("isfree"))
        assertEquals("NA", props.getString("mode"))
        assertEquals("GuaReading", props.getString("business"))
    }

    @Test
    fun bookClickCarriesTheBooksStateAndNAForNoMode() {
        val book = Gson().fromJson(
            """{"id":"b2","level":"A","isFree":false,"isRead":true,"isReview":true}""", BookEntity::class.java)

        BookEventLogger.logBookClick(book, "Home")

        val (name, props) = tracker.sent.single()
        assertEquals("clickBook", name)
        assertEquals("A", props!!.getString("level"))
        assertEquals("Home", props.getString("source"))
        assertEquals("Listen", props.getString("status"))
        assertEquals("False", props.getString("isfree"))
        assertEquals("True", props.getString("reviewbook"))
        assertEquals("NA", props.getString("mode"))
        assertFalse(props.has("wordtype"))
    }

    @Test
    fun bookEventValueRules() {
        with(BookEventLogger) {
            assertEquals("NA", null.toStringOrNA())
            assertEquals("NA", (-1).toStringOrNA())
            assertEquals("0", 0.toStringOrNA())
        }
        assertEquals("Listen", BookEventLogger.modeName("listen"))
        assertEquals("readstory", BookEventLogger.modeName("readstory"))
        assertEquals("NA", BookEventLogger.modeName("unknown"))
        assertEquals("NA", BookEventLogger.modeName(null))
    }

    @Test
    fun eventWithNoFieldSetIsNotLogged() {
        logEventByProto(GuaReadingLogger.instance) { }

        assertTrue(tracker.sent.isEmpty())
    }

    @Test
    fun propertyKeysAreLowerCasedWithoutBlanksOrDashes() {
        GuaReadingLogger.logEventWithParams("view", mapOf("Page View-Id" to "p"))

        assertEquals("p", tracker.sent.single().second!!.getString("page_view_id"))

        // the same key on a device set to Turkish (an uppercase I lowercases to a dotless one there)
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("tr", "TR"))
        try {
            GuaReadingLogger.logEventWithParams("view", mapOf("Page View-Id" to "t"))
        } finally {
            java.util.Locale.setDefault(locale)
        }
        assertEquals("t", tracker.sent.last().second!!.getString("page_view_id"))
    }

    @Test
    fun blockedEventIsNotSent() {
        EventLogger.instance.logEvent("blocked_event")

        assertTrue(tracker.sent.isEmpty())
    }

    @Test
    fun valueRulesOfTheEventFields() {
        assertEquals("NA", nullToNA(null))
        assertEquals("x", "x".nullToNA())
        assertEquals("True", boolToString(true))
        assertEquals("False", false.boolToString())
        assertEquals("False", boolToString(null))
    }

    @Test
    fun amplitudeBlocksCapitalisedOrSpacedNames() {
        val amplitude = AmplitudeTracker()

        assertFalse(amplitude.isEventBlocked("page_view"))
        assertTrue(amplitude.isEventBlocked("Page_view"))
        assertTrue(amplitude.isEventBlocked("page view"))
    }
}
