/*
 * Routes push broadcasts to the PushCallback hooks left for subclasses: onReceive matches the
 * intent action against four fixed strings and passes the Parcelable under one shared extra key.
 */
package app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.alvetro.library.module_push.common.data.PushCommand
import com.alvetro.library.module_push.common.data.PushData

abstract class PushReceiver: BroadcastReceiver(), PushCallback {
    /**
     * A missing extra gives null; T only fixes the type the payload is read as.
     */
    private inline fun <reified T : Parcelable?> getPushExtra(intent: Intent): T? =
        intent.getParcelableExtra("com.alvetro.library.push_data")

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent returns without any hook call, and so does an action that matches none of
        // the branches below.
        intent?:return

        when(intent.action){
            "com.alvetro.library.push.RECEIVE_NOTIFICATION" -> onNotification(context, getPushExtra<PushData>(intent))
            "com.alvetro.library.push.RECEIVE_NOTIFICATION_CLICK" -> onNotificationClick(context, getPushExtra<PushData>(intent))
            "com.alvetro.library.push.RECEIVE_MESSAGE" -> onMessage(context, getPushExtra<PushData>(intent))
            "com.alvetro.library.push.RECEIVE_COMMAND_RESULT" -> onCommandResult(context , getPushExtra<PushCommand>(intent))
        }
    }
}
