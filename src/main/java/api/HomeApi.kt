package api

import app.net.ApiResult
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import retrofit2.http.GET

/**
 * The home page's data: the baby's coins and avatar, the weekly plan, the reading stage and the
 * notices that decide the home popups.
 */
interface HomeApi {

    @GET("/api/home")
    suspend fun getHome(): ApiResult<out BaseEntity<HomeEntity>, CoroutineError>
}
