/*
 * Base for loading dialogs that only code can close. Back presses and outside taps do not cancel
 * them, and back-key releases go to an optional callback. Subclasses supply setProgress and
 * onLoadingDone.
 */
package app.loading

import android.content.Context
import android.view.KeyEvent
import app.dialog5.BaseDialog
import app.util6.KeyEventUtils

abstract class LoadingDialogBase(context: Context, style: Int = DialogThemes.DEFAULT) : BaseDialog(context, style) {
    open interface BackPressCallback {
        fun onBackPressed()
    }

    private var callBack: BackPressCallback? = null

    override fun onCreate() {
        super.onCreate()
        //只允许主动dismiss。
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
    }

    fun setCallBack(callBack: BackPressCallback) {
        this.callBack = callBack
    }

    /**
     * Forwards only the release of the back key and returns false, so the event stays unconsumed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEventUtils.isBackKey(event) && KeyEventUtils.isActionUp(event)) {
            callBack?.onBackPressed()
        }
        return false
    }

    abstract fun setProgress(progress: Float)

    abstract fun onLoadingDone()

}
