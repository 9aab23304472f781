/*
 * Exposes push operations as static-style calls that each forward their arguments unchanged to the
 * JLGLPushImpl object and return its result. The target is read through the InstanceHolder
 * delegate at the start of every call, so all calls reach the same object. createPush hands over
 * the Application and PushCallback and returns the PushClient it gets back; the other calls cover
 * registration, the BroadcastSender dispatcher, notifications, dialogs and logging.
 */
package push

import android.app.Application
import android.content.Context
import pushapi.BroadcastSender
import pushapi.PushClient

class PushManager {
    companion object {
        /**
         * Delegated property: each read runs InstanceHolder.getValue, which returns the
         * JLGLPushImpl object itself, so the object is handed back on every read rather than held
         * here.
         */
        private val mInstance: JLGLPushImpl by InstanceHolder()

        /*
        * 创建厂商推送实例
        * */
        fun createPush(context: Application, callback: PushCallback): PushClient {
            // One delegate read per call; the PushClient it returns is passed straight back.
            val instance = mInstance
            return instance.createPush(context, callback)
        }

        /*
        * 厂商推送注册
        * */
        fun register() {
            val instance = mInstance
            instance.register()
        }

        /*
        * 设置发送消息接口
        * */
        fun setDispatcher(dispatcher: BroadcastSender) {
            val instance = mInstance
            instance.setDispatcher(dispatcher)
        }

        /*
        * 后台推送通知
        * */
        fun sendNotification(context: Context, type: Int, level: Int, content: String, extraMsg: String, error: String) {
            val instance = mInstance
            instance.sendNotification(context, type, level, content, extraMsg, error)
        }

        /*
        * 打印Log日志
        * */
        fun sendLog(context: Context, msg: String, extraMsg: String, keyValue: Map<String, String>) {
            val instance = mInstance
            instance.sendLog(context, msg, extraMsg, keyValue)
        }

        /**
         * 本地通知到状态栏
         *
         * @param context  app Context
         * @param type     push type
         * @param title    push title
         * @param content  push content
         * @param extraMsg push extra msg
         * @param keyValue push extra key-values
         */
        fun showNotification(context: Context, type: Int, title: String, content: String, extraMsg: String, keyValue: Map<String, String>) {
            val instance = mInstance
            instance.showNotification(context, type, title, content, extraMsg, keyValue)
        }

        /*
        * push to dialog
        * */
        fun showDialog(context: Context, type: Int, title: String, content: String, extraMsg: String, keyValue: Map<String, String>) {
            val instance = mInstance
            instance.showDialog(context, type, title, content, extraMsg, keyValue)
        }
    }
}
