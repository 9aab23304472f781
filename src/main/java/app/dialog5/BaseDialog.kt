package app.dialog5

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/**
 * Plain (non-fragment) dialog with a theme. Subclasses set themselves up in the no-argument
 * onCreate, which runs when the dialog is first shown.
 */
open class BaseDialog(context: Context, style: Int) : Dialog(context, style) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onCreate()
  }

  open fun onCreate() { }

}
