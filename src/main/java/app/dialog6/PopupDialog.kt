/*
 * Wraps a platform Dialog that shows a fixed layout with an image and two buttons, stay and leave;
 * each button closes the dialog and then reports to the Listener. The init block does all setup,
 * so a caller builds it, may call loadImage, then show, and dismiss when needed.
 */
package app.dialog6

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import app.dialog5.DialogUtils
import app.generated.IdRes
import app.generated.LayoutRes
import app.generated.StyleResIds
import app.util6.KeyEventUtils
import com.bumptech.glide.Glide

class PopupDialog(private val context: Context, private val listener: Listener) {
    private val dialog = Dialog(context, StyleResIds.StyleResId)


    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Does nothing if the layout has no abandon_image view; a null URL is passed straight to
     * Glide.
     */
    fun loadImage(imgUrl: String?) {
        val img : ImageView? = dialog.findViewById<ImageView>(IdRes.abandon_image)
        if (img != null) {
            Glide.with(context).load(imgUrl).into(img)
        }
    }

    fun show() {
        // A second call while the dialog is visible is ignored.
        if (!dialog.isShowing) {
            DialogUtils.show(dialog)
        }
    }

    init {
        dialog.setContentView(LayoutRes.ggr_purchase_abandon_dialog)
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            // Dims the screen behind to 85 percent and pins the dialog to the top edge.
            attributes.dimAmount = 0.85f
            attributes.gravity = Gravity.TOP
            window.attributes = attributes
        }
        // Outside taps do not cancel, so the two buttons are the only exits.
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(IdRes.abandon_stay)?.apply {
            setOnClickListener {
                // The dialog is already closed when the listener runs.
                dismiss()
                listener.onConfirm()
            }
        }

        dialog.findViewById<TextView>(IdRes.abandon_leave)?.apply {
            setOnClickListener {
                dismiss()
                listener.onCancel()
            }
        }

        // Swallow the back key so the dialog can only be closed through its buttons
        dialog.setOnKeyListener { _, _, event ->
            if (KeyEventUtils.isBackKey(event) && KeyEventUtils.isActionUp(event)) {
                // Only the up event of the back key is consumed; its down event and all other keys
                // return false.
                true
            } else {
                false
            }
        }
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }
}
