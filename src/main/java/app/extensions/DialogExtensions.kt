/*
 * Opens dialogs from an activity. One shows a loading dialog and hands it back so the caller can
 * close it later. The other builds a two-button confirm dialog from Bundle arguments and wires its
 * buttons to caller lambdas.
 */
package app.extensions

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.dialog5.LoadingDialog
import app.dialog5.StandTwoBtnDialog

/**
 * Nothing here closes the dialog, so the caller must keep the returned instance and dismiss it.
 */
fun <T : Activity> T.showLoadingDialog(): LoadingDialog {
    val loadingDialog = LoadingDialog(this)
    loadingDialog.setCancelableFlag(false)
    loadingDialog.showDialog()
    return loadingDialog
}


fun <T : FragmentActivity> T.showTwoButtonDialog(
    title: String? = null,
    desc: String,
    icon: Int? = null,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null
): T {
    // If there is no fragment manager, no dialog is shown, but the receiver is still returned.
    supportFragmentManager?.let { fm ->
        val dialog = StandTwoBtnDialog.newInstance()
        val args = Bundle().apply {
            putString("ttl", title)
            putString("desc", desc)
            // The left and right labels are fixed to cancel and confirm. The icon key is left out
            // entirely when icon is null.
            putString("leftTxt", "取消")
            putString("rightTxt", "确定")
            icon?.let { putInt("icon_res_id", icon) }
        }
        dialog.arguments = args
        dialog.setListener(object : StandTwoBtnDialog.StandTwoBtnListener {
            override fun onConfirm() {
                onConfirm.invoke()
                // Each button runs the caller's lambda first and then dismisses.
                // dismissAllowingStateLoss avoids a crash if the activity state has already been
                // saved.
                dialog.dismissAllowingStateLoss()
            }

            override fun onCancel() {
                onCancel?.invoke()
                dialog.dismissAllowingStateLoss()
            }

        }).show(fm, "StandTwoBtnDialog")
    }
    return this
}
