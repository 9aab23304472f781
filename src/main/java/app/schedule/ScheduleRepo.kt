/*
 * Turns responses from services obtained through ServiceHub into Result values for callers.
 * getScheduleDialog succeeds only when the call succeeds and the body carries non-null data.
 * patchSchedule succeeds only when the body code is 0, and on an ApiError keeps the server message
 * and code. Every other outcome becomes a bare Result.Error.
 */
package app.schedule

import com.alvetro.library.booknavigation.net.entitiy.ChangeSyncModeEntity
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.ScheduleDialogEntity
import app.api.ScheduleApi
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult

class ScheduleRepo {

    /**
     * 排期弹框获取排期信息
     */
    suspend fun getScheduleDialog(): Result<ScheduleDialogEntity> {

        val response = ServiceHub.lazyInstance
            .getService(ApiService::class.java)
            .getScheduleDialog()

        return when (response) {
            is ApiResult.Success -> {

                val result = response.body.data
                // A successful call whose body has null data is still reported as an error.
                if (result != null)
                    Result.Success(result)
                else
                    Result.Error()

            }
            else -> {
                Result.Error()
            }
        }
    }

    /**
     * 更新排期设置
     */
    suspend fun patchSchedule(nSet: Int?, mode: String?): Result<ChangeSyncModeEntity?> {

        // Both keys are always sent, even when their values are null.
        val requestMap: MutableMap<String, Any?> = mutableMapOf()
        requestMap["nSet"] = nSet
        requestMap["mode"] = mode

        val response = ServiceHub.lazyInstance
            .getService(ScheduleApi::class.java)
            .patchSchedule(requestMap)

        return when (response) {
            is ApiResult.Success -> {

                val body = response.body
                val code = body.code

                // For example, code 0 gives Success even if data is null, while code 5 or a
                // missing code gives an Error with no message.
                if (code == null || code != 0) {
                    Result.Error()
                } else {
                    Result.Success(body.data)
                }
            }
            is ApiResult.ApiError -> {
                Result.Error(Exception(response.body.msg), response.body.code)
            }
            else -> {
                Result.Error()
            }

        }
    }
}
