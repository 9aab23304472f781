/*
 * Fetches logistics details for one express id through the ApiService from ServiceHub. It returns
 * the response data when the call is a Success and null for any other result.
 */
package order.repo

import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse

class ExpressDetailRepo {

    suspend fun requestExpressDetail(expressId: String): ExpressDetailResponse? {
        val api = ServiceHub.getInstance().getService(ApiService::class.java)
        return when (val result = api.getLogisticsDetail(expressId)) {
            is ApiResult.Success -> {
                result.body.data
            }
            else -> null
        }
    }
}
