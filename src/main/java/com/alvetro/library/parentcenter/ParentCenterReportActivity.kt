/*
 * Hosts a report web page and exposes callBindWechat to its JavaScript. That call asks WeChat for
 * a subscription to a template chosen by dev or release mode. When the user confirms and an openId
 * comes back, the view model fetches WeChat info and a binding dialog opens with the page's
 * callback. A cancel only shows a toast.
 */
package com.alvetro.library.parentcenter

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.web.InternalWebViewActivity
import com.alvetro.library.coremodel.web.dwebview.WebViewCallback
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import app.util6.ToastUtils
import app.wechat.SubscribeCallback
import app.wechat.WxApiManager

@Route(path = "/ggr_parentcenter/reportWebiewActivity")
class ParentCenterReportActivity : InternalWebViewActivity() {

    private val viewModel: InternalWebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addJsInterface(WebBridge(), null)
    }

    /**
     * The bridge is an inner class so it can reach the activity's viewModel and
     * supportFragmentManager.
     */
    open inner class WebBridge : JsBridge() {
        @JavascriptInterface
        fun callBindWechat(params: Any?, handler: WebViewCallback<String>) {
            val templateId = if (AppConfig.isDevMode()) {
                "YOUR_DEV_SUBSCRIBE_TEMPLATE_ID"
            } else {
                "YOUR_SUBSCRIBE_TEMPLATE_ID"
            }
            WxApiManager.createSubscribeRequester(templateId).requestSubscribe(object : SubscribeCallback {
                override fun onSubscribeResult(resp: SubscribeMessage.Resp) {
                    // A non-zero errCode, or a zero errCode with any other action, ends without
                    // calling handler, so the page gets no reply.
                    if (resp.errCode == 0) {
                        if ("confirm" == resp.action && resp.openId != null) {
                            viewModel.requestWechatInfo(resp.openId, object : InternalWebViewModel.WechatInfoCallback {
                                override fun onSuccess() {
                                    // The dialog receives handler, so on success the page's reply
                                    // comes from the dialog, not from here.
                                    WechatBindingDialog("WeeklyReport", handler).show(supportFragmentManager, "")

                                }
                                override fun onFailure() {
                                    handler.onFailure("wechat bind fail")
                                }

                            })
                        } else if ("cancel" == resp.action) {
                            ToastUtils.showToast("取消开通")
                        }
                    }
                }
            })
        }
    }
}
