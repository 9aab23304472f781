package app.dialog5

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/**
 * Shows a plain dialog unless the activity it belongs to is going away.
 */
object DialogUtils {
    @JvmStatic
    fun show(dialog: Dialog) {
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        dialog.show()
    }
}
