package app.repository

import app.campaign.CampaignApi
import app.di.ServiceHub
import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.http.data.AlbumEntity
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.sign.bean.req.SignReq
import com.alvetro.library.sign.bean.resp.CheckInInfo
import com.alvetro.library.sign.bean.resp.SignInCampaignResp

/**
 * Reading challenges and campaigns over CampaignApi: the user's check-in campaigns, the free
 * album of a challenge, the sign-in campaign and a sign-in for a campaign.
 */
object ReadingChallengeRepository {

    private fun api(): CampaignApi = ServiceHub.getInstance().getService(CampaignApi::class.java)

    suspend fun getUserCampaigns(): ApiResult<BaseEntity<ArrayList<CheckInInfo>>, CoroutineError> =
        api().getCheckInCampaigns()

    /** The album, or null when the id is missing or the request fails. */
    suspend fun getFreeAlbum(albumId: String?): AlbumEntity? {
        if (albumId == null) return null
        val result = api().getAlbum(albumId)
        return if (result is ApiResult.Success) result.body.data else null
    }

    /** The sign-in campaign, or null when the request fails. */
    suspend fun getSignInCampaign(): SignInCampaignResp? {
        val result = api().getSignInCampaign()
        return if (result is ApiResult.Success) result.body.data else null
    }

    suspend fun syncChallenge(meta: String?) {
        api().signIn(SignReq(meta))
    }
}
