/*
 * Handles Xiaomi push SDK callbacks. Message and notification events go to PushManager, and
 * command results update this receiver's fields. A successful register result in onCommandResult
 * also saves the registration id as the MIPush token. The other commands only record their first
 * or second argument. onReceiveRegisterResult records the id without saving a token.
 */
package com.alvetro.library.module_push.xiaomi

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import push.PushManager
import app.push2.PushTokenStore

class XiaomiPushReceiver : PushMessageReceiver() {
    private var mRegId: String? = null
    private val mResultCode: Long = -1L
    private var mReason: String? = null
    private var mCommand: String? = null
    private var mMessage: String? = null
    private var mTopic: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null

    /**
     * Pass-through messages only produce a log call, with the description passed as the title.
     */
    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        val content = message.content
        val title = message.description
        val extra = message.extra
        PushManager.sendLog(context, content, title, extra)
    }

    /**
     * Click and arrival forward the same five fields: a click goes to showDialog and an arrival
     * goes to showNotification.
     */
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        val notifyId = message.notifyId
        val title = message.title
        val content = message.content
        val description = message.description
        val extra = message.extra
        PushManager.showDialog(context, notifyId, title, content, description, extra)
    }

    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        val notifyId = message.notifyId
        val title = message.title
        val content = message.content
        val description = message.description
        val extra = message.extra
        PushManager.showNotification(context, notifyId, title, content, description, extra)
    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage) {
        val command = message.command
        val arguments: List<String>? = message.commandArguments

        // The guarded indexes give null when arguments are absent or too few. With one argument,
        // cmdArg1 is that value and cmdArg2 is null.
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmdArg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        when {
            "register" == command -> {
                // Result code 0 marks success. Every branch ignores failures and keeps earlier
                // field values.
                if (message.resultCode == 0L) {
                    mRegId = cmdArg1
                    // A null first argument leaves the stored token untouched.
                    if (cmdArg1 != null) {
                        PushTokenStore.saveToken("MIPush", cmdArg1, true)
                    }
                }
            }
            "set-alias" == command -> {
                if (message.resultCode == 0L) {
                    mAlias = cmdArg1
                }
            }
            "unset-alias" == command -> {
                if (message.resultCode == 0L) {
                    // Removal also stores its argument, so mAlias holds the last alias touched by
                    // either alias command.
                    mAlias = cmdArg1
                }
            }
            "subscribe-topic" == command -> {
                if (message.resultCode == 0L) {
                    mTopic = cmdArg1
                }
            }
            "unsubscibe-topic" == command -> {
                if (message.resultCode == 0L) {
                    mTopic = cmdArg1
                }
            }
            "accept-time" == command -> {
                if (message.resultCode == 0L) {
                    // The first argument goes to mStartTime and the second to mEndTime. Either may
                    // be null when fewer arguments arrive.
                    mStartTime = cmdArg1
                    mEndTime = cmdArg2
                }
            }
            else -> {

            }
        }
    }

    /**
     * A register result arriving here only updates mRegId. The token is saved only in
     * onCommandResult.
     */
    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage) {
        val command = message.command
        val arguments: List<String>? = message.commandArguments
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmdArg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        }
    }
}
