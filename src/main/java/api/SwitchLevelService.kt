package api

import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.booknavigation.net.entitiy.SwitchLevelResp
import com.alvetro.library.coremodel.http.data.BaseEntity
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The home's level-upgrade popup (JlglLevelUpgradeDialogTask): confirm switches to the offered
 * level, a decline keeps the current one; the answer carries the toast to show.
 */
interface SwitchLevelService {

    @POST("/api/levels/upgrade")
    suspend fun switchLevel(@Body body: Map<String, Boolean>): ApiResult<BaseEntity<SwitchLevelResp>, CoroutineError>
}
