package push

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.log.Logger
import app.push2.ActivityLifecycleDispatcher
import com.alvetro.library.module_push.huawei.HuaweiPushClient
import com.alvetro.library.module_push.vivo.VivoPushClient
import com.blankj.utilcode.util.RomUtils
import com.alvetro.library.module_push.common.data.PushData
import pushapi.BroadcastSender
import pushapi.PushClient

/**
 * Stands in for the push library's implementation behind PushManager (the vendor SDKs are not on
 * this device): messages that the vendor receivers pass in go to the app's push receiver through
 * the dispatcher (RECEIVE_MESSAGE, RECEIVE_NOTIFICATION, RECEIVE_NOTIFICATION_CLICK), and an
 * arrived notification is posted to the notification bar, its tap (ClickReceiver) reaching the app's
 * push receiver as a click and opening the app. The vendor client of the device's ROM registers (the
 * vendor SDKs are stand-ins that give no token).
 */
object JLGLPushImpl {

    private const val TAG = "JLGLPush"
    private const val CHANNEL_ID = "push"
    private const val ACTION_NOTIFICATION = "com.alvetro.library.push.RECEIVE_NOTIFICATION"
    private const val ACTION_NOTIFICATION_CLICK = "com.alvetro.library.push.RECEIVE_NOTIFICATION_CLICK"
    private const val ACTION_MESSAGE = "com.alvetro.library.push.RECEIVE_MESSAGE"
    private const val EXTRA_DATA = "com.alvetro.library.push_data"

    private var dispatcher: BroadcastSender? = null

    private var client: PushClient = NoVendorClient

    /**
     * The vendor channel of this device's ROM (Huawei 1002, vivo 1004; Xiaomi's registers through its
     * receiver); its client asks for the token when the home page resumes, so it gets the activity
     * events.
     */
    fun createPush(context: Application, callback: PushCallback): PushClient {
        PushRegistry.register(context, callback)
        client = when {
            RomUtils.isHuawei() -> HuaweiPushClient()
            RomUtils.isVivo() -> VivoPushClient()
            else -> NoVendorClient
        }
        client.init(context)
        context.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher)
        return client
    }

    fun register() {
        Logger.info(TAG, "[register] push channel: %s", client.getPlatformName())
        client.register()
    }

    fun setDispatcher(dispatcher: BroadcastSender) {
        this.dispatcher = dispatcher
    }

    fun sendNotification(context: Context, type: Int, level: Int, content: String, extraMsg: String, error: String) {
        Logger.info(TAG, "[sendNotification] type=$type level=$level content=$content extra=$extraMsg error=$error")
    }

    fun sendLog(context: Context, msg: String, extraMsg: String, keyValue: Map<String, String>) {
        dispatch(context, ACTION_MESSAGE, PushData(msg = msg, extraMsg = extraMsg, keyValues = keyValue))
    }

    fun showNotification(context: Context, type: Int, title: String, content: String, extraMsg: String, keyValue: Map<String, String>) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT))
            android.app.Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            android.app.Notification.Builder(context)
        }
        val data = PushData(type, title, content, null, extraMsg, keyValue)
        val tap = Intent(context, ClickReceiver::class.java).putExtra(EXTRA_DATA, data)
        val notification = builder
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getBroadcast(context, type, tap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        manager.notify(type, notification)
        dispatch(context, ACTION_NOTIFICATION, data)
    }

    /** A tap on a posted notification: the app's push receiver hears the click, and the app opens. */
    class ClickReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dispatch(context, ACTION_NOTIFICATION_CLICK, intent.getParcelableExtra<PushData>(EXTRA_DATA) ?: return)
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        }
    }

    fun showDialog(context: Context, type: Int, title: String, content: String, extraMsg: String, keyValue: Map<String, String>) {
        dispatch(context, ACTION_NOTIFICATION_CLICK, PushData(type, title, content, null, extraMsg, keyValue))
    }

    private fun dispatch(context: Context, action: String, data: Parcelable) {
        val sender = dispatcher
        if (sender == null) {
            Logger.warn(TAG, "[dispatch] no dispatcher set, $action dropped")
            return
        }
        sender.send(context, action, data)
    }

    private object NoVendorClient : PushClient {
        override fun getPlatformName(): String = ""
        override fun getPlatformCode(): Int = 0
        override fun init(context: Application) {}
        override fun getPushToken(): String = ""
        override fun bindAlias(alias: String) {}
        override fun unBindAlias(alias: String) {}
        override fun getAlias() {}
        override fun addTags(vararg tag: String) {}
        override fun deleteTags(vararg tag: String) {}
        override fun getTags() {}
        override fun register() {}
        override fun unRegister() {}
    }
}
