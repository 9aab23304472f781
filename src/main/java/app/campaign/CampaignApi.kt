/*
 * Declares Retrofit suspend endpoints for an album lookup and for campaign sign-in and daily
 * check-in. Each call's result type pairs a BaseEntity-wrapped body with CoroutineError, so
 * callers branch on the ApiResult rather than on the raw response.
 */
package app.campaign

import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.http.data.AlbumEntity
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.CheckinEntity
import com.alvetro.library.sign.bean.req.SignReq
import com.alvetro.library.sign.bean.resp.CheckInInfo
import com.alvetro.library.sign.bean.resp.SignInCampaignResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CampaignApi {
    @GET("/api/books/album")
    suspend fun getAlbum(@Query("albumId") albumId: String): ApiResult<BaseEntity<AlbumEntity>, CoroutineError>

    /**
     * Shares its path with getSignInCampaign, and the HTTP method tells them apart: this POST
     * sends the serialized SignReq, and the Any payload means the response data is not read into a
     * specific type.
     */
    @POST("/api/campaign/sign")
    suspend fun signIn(@Body req: SignReq): ApiResult<BaseEntity<Any>, CoroutineError>

    @GET("/api/campaign/daily/attendance/campaigns")
    suspend fun getCheckInCampaigns(): ApiResult<BaseEntity<ArrayList<CheckInInfo>>, CoroutineError>

    @GET("/api/campaign/sign")
    suspend fun getSignInCampaign(): ApiResult<BaseEntity<SignInCampaignResp>, CoroutineError>

    /** The baby's daily check-in (DailyCheckFragment). */
    @GET("/api/campaign/daily/attendance")
    suspend fun getCheckin(): ApiResult<BaseEntity<CheckinEntity>, CoroutineError>
}
