/*
 * Shows a device-restriction dialog and answers whether a dialog was shown within the last 3
 * hours, going through one shared DialogMgr instance. showRestrictionDeviceDialog launches a
 * UtilsTransActivity with a RestrictionDialogCallback. That callback finishes at once if a
 * UtilsTransActivity is already on top. Otherwise it shows a non-cancelable DialogPlus on its
 * first start, writes a restriction flag to preferences and starts a logout. Pressing confirm logs
 * out and routes to a page in a cleared task.
 */
package app.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import account.AccountCenterProxyV2
import account.BindingIds
import account.BookInfoLayoutIds
import account.DialogStyleRes
import app.log.Logger
import app.util6.DateUtil
import app.util6.PreferenceStore
import com.blankj.utilcode.util.UtilsTransActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.coroutines.launch

/**
 * Dialog弹窗管理类
 */
class DialogMgr private constructor() {

    /**
     * The instance is built eagerly when the companion is initialized, so getInstance always
     * returns the same object.
     */
    companion object {
        private val instance: DialogMgr = DialogMgr()
        fun getInstance(): DialogMgr = instance
    }

    /**
     * The stored timestamp defaults to -1 when missing; a result of 3 hours or less counts as
     * recent, so a diff of 2 returns true and logs, and a diff of 4 returns false.
     */
    fun wasShownRecently(): Boolean {
        val lastShow = PreferenceStore.getPrefs().getLong("last_show_dialog_time", -1L)
        val diff = DateUtil.hoursDiff(System.currentTimeMillis(), lastShow)
        val result = diff <= 3
        if (result) {
            Logger.warn(
                "DialogMgr",
                "-----弹窗在3小时之内，显示过,timeDiffInHours:$diff-----")
        }
        return result
    }

    /**
     * 设备被限制弹窗
     * */
    fun showRestrictionDeviceDialog() {
        // A new delegate is created on each call, so its dialogShown guard belongs to this one
        // launch only.
        UtilsTransActivity.start(RestrictionDialogCallback())
    }

    // 设备被限制弹窗的Callback
    class RestrictionDialogCallback : UtilsTransActivity.TransActivityDelegate() {
        /**
         * onStarted runs again each time the activity comes back to the foreground; this flag
         * keeps the dialog from being built a second time.
         */
        private var dialogShown = false

        override fun onCreated(activity: UtilsTransActivity, savedInstanceState: Bundle?) {
            val topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            // 顶部已是 UtilsTransActivity 时直接关闭当前页面
            if (topActivity.javaClass == UtilsTransActivity::class.java) {
                activity.finish()
                return
            }
            super.onCreated(activity, savedInstanceState)
            com.blankj.utilcode.util.BarUtils.transparentStatusBar(activity)
        }

        override fun onStarted(activity: UtilsTransActivity) {
            super.onStarted(activity)
            if (dialogShown) return
            dialogShown = true

            // setCancelable(false) means back or an outside tap cannot dismiss it, so the click
            // listener is the only way out.
            DialogPlus.newDialog(activity)
                .setContentHolder(ViewHolder(BookInfoLayoutIds.restrictionDialog))
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(DialogStyleRes.backgroundRes)
                .setOverlayBackgroundResource(DialogStyleRes.overlayRes)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOnClickListener { ad: DialogPlus, v: View ->
                    onButtonClick(activity, ad, v) }
                .create()
                .show()

            // commit writes synchronously, so the restriction flag is stored before the logout
            // coroutine below is launched.
            val editor = PreferenceStore.getPrefs().edit()
            editor.putBoolean("device_restriction_login_page", true)
            editor.commit()

            // The coroutine is tied to the activity's lifecycle and is cancelled if the activity
            // is destroyed first.
            activity.lifecycleScope.launch {
                AccountCenterProxyV2.onLoginOut()
            }
        }

        private fun onButtonClick(activity: UtilsTransActivity, ad: DialogPlus, v: View) {
            // Only the confirm id is handled; other views do nothing, and the dialog is not
            // dismissed here.
            when (v.id) {
                BindingIds.confirm -> {
                    activity.lifecycleScope.launch {
                        AccountCenterProxyV2.onLoginOut()
                        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the
                        // routed page starts a fresh task after logout.
                        ARouter.getInstance()
                            .build("/ggr_onboarding/splashactivity")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation()
                    }
                }
            }
        }
    }
}
