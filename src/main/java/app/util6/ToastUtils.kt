/*
 * Builds centered toasts from a custom layout inflated with AppContext.context, with the message
 * placed in the IdRes.toastText view. showToast and makeToast build the same text-only toast, but
 * makeToast returns it unshown so the caller decides when to show or cancel it. showIconToast uses
 * the icon layout, and showLongToast and showShortToast pick the success or failure drawable and
 * the matching duration before calling it.
 */
package app.util6

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutRes

object ToastUtils {
    /**
     * Show custom toast by default
     *
     * @param str
     */
    fun showToast(str: String?, duration: Int = Toast.LENGTH_SHORT) {
        val ctx = AppContext.context
        val inflater = LayoutInflater.from(ctx)
        // Inflated with no parent root, so the layout root's own layout parameters are ignored.
        val layout = inflater.inflate(LayoutRes.toast, null)
        val toastText = layout.findViewById<TextView>(IdRes.toastText)
        toastText.text = str
        val toast = Toast(ctx)
        // CENTER gravity with zero offsets places the toast in the middle of the screen rather
        // than at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        // duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG, the values the
        // callers below pass.
        toast.duration = duration
        toast.view = layout
        toast.show()
    }

    /**
     * create custom toast by default
     *
     * @param str
     */
    fun makeToast(str: String?, duration: Int = Toast.LENGTH_SHORT): Toast {
        val ctx = AppContext.context
        val inflater = LayoutInflater.from(ctx)
        val layout = inflater.inflate(LayoutRes.toast, null)
        val toastText = layout.findViewById<TextView>(IdRes.toastText)
        toastText.text = str
        val toast = Toast(ctx)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = layout
        // Not shown yet; the caller must call show() on the result.
        return toast
    }

    /**
     * Show custom toast with icon
     *
     * @param str
     * @param duration
     */
    fun showIconToast(str: String, duration: Int, iconRes: Int) {
        val ctx = AppContext.context
        val inflater = LayoutInflater.from(ctx)
        val layout = inflater.inflate(LayoutRes.toastWithIcon, null)
        val toastImage = layout.findViewById<ImageView>(IdRes.toastIcon)
        // iconRes must be a drawable resource id; setImageResource loads it into the icon view.
        toastImage.setImageResource(iconRes)
        val toastText = layout.findViewById<TextView>(IdRes.toastText)
        toastText.text = str
        val toast = Toast(ctx)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = layout
        toast.show()
    }

    /**
     * LengthLong Toast
     *
     * @param str
     * @param success
     */
    fun showLongToast(str: String, success: Boolean) {
        if (success) {
            // A true success flag picks the success icon; false picks the failure icon.
            showIconToast(str, Toast.LENGTH_LONG, DrawableRes.iconSuccess)
        } else {
            showIconToast(str, Toast.LENGTH_LONG, DrawableRes.iconFailure)
        }
    }

    /**
     * Length Short Toast
     *
     * @param str
     * @param success
     */
    fun showShortToast(str: String, success: Boolean) {
        if (success) {
            showIconToast(str, Toast.LENGTH_SHORT, DrawableRes.iconSuccess)
        } else {
            showIconToast(str, Toast.LENGTH_SHORT, DrawableRes.iconFailure)
        }
    }
}
