package app.dialog5

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialog fragments: a dialog with no title and a transparent window, so
 * the fragment's own layout is all that shows. Subclasses adjust the dialog in initDialog.
 */
open class BaseDialog2 : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        initDialog(dialog)
        return dialog
    }

    open fun initDialog(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
