/*
 * Feeds messages to the two vendor entry points, XiaomiPushReceiver and HuaweiPushService, and
 * checks what follows in Robolectric's shadows. It looks at the notifications posted, the
 * broadcasts sent to ReadingPushReceiver under an action per kind of event, the activity started,
 * the tokens saved in PushTokenStore, and the toast SystemMsgService shows. Broadcasts are read
 * back from the application's shadow and filtered to the receiver's component, so other broadcasts
 * do not count.
 */
package push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.push2.PushTokenStore
import com.alvetro.lantaro.services.SystemMsgService
import com.alvetro.library.module_push.common.data.PushData
import com.alvetro.library.module_push.huawei.HuaweiPushService
import com.alvetro.library.module_push.xiaomi.XiaomiPushReceiver
import com.alvetro.library.startup.ReadingPushReceiver
import com.alvetro.library.onboarding.activity.SplashActivity
import com.huawei.hms.push.RemoteMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Push messages come in through the vendor receivers and reach the app's push receiver and the
 * notification bar; system messages show as toasts.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * One application serves each test, and its shadow records broadcasts, started activities and
     * services.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh message on each call; the title and content are what the notification is
     * checked against.
     */
    private fun miMessage() = MiPushMessage().apply {
        notifyId = 7
        title = "本周阅读报告"
        content = "宝贝这周读了 5 本书"
        description = "点击查看"
        extra = mapOf("url" to "guareading://home")
    }

    /** The push events that reached the app's receiver (it only logs them). */
    private fun deliveredToReadingReceiver(): List<Intent> =
        shadowOf(app).broadcastIntents.filter { it.component?.className == ReadingPushReceiver::class.java.name }

    @Test
    fun anArrivedMiPushNotificationIsShownAndHandedToTheApp() {
        XiaomiPushReceiver().onNotificationMessageArrived(app, miMessage())
        // Lets main-thread work finish before the notification and broadcast are read.
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("本周阅读报告", shadowOf(notifications[0]).contentTitle.toString())
        assertEquals("宝贝这周读了 5 本书", shadowOf(notifications[0]).contentText.toString())

        val sent = deliveredToReadingReceiver().single()
        assertEquals("com.alvetro.library.push.RECEIVE_NOTIFICATION", sent.action)
        // PushData travels as a parcelable under this extra key; only its string form is checked
        // for the title.
        val data = sent.getParcelableExtra<PushData>("com.alvetro.library.push_data")!!
        assertTrue(data.toString().contains("本周阅读报告"))
    }

    @Test
    fun tappingAPostedNotificationIsAClickThatOpensTheApp() {
        XiaomiPushReceiver().onNotificationMessageArrived(app, miMessage())
        // Sending the notification's PendingIntent plays the part of the user's tap.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.alvetro.library.push.RECEIVE_NOTIFICATION_CLICK", deliveredToReadingReceiver().last().action)
        // The same tap also starts SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun clicksAndPassThroughMessagesGoToTheAppUnderTheirOwnActions() {
        val receiver = XiaomiPushReceiver()
        receiver.onNotificationMessageClicked(app, miMessage())
        receiver.onReceivePassThroughMessage(app, miMessage())
        // A data message on the other vendor's service ends up under the same RECEIVE_MESSAGE
        // action as the pass-through one.
        Robolectric.buildService(HuaweiPushService::class.java).create().get().onMessageReceived(RemoteMessage("{\"type\":\"report\"}"))

        // The broadcasts come in the order of the calls above: click first, then the two messages.
        assertEquals(
            listOf(
                "com.alvetro.library.push.RECEIVE_NOTIFICATION_CLICK",
                "com.alvetro.library.push.RECEIVE_MESSAGE",
                "com.alvetro.library.push.RECEIVE_MESSAGE"
            ),
            deliveredToReadingReceiver().map { it.action }
        )
    }

    @Test
    fun tokensAreStoredPerPlatformAndEmptyHuaweiTokensAreIgnored() {
        val service = HuaweiPushService()
        service.onNewToken("")
        // The empty token is ignored, and the store answers an empty string for this platform.
        assertEquals("", PushTokenStore.getToken("HuaweiPush"))
        service.onNewToken("hw-token-1")
        assertEquals("hw-token-1", PushTokenStore.getToken("HuaweiPush"))

        val command = com.xiaomi.mipush.sdk.MiPushCommandMessage().apply {
            this.command = "register"
            resultCode = 0L
            // A successful register command carries the registration id in its arguments, which is
            // then stored under MIPush.
            commandArguments = listOf("mi-reg-1")
        }
        XiaomiPushReceiver().onCommandResult(app, command)
        assertEquals("mi-reg-1", PushTokenStore.getToken("MIPush"))

        // A failed registration stores nothing.
        XiaomiPushReceiver().onCommandResult(app, com.xiaomi.mipush.sdk.MiPushCommandMessage().apply {
            this.command = "register"
            // A nonzero resultCode marks the registration as failed, so mi-reg-2 must not replace
            // mi-reg-1.
            resultCode = 70000001L
            commandArguments = listOf("mi-reg-2")
        })
        assertEquals("mi-reg-1", PushTokenStore.getToken("MIPush"))
    }

    @Test
    fun systemMessagesShowAsToastsWithTheErrorIconForAWrongCode() {
        SystemMsgService.showMessage("网络不给力，请稍后再试")
        // showMessage does not show the toast itself; it starts SystemMsgService with an intent,
        // which the test captures here.
        val started = shadowOf(app).nextStartedService
        assertEquals(SystemMsgService::class.java.name, started.component!!.className)

        // startCommand delivers the captured intent to onStartCommand, which shows the toast.
        val service = Robolectric.buildService(SystemMsgService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(service)
        val toast = ShadowToast.getLatestToast()
        assertEquals("网络不给力，请稍后再试", toast.view!!.findViewById<TextView>(com.alvetro.library.R.id.toast_text).text.toString())
        // A plain message has no icon view in its toast.
        assertEquals(null, toast.view!!.findViewById<android.view.View>(com.alvetro.library.R.id.toast_icon))

        // The second message is passed in the content extra; unlike the first, its toast gets the
        // icon.
        service.onStartCommand(Intent(app, SystemMsgService::class.java).putExtra("content", "验证码错误"), 0, 2)
        val errorToast = ShadowToast.getLatestToast()
        assertEquals("验证码错误", errorToast.view!!.findViewById<TextView>(com.alvetro.library.R.id.toast_text).text.toString())
        assertNotNull(errorToast.view!!.findViewById<android.view.View>(com.alvetro.library.R.id.toast_icon))
    }
}
