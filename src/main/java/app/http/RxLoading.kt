package app.http

import app.activity.ActivityStackManager
import log.Logger
import oh.i_2
import oh.l_2
import oh.m_2
import rh.b_2
import app.dialog5.LoadingDialog

class RxLoading {
    companion object {
        /**
         * Only one dialog is tracked, so showing a new one dismisses the previous one first.
         */
        private var loadingDialog: LoadingDialog? = null
        /**
         * Loading defaults to false, so callers must pass true to get a dialog; canTouchCancel
         * matters only then.
         */
        fun <T : Any> loadingTransformer(
            loading: Boolean = false,
            canTouchCancel: Boolean = true
        ): m_2<T, T> {
            return m_2<T, T> { upstream ->
                transform(loading, canTouchCancel, upstream)
            }
        }

        private fun <T : Any> transform(
            loading: Boolean,
            canTouchCancel: Boolean,
            upstream: i_2<T>
        ): l_2<T> {
            return upstream
                .I(bi.a_2.b())
                .N(bi.a_2.b())
                .h { disposable ->
                    showLoading(loading, canTouchCancel, disposable)
                }.I(qh.a_2.a())
                .v(qh.a_2.a())
                .d { hideLoading(loading) }
        }

        private fun showLoading(loading: Boolean, canTouchCancel: Boolean, disposable: b_2) {
            if (!loading) {
                return
            }
            Logger.warn("RxTransformer", "showLoading")

            // If the activity stack has no current activity, no dialog is shown.
            ActivityStackManager.getInstance().currentActivity?.let { context ->
                loadingDialog?.dismissDialog()
                loadingDialog?.setTouchCancelable(canTouchCancel)
                loadingDialog = LoadingDialog(context).apply { showDialog() }
            }

        }

        private fun hideLoading(loading: Boolean) {
            Logger.warn("RxTransformer", "[doFinally]")
            // Without this check, a call made without loading would dismiss a dialog shown by
            // another call.
            if (!loading) {
                return
            }
            Logger.warn("RxTransformer", "hideLoading")
            loadingDialog?.dismissDialog()
        }
    }
}
