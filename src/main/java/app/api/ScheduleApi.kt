package app.api

import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.booknavigation.net.entitiy.ChangeSyncModeEntity
import com.alvetro.library.booknavigation.net.entitiy.ScheduleWeeklyEntity
import com.alvetro.library.coremodel.http.data.BaseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The weekly reading plan (books a week, learning mode, current level), as the reading settings
 * read and change it.
 */
interface ScheduleApi {

    @GET("/api/schedules/weekly")
    suspend fun getScheduleWeekly(): ApiResult<out BaseEntity<ScheduleWeeklyEntity>, CoroutineError>

    /**
     * Keys with a null value are left out of the body, so only the given setting changes.
     */
    @PATCH("/api/schedules/weekly")
    suspend fun patchSchedule(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<out BaseEntity<ChangeSyncModeEntity>, CoroutineError>
}
