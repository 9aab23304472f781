/*
 * Decides whether to show the VIP notice dialog on the home screen, and resumes the popup manager
 * once that dialog is dismissed. canShow compares the current and previous VIP states from
 * AccountCenter; show marks the notice as shown before displaying VipDialog.
 */
package com.alvetro.library.booknavigation.popup

import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import account.AccountCenter
import app.util6.PreferenceStore
import com.alvetro.library.booknavigation.home.VipDialog

class VipNoticePopup(private val fragmentManager: FragmentManager) : HomePopupTask() {

    override val priority: Int
        get() = HomePriorityConstants.VIP_UPGRADE.priority

    override fun canShow(): Boolean {
        val prefs = PreferenceStore
        val firstCheck = prefs.getPrefs().getBoolean("first_show_home", false)
        // The very first check stores first_show_home and shows the notice to any current VIP,
        // skipping the state comparison; later calls compare the two states.
        if (!firstCheck) {
            prefs.getPrefs().edit { putBoolean("first_show_home", true) }
            return AccountCenter.instance.isVip
        }

        val vipAge = AccountCenter.instance.vip
        val lastVipAge = AccountCenter.instance.lastVip

        if (vipAge?.vip == true && lastVipAge != null && !lastVipAge.vip) {
            return true
        }

        if (vipAge?.vip == true && vipAge.paid && lastVipAge?.vip == true && !lastVipAge.paid) {
            return true
        }

        return false
    }

    override fun show(manager: HomePopupManager) {
        AccountCenter.instance.vipNoticeShown()
        val dialog = VipDialog.newInstance()
        dialog.setOnDismissListener {
            manager.resume()
        }
        dialog.show(fragmentManager, "VipNoticeFragment")
    }
}
