package loading

import android.content.Context
import app.dialog5.LoadingDialog

/**
 * One process-wide wait dialog: show puts it over the given screen, hide (or dismiss) takes it
 * away again; hiding when nothing is shown does nothing.
 */
class LoadingHelper private constructor() {

    private var dialog: LoadingDialog? = null

    fun show(context: Context) {
        dialog?.dismiss()
        dialog = LoadingDialog(context).apply { show() }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }

    fun dismiss() = hide()

    companion object {
        private val instance = LoadingHelper()

        @JvmStatic
        fun getInstance(): LoadingHelper = instance
    }
}
