package app.dialog5

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import java.io.Closeable

/**
 * The spinning wait dialog shown while a login or another request runs; it cannot be cancelled by
 * the back key or an outside tap unless setTouchCancelable(true) is called.
 */
class LoadingDialog(context: Context) : Closeable {

    private val dialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setTouchCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    fun setCancelableFlag(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun showDialog() = show()

    fun dismissDialog() = dismiss()

    /** Closing (as `use` does when its block ends) dismisses the dialog. */
    override fun close() = dismiss()
}
