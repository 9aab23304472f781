package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments. The dialog gets no title and a transparent window, so the
 * fragment's own layout draws the whole dialog; subclasses adjust it in initDialog (calling super).
 * A dialog whose restoreSwitch answers false is not shown again when its host is recreated.
 */
open class BaseDialog : DialogFragment() {

  open fun initDialog(dialog: Dialog) {
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  open fun restoreSwitch(): Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null && !restoreSwitch()) {
      dismissAllowingStateLoss()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    initDialog(dialog)
    return dialog
  }

}
