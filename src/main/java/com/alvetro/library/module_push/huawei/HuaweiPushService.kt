/*
 * Receives HMS push callbacks. Message data goes to PushManager.sendLog, and a non-empty new token
 * is saved to PushTokenStore under "HuaweiPush", the key HuaweiPushClient reads. The error, send
 * and deletion callbacks do nothing.
 */
package com.alvetro.library.module_push.huawei

import app.push2.PushTokenStore

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import push.PushManager

class HuaweiPushService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage) {
        LinkedHashMap<String, String>()
        PushManager.sendLog(applicationContext, message.data, message.data, message.dataOfMap)
    }

    override fun onNewToken(token: String) {
        if (token.isNotEmpty()) {
            // 保存 token
            PushTokenStore.saveToken("HuaweiPush", token, true)
        }

    }

    override fun onTokenError(e: java.lang.Exception) {
    }

    override fun onSendError(msgId: String, exception: java.lang.Exception) {
    }

    override fun onDeletedMessages() {
    }

    override fun onMessageSent(message: String) {

    }
}
