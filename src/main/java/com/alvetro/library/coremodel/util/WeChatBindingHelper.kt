package com.alvetro.library.coremodel.util

import androidx.fragment.app.FragmentActivity
import com.alvetro.library.parentcenter.WechatBindingDialog

/**
 * Shows the dialog that leads to WeChat to finish binding the report notices (deep link
 * wechatSubscribe).
 */
object WeChatBindingHelper {

    fun showBindingDialog(activity: FragmentActivity, source: String) {
        WechatBindingDialog(source).show(activity.supportFragmentManager, "WechatBindingDialog")
    }
}
