package com.alvetro.library.coremodel.util

import androidx.fragment.app.FragmentActivity
import com.alvetro.library.parentcenter.WechatBindingDialog

/**
 * The wechatSubscribe deep link: asks to bind WeChat for report notices.
 */
object WeChatBindingHelper {

    fun showBindingDialog(activity: FragmentActivity, source: String) {
        WechatBindingDialog(source).show(activity.supportFragmentManager, "")
    }
}
