/*
 * Receives the response to an authorization request as a BaseResp.
 */
package app.wechat

import com.tencent.mm.opensdk.modelbase.BaseResp

interface AuthCallback {
    fun onAuthResult(resp: BaseResp)
}
