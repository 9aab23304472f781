/*
 * Offers to switch the user's reading level when the home data recommends a new target level.
 * canShow requires the recommendation flag and a target that differs from the one saved in
 * preferences. Because show saves the target before building the dialog, each target level is
 * offered once. Both buttons log the choice and call clickBtn. clickBtn sends the confirm flag to
 * the switch-level service, reloads home as the response dictates, and then dismisses the dialog.
 */
package com.alvetro.library.booknavigation.popup

import app.analytics2.GuaReadingLogger
import analytics.logEventByProto
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import api.SwitchLevelService
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.booknavigation.net.entitiy.SwitchLevelResp
import app.di.ServiceHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.ApiResult
import com.alvetro.library.coremodel.http.data.BaseEntity
import res.BookMessages
import app.dialog5.ConfirmDialog
import app.util6.PreferenceStore
import app.util6.ToastUtils

class JlglLevelUpgradeDialogTask(
    private val homeEntity: HomeEntity,
    private val fragmentManager: FragmentManager,
    val viewModel: HomeBookViewModel
) :
    HomePopupTask() {
    override val priority: Int
        get() = HomePriorityConstants.GUAMEI_LEVEL_UPGRADE.priority

    override fun show(manager: HomePopupManager) {
        val switchLevelText = homeEntity.recommendNotify?.switchLevelText
        val targetLevel = homeEntity.recommendNotify?.targetLevel
        // The level is saved before the user answers, so canShow returns false for this target
        // even if no button is ever pressed.
        val editor = PreferenceStore.getPrefs().edit()
        editor.putString("jlgl_upgrade_dialog_level", targetLevel)
        editor.apply()
        dialog = ConfirmDialog.create().apply {
            arguments = Bundle().apply {
                putInt("icon_res_id", BookMessages.levelUpgradeIcon)
                putString("desc", "$switchLevelText")
                putString("leftTxt", "暂不配套")
                putString("rightTxt", "切换到级别$targetLevel")
                putBoolean("cancelable", false)
            }
        }
        dialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun onCancel() {
                clickBtn(false)
                logEventByProto(GuaReadingLogger.instance) {
                    upgradingClickBuilder.setLevel(targetLevel)
                    upgradingClickBuilder.setSwitch("暂不配套")
                }
            }

            override fun onConfirm() {
                logEventByProto(GuaReadingLogger.instance) {
                    upgradingClickBuilder.setLevel(targetLevel)
                    upgradingClickBuilder.setSwitch("切换到级别$targetLevel")
                }
                clickBtn(true)
            }
        })
        dialog.show(fragmentManager, "LevelUpgrade")
    }

    override fun canShow(): Boolean {
        val targetLevel = homeEntity.recommendNotify?.targetLevel
        val spTargetLevels = PreferenceStore.getPrefs().getString("jlgl_upgrade_dialog_level", "")
        val showSwitch = homeEntity.recommendNotify?.showSwitchLevel ?: false
        // For example, with the flag set, a saved "3" and a target "4" give true, while a target
        // "3" gives false.
        return showSwitch && !spTargetLevels.equals(targetLevel)
    }

    /**
     * Set only by show, so clickBtn must not run before show, or this access throws.
     */
    lateinit var dialog: ConfirmDialog

    fun clickBtn(confirm: Boolean) {
        viewModel.viewModelScope.launch {
            val switchResp = withContext(Dispatchers.IO){
                val service = ServiceHub.getLazyInstance().getService(SwitchLevelService::class.java)
                val result = service.switchLevel(
                    mapOf(
                        "confirm" to confirm
                    )
                )
                (((result as? ApiResult.Success<BaseEntity<*>>)?.body?.data) as? SwitchLevelResp)?.toastText ?: "isError"
            }
            if (confirm){
                // A confirmed switch toasts the server text and reloads home only when the request
                // succeeded.
                if (switchResp != "isError") {
                    ToastUtils.showToast(
                        switchResp, 1
                    )
                    viewModel.loadHome()
                }
            } else {
                // Declining reloads home whatever the server returned.
                viewModel.loadHome()
            }
            // Dismissal waits until the request finishes, so the dialog stays on screen during the
            // network call, and it happens on every path.
            dialog.dismiss()
        }
    }

    companion object
}
