/*
 * Fetches one level's detail through ApiService without a blocking loading indicator and hands the
 * payload to a callback. Errors are only logged, so the callback never runs on failure.
 */
package app.level

import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.log.Logger
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.LevelDetailEntity

object LevelDetailRepository {

    fun loadDetail(level: String, onSuccess: (LevelDetailEntity) -> Unit) {
        ServiceHub.instance.getService(ApiService::class.java)
            .getLevelDetail(level)
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({ deliverData(onSuccess, it) }, ::logError)
    }

    /**
     * Assumes a non-null data field; a null payload throws NullPointerException inside the
     * subscriber.
     */
    private fun deliverData(onSuccess: (LevelDetailEntity) -> Unit, data: BaseEntity<LevelDetailEntity>) {
        onSuccess(data.data!!)
    }

    private fun logError(e: Throwable) {
        Logger.error("LevelDetailViewModel", "error:", e)
    }
}
