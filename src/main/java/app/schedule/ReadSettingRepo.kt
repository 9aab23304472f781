/*
 * Turns a numeric level into a scoring-standard string, sends it as the only request parameter
 * through the ApiService from ServiceHub, and reduces the outcome to a payload-free success or
 * error Result.
 */
package app.schedule

import com.alvetro.library.coremodel.http.data.Result
import app.net.ApiResult
import app.di.ApiService
import app.di.ServiceHub

class ReadSettingRepo {
    /**
     * 保存评分标准设置
     */
    suspend fun saveScoreStandard(level: Int?): Result<Unit> {
        // Null and any value other than 20, 10 or 0 fall back to "general"; for example 15 sends
        // "general".
        val scoreStandard = when (level) {
            20 -> "easy"
            10 -> "general"
            0 -> "strict"
            else -> "general"
        }
        val params = mutableMapOf<String, String>().apply {
            put("scoreStandard", scoreStandard)
        }
        val api = ServiceHub.lazyInstance.getService(ApiService::class.java)
        val apiResult = api.getScheduleStandard(params)
        return if (apiResult is ApiResult.Success) {
            Result.Success(Unit)
        } else {
            Result.Error()
        }
    }
}
