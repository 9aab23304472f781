/*
 * Asks the server to switch the user's reading level, with a loading indicator, showing a toast on
 * both success and failure.
 */
package app.level

import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.log.Logger
import app.util6.ToastUtils
import com.alvetro.library.coremodel.http.data.BaseEntity

object LevelSwitchRepository {

    /**
     * The level is sent as a map under the "level" key.
     */
    fun switchLevel(lv: String, onSuccess: () -> Unit) {
        val params = HashMap<String, String>()
        params["level"] = lv
        ServiceHub.instance.getService(ApiService::class.java)
            .switchLevel(params)
            .compose(RxLoading.loadingTransformer(true))
            .subscribe({ deliverSwitchSuccess(onSuccess, it) }, ::logSwitchError)
    }

    /**
     * The response body is ignored; a success toast is shown before the caller's callback runs.
     */
    private fun deliverSwitchSuccess(onSuccess: () -> Unit, data: BaseEntity<Unit>?) {
        ToastUtils.showToast("切换级别成功")
        onSuccess()
    }

    /**
     * On failure the callback is not invoked, so the caller's state stays unchanged.
     */
    private fun logSwitchError(e: Throwable) {
        ToastUtils.showToast("切换级别失败")
        Logger.error("LevelViewModel", "[switchLevel] e:", e)
    }

}
