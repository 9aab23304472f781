/*
 * Declares the Retrofit suspend endpoints for operation resources, each queried by resourceId. The
 * latesttime call supports OperationCenterRepo's update check, and the banner call supplies banner
 * contents. Results come back as ApiResult, either a BaseEntity body or a CoroutineError.
 */
package operation.center

import retrofit2.http.GET
import retrofit2.http.Query
import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import com.alvetro.library.module_operationcenter.OperationTimeItemEntity

interface OperationApi {

	@GET("/api/operation/latesttime")
	suspend fun fetchLatestTime(@Query("resourceId") resourceId: String): ApiResult<BaseEntity<OperationTimeItemEntity>, CoroutineError>

	@GET("/api/operation/banner")
	suspend fun fetchBanner(@Query("resourceId")resourceId: String): ApiResult<BaseEntity<OperationBannerEntity>, CoroutineError>
}
