/*
 * Holds the one IWXAPI instance and builds the requesters that share it. init must run first: it
 * creates and registers the API, registers it again whenever WeChat broadcasts a refresh, and
 * registers WechatDataReceiver so responses reach ResultWaiter. Until init runs, any create call
 * reads the lateinit mWxApi and throws UninitializedPropertyAccessException. The manager also
 * stores an optional WxMsgReceiver that other code can fetch.
 */
package app.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApiManager {
    lateinit var mWxApi: IWXAPI
        private set

    private var msgReceiver: WxMsgReceiver? = null

    fun createAuthRequester(): AuthRequester {
        return WxAuthRequester(mWxApi)
    }

    /**
     * Returns null until setReceiveWxMsg has been called.
     */
    fun getReceiveWxMsg(): WxMsgReceiver? {
        return msgReceiver
    }

    fun createSubscribeRequester(templateId: String): SubscribeRequester {
        return WxSubscribeRequester(templateId, mWxApi)
    }

    fun createRequestSender(): RequestSender {
        return WxRequestSender(mWxApi)
    }

    /**
     * Each call registers another pair of receivers on the given context.
     */
    fun init(context: Context, appId: String): WxApiManager {
        mWxApi = WXAPIFactory.createWXAPI(context, appId, true)
        mWxApi.registerApp(appId)
        val refreshReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mWxApi.registerApp(appId)
            }
        }
        // The export flag argument exists only from API 33; the refresh receiver is exported so
        // the WeChat app can reach it, while the data receiver is not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(refreshReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED)
            context.registerReceiver(WechatDataReceiver(), IntentFilter("custom_wechat_receiver"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(refreshReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
            // Before Android 13 a registered receiver is open to every app: this one asks for the
            // app's own signature permission, so only the app's WXEntryActivity reaches it.
            context.registerReceiver(WechatDataReceiver(), IntentFilter("custom_wechat_receiver"), context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }

        // Returning the manager lets calls be chained after init.
        return this
    }

    fun setReceiveWxMsg(receiveWxMsg: WxMsgReceiver) {
        msgReceiver = receiveWxMsg
    }
}
