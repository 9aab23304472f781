package app.wechat

import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.concurrent.thread

class WxRequestSender(private val mWxApi: IWXAPI) : RequestSender {
    override fun send(data: BaseReq, complete: ResultCallback) {
        mWxApi.sendReq(data)
        thread {
            ResultWaiter.awaitResult()
            ResultWaiter.result?.let {
                val resp = SendAuth.Resp()
                resp.fromBundle(it)
                Handler(Looper.getMainLooper()).post {
                    complete.onResult(resp)
                }
            }
        }
    }
}
