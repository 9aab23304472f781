/*
 * Shows a non-cancelable confirm dialog about a complementary picture book when the home data asks
 * for it, and sends the user's choice to the server. show fills the dialog arguments from
 * homeEntity's recommendNotify and routes both buttons into clickBtn. clickBtn runs in the view
 * model's scope, submits true or false through PopupApi, and reloads home only when the submission
 * succeeds. dialog is lateinit and assigned only in show, so clickBtn must not run before show.
 */
package com.alvetro.library.booknavigation.popup

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.dialog5.ConfirmDialog
import app.di.ServiceHub
import app.net.ApiResult
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import res.BookMessages
import api.PopupApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 绘本互补弹窗
 */
class AnotherBookPopupTask(private val homeEntity: HomeEntity,
                           private val fragmentManager: FragmentManager,
                           val viewModel: HomeBookViewModel) : HomePopupTask() {

    lateinit var dialog: ConfirmDialog

    /**
     * Read from the shared priority constants each time it is accessed.
     */
    override val priority: Int
        get() = HomePriorityConstants.PUSH_BOOK_COMPLEMENTARY.priority

    /**
     * A null recommendNotify and a null flag both count as not showable.
     */
    override fun canShow(): Boolean = homeEntity.recommendNotify?.showAnotherBook ?: false

    override fun show(manager: HomePopupManager) {
        val text = homeEntity.recommendNotify?.anotherBookText
        dialog = ConfirmDialog.create().apply {
            arguments = Bundle().apply {
                putInt("icon_res_id", BookMessages.anotherBookIcon)
                // A null text is replaced with an empty string.
                putString("desc", text.orEmpty())
                putString("leftTxt", "放弃阅读")
                putString("rightTxt", "我知道啦")
                putBoolean("cancelable", false)
            }
        }
        // onCancel submits false and onConfirm submits true; both end up dismissing the dialog in
        // clickBtn.
        dialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun onCancel() {
                clickBtn(false)
            }

            override fun onConfirm() {
                clickBtn(true)
            }
        })
        dialog.show(fragmentManager, "AnotherBook")
    }

    fun clickBtn(confirm: Boolean) {
        viewModel.viewModelScope.launch {
            // The request runs off the main thread. submitted is true only when the result is
            // ApiResult.Success.
            val submitted = withContext(Dispatchers.IO) {
                val service = ServiceHub.getLazyInstance().getService(PopupApi::class.java)
                val result = service.submitConfirm(mapOf("confirm" to confirm))
                result is ApiResult.Success<*>
            }
            // forceResetIndex is set before loadHome, so the reload already sees the flag.
            if (submitted) {
                viewModel.forceResetIndex = true
                viewModel.loadHome()
            }
            // Runs after the request has finished, whether it succeeded or failed, so the dialog
            // stays on screen while the request is in flight.
            dialog.dismiss()
        }
    }
}
