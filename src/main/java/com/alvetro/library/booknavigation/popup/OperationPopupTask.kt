package com.alvetro.library.booknavigation.popup

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.a_2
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
        // Nothing is shown unless the returned value is a FragmentActivity.
        if (a_2.c() is FragmentActivity) {
            val activity = a_2.c() as FragmentActivity
            // The tag lookup stops a second operation dialog from stacking on one that is already
            // attached.
            val fragment = activity.supportFragmentManager.findFragmentByTag("OperationDialog")
            if (fragment == null) {
                // The !! depends on canShow() having returned true, which requires a non-null
                // popup.
                PopupDialog.newInstance(popup!!).show(
                    activity.supportFragmentManager,
                    "OperationDialog"
                )
            }
        }
    }
}
