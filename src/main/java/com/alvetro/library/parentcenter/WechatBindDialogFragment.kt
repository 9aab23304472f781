package com.alvetro.library.parentcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.GuaReadingLogger
import analytics.logEventByProto
import app.dialog5.BaseDialog2

/**
 * 绑定微信的弹窗
 */
class WechatBindDialogFragment : BaseDialog2() {
    /**
     * The host page's presenter, so a dialog the system recreates (rotation, restore) reaches the
     * recreated page's.
     */
    private val clickProxy: ParentCenterPresenter get() = (requireActivity() as ParentCenterActivityV2).presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Logs the dialog-shown event each time the view is created, so a recreated dialog logs
        // again.
        GuaReadingLogger.logEventByProto {
            this.wechatBindingDialogBuilder
        }
        // Inflated with a null parent, so the root's layout_* attributes in the XML are ignored.
        return LayoutInflater.from(context).inflate(R.layout.pc_dialog_bind_wechat_guide, null)
    }

    private fun onCloseClicked(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onBindWechatClicked(v: View) {
        // The presenter receives the bind entry title before the dialog closes; dismissAllowingStateLoss
        // avoids an exception if state is already saved.
        val title = getString(R.string.ggr_parent_center_bind_wechat_from_dialog)
        clickProxy.onItemClick(title)
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_close).setOnClickListener { onCloseClicked(it) }
        view.findViewById<View>(R.id.btn_bind).setOnClickListener { onBindWechatClicked(it) }
    }
}
