/*
 * Wraps an Observable so its source runs on the io scheduler while results arrive on the Android
 * main thread, with an optional loading dialog for the life of the subscription. The dialog is
 * shown in doOnSubscribe and dismissed in doFinally. The companion holds only one dialog at a
 * time, so a new loading subscription dismisses the previous dialog before showing its own.
 */
package app.http

import app.activity.ActivityStackManager
import app.log.Logger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.dialog5.LoadingDialog

class RxLoading {
    companion object Transformers {
        private var loadingDialog: LoadingDialog? = null
        fun <T : Any> loadingTransformer(
            loading: Boolean = false,
            canTouchCancel: Boolean = true
        ): ObservableTransformer<T, T> {
            return ObservableTransformer<T, T> { upstream ->
                transform(loading, canTouchCancel, upstream)
            }
        }

        private fun <T : Any> transform(
            loading: Boolean,
            canTouchCancel: Boolean,
            upstream: Observable<T>
        ): ObservableSource<T> {
            // The subscribeOn(io) nearest the source decides where the source runs, while the
            // later subscribeOn(main) makes the doOnSubscribe callback, and so the dialog, run on
            // the UI thread.
            return upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    showLoading(loading, canTouchCancel, disposable)
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading(loading) }
        }

        private fun showLoading(loading: Boolean, canTouchCancel: Boolean, disposable: Disposable) {
            if (!loading) {
                return
            }
            Logger.warn("RxTransformer", "showLoading")

            // With no current activity, no dialog is shown and the held one is left as it was.
            ActivityStackManager.getInstance().currentActivity?.let { context ->
                loadingDialog?.dismissDialog()
                loadingDialog = LoadingDialog(context).apply {
                    setTouchCancelable(canTouchCancel)
                    showDialog()
                }
            }

        }

        private fun hideLoading(loading: Boolean) {
            Logger.warn("RxTransformer", "[doFinally]")
            if (!loading) {
                return
            }
            Logger.warn("RxTransformer", "hideLoading")
            // This dismisses whichever dialog is held now, which after overlapping loads is the
            // most recent one.
            loadingDialog?.dismissDialog()
        }
    }
}
