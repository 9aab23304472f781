package com.alvetro.library.studyachievement.viewmodel

import androidx.lifecycle.viewModelScope
import app.campaign.CampaignApi
import app.di.ServiceHub
import app.net.ApiResult
import com.alvetro.library.coremodel.http.data.CheckinEntity
import kotlinx.coroutines.launch
import study.achievement.AchievementViewModel

/**
 * The daily check-in page's model: asks the server for the baby's check-in.
 */
class DailyCheckViewModel : AchievementViewModel() {

    /** success gets the check-in; error gets the failure, or null when the answer held none. */
    fun requestCheckin(success: (CheckinEntity) -> Unit, error: (Throwable?) -> Unit) {
        viewModelScope.launch {
            val result = ServiceHub.getInstance().getService(CampaignApi::class.java).getCheckin()
            val checkin = (result as? ApiResult.Success)?.body?.data
            if (checkin != null) success(checkin) else error((result as? ApiResult.NetworkError)?.error ?: (result as? ApiResult.UnknowError)?.error)
        }
    }
}
