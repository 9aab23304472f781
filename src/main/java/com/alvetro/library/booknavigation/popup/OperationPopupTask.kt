/*
 * Shows an operations popup dialog when a Popup entity was supplied. It acts only if the top
 * activity is a FragmentActivity.
 */
package com.alvetro.library.booknavigation.popup

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.alvetro.library.coremodel.http.data.PopupEntity
import homedialog.PopupDialog

/**
 * 运营小弹窗
 */
class OperationPopupTask(private val popup: PopupEntity.Popup?) : HomePopupTask() {

    override val priority: Int
        get() = HomePriorityConstants.OPERATION_DIALOG.priority

    override fun canShow(): Boolean = popup != null

    override fun show(manager: HomePopupManager) {
        if (ActivityUtils.getTopActivity() is FragmentActivity) {
            val activity = ActivityUtils.getTopActivity() as FragmentActivity
            val fragment = activity.supportFragmentManager.findFragmentByTag("OperationDialog")
            // Skips showing if a dialog with this tag is already attached, which avoids
            // duplicates. The non-null assertion relies on canShow having returned true first.
            if (fragment == null) {
                PopupDialog.newInstance(popup!!).show(
                    activity.supportFragmentManager,
                    "OperationDialog"
                )
            }
        }
    }
}
