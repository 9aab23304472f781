/*
 * Delivers a Parcelable payload as a broadcast to one fixed receiver class, putting it under a
 * constant extra key with the sender's package name as category.
 */
package app.broadcast

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.push.PushReceiver
import pushapi.BroadcastSender

/**
 * 发送显示广播
 */
class ExplicitBroadcaster(context: Context, cls: Class<out PushReceiver>) : BroadcastSender {
    private var activityClass = cls
    /**
     * Resolved once from the construction context; each send reuses it.
     */
    private var component: ComponentName = ComponentName(context, activityClass)

    override fun send(context: Context, action: String, data: Parcelable) {
        val intent = Intent(action)
        intent.component = component
        intent.putExtra("com.alvetro.library.push_data", data)
        intent.addCategory(context.packageName)
        context.sendBroadcast(intent)
    }
}
