/*
 * Declares the hooks PushReceiver invokes, each with a Context and a nullable payload: PushData
 * for three hooks, PushCommand for command results.
 */
package app.push

import android.content.Context

import com.alvetro.library.module_push.common.data.PushCommand
import com.alvetro.library.module_push.common.data.PushData

interface PushCallback {
    fun onNotification(context: Context, data: PushData?)
    fun onNotificationClick(context: Context, data: PushData?)
    fun onMessage(context: Context, data: PushData?)
    fun onCommandResult(context: Context, data: PushCommand?)
}
