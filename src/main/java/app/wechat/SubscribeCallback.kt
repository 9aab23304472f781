/*
 * Receives the decoded response to a subscribe-message request.
 */
package app.wechat

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage

interface SubscribeCallback {
    fun onSubscribeResult(resp: SubscribeMessage.Resp)
}
