/*
 * Decides whether the home screen should offer to switch the reading schedule, and shows a
 * non-cancelable confirm dialog for it. canShow is true when the home data's weekly schedule asks
 * for a remind sync or a stored preference flag is set; a missing entity, schedule or remindSync
 * counts as false. show clears that flag first, logs the display, then reports the user's choice
 * to HomeBookViewModel.onSwitchScheduleResult.
 */
package com.alvetro.library.booknavigation.popup

import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import analytics.ReadingLogger
import analytics.logEventByProto
import app.dialog5.ConfirmDialog
import res.BookMessages
import app.util6.PreferenceStore
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity

class SwitchSchedulePopup(
        private val fragmentManager: FragmentManager,
        private val homeEntity: HomeEntity?,
        val viewModel: HomeBookViewModel
) : HomePopupTask() {

    override val priority: Int
        get() = HomePriorityConstants.SWITCH_SCHEDULE.priority

    override fun canShow(): Boolean {
        val remindFlag = homeEntity?.weeklySchedule?.remindSync ?: false
        val preferenceFlag = PreferenceStore.getPrefs()
                .getBoolean("popup_key_remind_sync", false)
        return remindFlag || preferenceFlag
    }

    override fun show(manager: HomePopupManager) {
        // Clearing the flag before showing means a flag set in preferences leads to a single
        // showing; the home data's remindSync is not touched here and can still make canShow true
        // again.
        PreferenceStore.getPrefs().edit { putBoolean("popup_key_remind_sync", false) }
        logEventByProto(ReadingLogger) {
            setReadingTaskModeDialogBuilder
        }
        val dialog = ConfirmDialog.create()
        dialog.arguments = Bundle().apply {
            putInt("icon_res_id", BookMessages.scheduleIcon)
            putString("desc", "宝贝正在学习示例英语课\n是否根据宝贝的学习进度推荐相关书籍")
            putString("leftTxt", "暂不需要")
            putString("rightTxt", "确定切换")
            putBoolean("cancelable", false)
        }
        dialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun onCancel() {
                dialog.dismissAllowingStateLoss()
                viewModel.onSwitchScheduleResult(false)
            }

            override fun onConfirm() {
                dialog.dismissAllowingStateLoss()
                viewModel.onSwitchScheduleResult(true)
            }
        })
        dialog.show(fragmentManager, "SwitchSchedule")
    }
}
