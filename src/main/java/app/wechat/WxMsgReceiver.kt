/*
 * Declares a single callback that takes an Activity and message content text.
 */
package app.wechat

import android.app.Activity

interface WxMsgReceiver {
    fun onWxMessage(activity: Activity, content: String)
}
