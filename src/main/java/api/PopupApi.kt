package api

import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.http.data.BaseEntity
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The home's complementary-book popup (AnotherBookPopupTask): the parent's answer to the offer of
 * another book for the week.
 */
interface PopupApi {

    @POST("/api/home/anotherbook/confirm")
    suspend fun submitConfirm(@Body body: Map<String, Boolean>): ApiResult<BaseEntity<Any>, CoroutineError>
}
