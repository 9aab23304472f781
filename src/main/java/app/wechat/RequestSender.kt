/*
 * Sends a request and later reports its response through a ResultCallback.
 */
package app.wechat

import com.tencent.mm.opensdk.modelbase.BaseReq

interface RequestSender {
    fun send(data: BaseReq, complete: ResultCallback)
}
