/*
 * Handles push callbacks for notifications, notification clicks, messages and command results by
 * writing one log line for each, all under the same tag. The payload may be null and is printed as
 * it is. Nothing is stored, shown or forwarded.
 */
package com.alvetro.library.startup

import android.content.Context
import com.alvetro.library.module_push.common.data.PushCommand
import com.alvetro.library.module_push.common.data.PushData
import app.log.Logger
import app.push.PushReceiver

class ReadingPushReceiver : PushReceiver() {
    override fun onNotification(context: Context, msg: PushData?) {
        Logger.info("Robin", "onNotification $msg")
    }

    override fun onNotificationClick(context: Context, msg: PushData?) {
        Logger.info("Robin", "onNotificationClick $msg")
    }

    override fun onMessage(context: Context, msg: PushData?) {
        Logger.info("Robin", "onMessageReceived $msg")
    }

    override fun onCommandResult(context: Context, command: PushCommand?) {
        Logger.info("Robin", "onCommandResult $command")
    }
}
