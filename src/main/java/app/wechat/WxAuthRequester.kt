/*
 * Sends a WeChat authorization request, then waits for the reply on a new thread and hands the
 * decoded SendAuth.Resp to the callback on the main thread.
 */
package app.wechat

import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.concurrent.thread

class WxAuthRequester(private val mWxApi: IWXAPI) : AuthRequester {
    override fun requestAuth(complete: AuthCallback) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        mWxApi.sendReq(req)
        // The wait runs off the calling thread because awaitResult blocks until the receiver
        // signals.
        thread {
            ResultWaiter.awaitResult()
            ResultWaiter.result?.let {
                val resp = SendAuth.Resp()
                resp.fromBundle(it)
                Handler(Looper.getMainLooper()).post {
                    complete.onAuthResult(resp)
                }
            }
        }
    }
}
