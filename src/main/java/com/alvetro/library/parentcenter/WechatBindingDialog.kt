/*
 * Shows a dialog that prompts the user to open WeChat, logs its view and click events tagged with
 * sourceFrom, and reports the outcome through an optional WebViewCallback. The confirmed flag
 * links the click to the dismissal. A confirm sets the flag and calls complete before dismissing,
 * so onDismiss calls cancel only when the dialog closes some other way.
 */
package com.alvetro.library.parentcenter

import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvetro.library.coremodel.web.dwebview.WebViewCallback
import app.dialog5.BaseDialog2
import app.analytics2.GuaReadingLogger
import eventlog.logEventByProto

class WechatBindingDialog(val sourceFrom: String,
                          private var callback: WebViewCallback<String>? = null) : BaseDialog2() {
    /**
     * Set only by the confirm click and read in onDismiss, so that complete and cancel are not
     * both sent for one confirmation.
     */
    private var confirmed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view event is logged each time the view is created.
        GuaReadingLogger.logEventByProto { getWechatBindingOnceNotificationDialogBuilder().setSource(sourceFrom) }
        return LayoutInflater.from(context).inflate(LayoutRes.wechatBindingDialog, null)
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) {
            callback?.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(IdRes.confirmButton).setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(v: View) {
        confirmed = true
        callback?.complete()
        GuaReadingLogger.logEventByProto { getWechatBindingOnceNotificationDialogClickBuilder().setSource(sourceFrom) }

        // 打开微信页面
        val intent = IntentUtils.getLaunchAppIntent("com.tencent.mm")
        // If no launch intent is found, a toast is shown; otherwise the intent's component is
        // pointed at WeChat's LauncherUI before it starts.
        if (intent != null) {
            intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            ActivityUtils.startActivity(intent)
        }else {
            ToastUtils.showShort("无法启动微信")
        }

        // Allowing state loss keeps the dismiss from throwing after state is saved; it leads into
        // onDismiss with confirmed already true.
        dismissAllowingStateLoss()
    }
}
