/*
 * Fetches the splash list from ApiService and passes it to onSuccess.
 */
package app.dialogs

import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.log.Logger
import com.alvetro.library.coremodel.http.data.SplashEntity

object SplashModel {

    fun requestSplash(onSuccess: (ArrayList<SplashEntity.Splash>) -> Unit) {
        val observable = ServiceHub.getInstance().getService(ApiService::class.java).getSplash()
        observable.compose(RxLoading.Transformers.loadingTransformer(false))
            .subscribe( {
                val info = it.data
                // onSuccess runs only when both the response data and its splash list are
                // non-null. Otherwise, and on errors, which are only logged, nothing is called and
                // the saved cache stays as it was.
                if (info != null) {
                    val splash = info.getSplash()
                    if (splash != null) {
                        onSuccess.invoke(splash);
                    }
                }
            }, {
                Logger.warn("SplashModel","[requestSplash] fail e:$it")
            })
    }
}
