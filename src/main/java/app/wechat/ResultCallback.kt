/*
 * Receives the response that answers a request sent through RequestSender.
 */
package app.wechat

import com.tencent.mm.opensdk.modelbase.BaseResp

interface ResultCallback {
    fun onResult(resp: BaseResp)
}
