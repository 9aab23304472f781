/*
 * Shows a one-button push-notice dialog at most once for each target level. canShow compares the
 * home entity's target level with the level last stored under KEY_PUSH_NOTIFICATION_DIALOG. show
 * writes the current level before it builds the dialog. As a result, a later canShow with the same
 * level returns false even if the user never pressed the button.
 */
package com.alvetro.library.booknavigation.popup

import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import app.dialog5.NoticeDialog
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import res.BookMessages
import app.util6.PreferenceStore

/**
 * 推送通知弹窗
 */
class PushNoticePopupTask(private val homeEntity: HomeEntity, private val fragmentManager: FragmentManager) :
    HomePopupTask() {

    lateinit var dialog: NoticeDialog

    override val priority: Int
        get() = HomePriorityConstants.UNNORMAL_PUSH_NOTICE.priority

    override fun canShow(): Boolean {
        val targetLevel = homeEntity.recommendNotify?.ctlLvlTargetLevel
        val localLevel =
            PreferenceStore.getPrefs()
                .getString(KEY_PUSH_NOTIFICATION_DIALOG, "")
        val showCtl = homeEntity.recommendNotify?.showCrtLvlMaxBooks ?: false
        // Example: target "4" with stored "3" and the flag true shows the dialog; target "3" with
        // stored "3" does not.
        return showCtl && !targetLevel.equals(localLevel)
    }

    override fun show(manager: HomePopupManager) {
        val text = homeEntity.recommendNotify?.crtLvlMaxBooksText
        val levels = homeEntity.recommendNotify?.crtLvlMaxBooksParam
        val level = homeEntity.recommendNotify?.ctlLvlTargetLevel
        PreferenceStore.getPrefs().edit {
            putString(
                KEY_PUSH_NOTIFICATION_DIALOG,
                level
            )
        }
        dialog = NoticeDialog.newInstance().apply {
            arguments = Bundle().apply {
                putInt("icon_res_id", BookMessages.pushNoticeIcon)
                putString("desc", text.orEmpty())
                putString("btn_txt", "好的")
                putBoolean("cancelable", false)
            }
        }
        // The single button only dismisses the dialog; nothing is sent anywhere.
        dialog.setListener(object : NoticeDialog.NoticeListener {
            override fun onConfirm() {
                dialog.dismiss()
            }
        })
        dialog.show(fragmentManager, "PushNotice")
    }

    companion object {
        /**
         * The same key is read in canShow and written in show, so both must keep using this
         * constant.
         */
        private const val KEY_PUSH_NOTIFICATION_DIALOG = "push_notification_dialog"
    }
}
