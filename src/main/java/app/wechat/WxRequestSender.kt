/*
 * Sends any request through IWXAPI, then on a new thread waits in ResultWaiter for the response
 * Bundle. It decodes the Bundle into a response type chosen from the request and delivers it on
 * the main thread.
 */
package app.wechat

import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.concurrent.thread

class WxRequestSender(private val mWxApi: IWXAPI) : RequestSender {
    override fun send(data: BaseReq, complete: ResultCallback) {
        mWxApi.sendReq(data)
        thread {
            ResultWaiter.awaitResult()
            ResultWaiter.result?.let {
                // Decoded as the response that answers the request sent: a share or a payment
                // reply keeps its own type and fields.
                val resp: BaseResp = when (data) {
                    is SendMessageToWX.Req -> SendMessageToWX.Resp()
                    is PayReq -> PayResp()
                    else -> SendAuth.Resp()
                }
                // fromBundle fills whichever response was chosen, and a request that is neither a
                // share nor a payment is read as SendAuth.Resp.
                resp.fromBundle(it)
                // Posting to the main looper makes the callback run on the main thread, not on the
                // waiting one.
                Handler(Looper.getMainLooper()).post {
                    complete.onResult(resp)
                }
            }
        }
    }
}
