/*
 * Retrofit declaration that fetches the order notice for a position string, wrapped as ApiResult
 * of the entity or a CoroutineError.
 */
package app.order

import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.module_order.OrderNotice
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderNoticeApi {

    @GET("/api/order/notice")
    suspend fun getOrderNotice(
            @Query("pos") pos: String
    ): ApiResult<BaseEntity<OrderNotice>, CoroutineError>

}
