/*
 * Takes the response Bundle out of a broadcast, stores it in ResultWaiter and wakes the waiting
 * thread.
 */
package app.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// 自定义的 WechatDataReceiver
class WechatDataReceiver : BroadcastReceiver() {
    companion object {
        /**
         * WxApiManager registers this receiver with the same action string written out, so the two
         * must stay identical.
         */
        private const val ACTION = "custom_wechat_receiver"
        private const val KEY_WECHAT_DATA = "custom_wechat_receiver_data"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION -> {
                // A broadcast without extras stores nothing and signals nothing.
                intent.extras?.let {
                    ResultWaiter.result = it.getBundle(KEY_WECHAT_DATA)
                    ResultWaiter.signalResult()
                }
            }
        }
    }
}
