/*
 * Receives callbacks from the WeChat SDK. onCreate hands the launching intent to the shared API
 * object in WxApiManager with this activity as the handler, and the SDK then calls onReq or
 * onResp. A request to show a message from WeChat passes the message's messageExt string to the
 * registered receiver, if there is one. Every response is written into a Bundle and broadcast only
 * within this app's package, and then the activity finishes.
 */
package com.alvetro.library.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.wechat.WxApiManager

/**
 * 直接实现 IWXAPIEventHandler
 */
class WXEntryActivity : FragmentActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxApiManager.mWxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        if (req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req is ShowMessageFromWX.Req) {
            try {
                val message = req.message.messageExt
                // If no receiver is registered, the safe call drops the message. Any exception
                // raised while reading or delivering it is printed and swallowed.
                WxApiManager.getReceiveWxMsg()?.onWxMessage(this, message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResp(resp: BaseResp) {
        // Every branch yields resp unchanged, so result is always the incoming response, whatever
        // its subtype.
        val result: BaseResp = when (resp) {
            is com.tencent.mm.opensdk.modelmsg.SendAuth.Resp -> {
                resp
            }
            is SubscribeMessage.Resp -> {
                resp
            }
            else -> {
                resp
            }
        }
        val bundle = Bundle()
        result.toBundle(bundle)
        val intent = Intent("custom_wechat_receiver")
        intent.putExtra("custom_wechat_receiver_data", bundle)
        // setPackage limits delivery to receivers inside this app. They read the response back
        // from the "custom_wechat_receiver_data" extra.
        intent.setPackage(packageName)
        sendBroadcast(intent)
        finish()
    }
}
