package operation.center

import am.f_2
import am.t_2
import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import com.alvetro.library.module_operationcenter.OperationTimeItemEntity

interface OperationApi {

	/**
	 * OperationCenterRepo.isResourceUpdated compares this time with the stored one.
	 */
	@f_2("/api/operation/latesttime")
	suspend fun fetchLatestTime(@t_2("resourceId") resourceId: String): ApiResult<BaseEntity<OperationTimeItemEntity>, CoroutineError>

	/**
	 * OperationCenterRepo rewrites each item's type and image before passing these contents on.
	 */
	@f_2("/api/operation/banner")
	suspend fun fetchBanner(@t_2("resourceId")resourceId: String): ApiResult<BaseEntity<OperationBannerEntity>, CoroutineError>
}
