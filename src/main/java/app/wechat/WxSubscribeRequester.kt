/*
 * Asks to send a subscribe message for the template given at construction, then waits on a new
 * thread for the reply and delivers the decoded SubscribeMessage.Resp on the main thread.
 */
package app.wechat

import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.concurrent.thread

class WxSubscribeRequester(private val templateId: String, private val mWxApi: IWXAPI) : SubscribeRequester {
    override fun requestSubscribe(complete: SubscribeCallback) {
        val req = SubscribeMessage.Req()
        req.scene = 0
        // templateId is passed unchanged from WxApiManager.createSubscribeRequester.
        req.templateID = templateId
        mWxApi.sendReq(req)
        thread {
            ResultWaiter.awaitResult()
            ResultWaiter.result?.let {
                val resp = SubscribeMessage.Resp()
                resp.fromBundle(it)
                Handler(Looper.getMainLooper()).post {
                    complete.onSubscribeResult(resp)
                }
            }
        }
    }
}
