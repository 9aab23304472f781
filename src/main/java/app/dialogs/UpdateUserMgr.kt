/*
 * Fetches user-related data from ApiService and pushes the results into account state and
 * preferences. getUser uses an Rx callback chain. The suspend functions return Result.Success or
 * Result.Error depending on whether the call came back as ApiResult.Success. After a user refresh,
 * both getUser and updateUserV2 update the account proxy first and then post UserUpdateEvent on
 * RxBus, so subscribers see the new user.
 */
package app.dialogs

import android.annotation.SuppressLint
import account.AccountCenter
import account.AccountCenterProxy
import account.AccountCenterProxyV2
import app.di.ApiService
import app.di.ServiceHub
import app.event.UserUpdateEvent
import app.http.RxLoading
import app.log.Logger
import app.net.ApiResult.Success as ApiSuccessResponse
import app.util6.PreferenceStore
import app.util6.ToastUtils
import com.alvetro.library.coremodel.http.data.BabyLevelEntity
import com.alvetro.library.coremodel.http.data.GmkInfoEntity
import com.alvetro.library.coremodel.http.data.LevelEntity
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.util.RequestBodyHelper
import com.kingja.rxbus2.RxBus
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新和获取用户信息
 */
object UpdateUserMgr {
    /**
     * 获取用户信息
     */
    @SuppressLint("CheckResult")
    fun getUser(
        loadCallback: ((user: UserInfoEntity) -> Unit)? = null,
        failedCallback: (() -> Unit)? = null,
        loading: Boolean = false
    ) {
        val observable = ServiceHub.getInstance().getService(ApiService::class.java).getUserInfo()
        // subscribeOn(Schedulers.io()) moves the request off the caller's thread. On success the
        // account proxy is updated before loadCallback runs and before the event is posted; on
        // failure only a log and a toast follow.
        observable.compose(RxLoading.loadingTransformer(loading))
            .subscribeOn(Schedulers.io())
            .subscribe({
                //刷新指定用户
                AccountCenterProxy.onUserUpdate(it)

                //外部回调
                loadCallback?.invoke(it)
                //处理回调
                RxBus.getDefault().post(UserUpdateEvent(this))

            }, {
                Logger.error("UpdateUserMgr", "[getUser]:", it)
                ToastUtils.showToast("获取用户信息失败")
            })
    }


    suspend fun getRecommendLevel(reqEntity: BabyLevelEntity?): Result<LevelEntity?> {
        val reqBody = RequestBodyHelper.toRequestBody(reqEntity)
        val dataResult = ServiceHub.getInstance().getService(ApiService::class.java)
            .postBabyGuide(reqBody)
        // Success requires an ApiResult.Success with non-null data. The user is then refreshed
        // with updateUserV2, and any exception from it turns the result into Result.Error.
        if (dataResult is ApiSuccessResponse) {
            val response = dataResult.body.data
            return response?.let {
                try {
                    updateUserV2()
                    Result.Success(response);
                } catch (e: Exception) {
                    Result.Error()
                }
            } ?: Result.Error();
        }
        return Result.Error()
    }

    suspend fun getGmkInfo(): Result<GmkInfoEntity?> {
        val dataResult = ServiceHub.getInstance().getService(ApiService::class.java)
            .hasGmk()
        if (dataResult is ApiSuccessResponse) {
            val info = dataResult.body.data
            return info?.let {
                Result.Success(it)
            } ?: Result.Error()
        }
        return Result.Error()
    }

    /**
     * 切换baby
     */
    suspend fun switchBaby(babyId: String?): Result<Unit?> {
        val map = mutableMapOf<String, Any?>()
        // A null babyId is still put under "bid". Success is judged only by the response type, not
        // by its body.
        map["bid"] = babyId
        val data = ServiceHub.getInstance().getService(ApiService::class.java)
            .switchBaby(map as Map<String, Any>)
        if (data is ApiSuccessResponse) {
            return Result.Success(Unit)
        } else {
            return Result.Error()
        }
    }

    /*
    拉取评分标准并保存到本地
    * */
    suspend fun updateSetting() {
        val isReadingSigned = AccountCenter.instance.isReadingSigned
        // Settings are fetched only when isReadingSigned is true.
        if (!isReadingSigned) {
            return;
        }
        val dataResult = withContext(Dispatchers.IO) {
            ServiceHub.getInstance().getService(ApiService::class.java)
                .getUserSettings()
        }

        if (dataResult is ApiSuccessResponse) {
            dataResult?.let {
                val settings = it.body.data
                val scoreStandard = settings?.scoreStandard
                if (scoreStandard != null) {
                    var score = 10;
                    // Maps the standard to a stored score: "strict" gives 0, "easy" gives 20 and
                    // any other non-null value gives 10. A null standard leaves the saved
                    // preference untouched.
                    when (scoreStandard) {
                        "strict" -> score = 0;
                        "easy" -> score = 20;
                    }
                    val editor = PreferenceStore.getPrefs().edit()
                    editor.putInt("scoring_standard", score)
                    editor.apply()
                }


            }
        }
    }


    suspend fun updateUserV2(): UserInfoEntity? {
        val user = ServiceHub.getInstance().getService(ApiService::class.java)
            .fetchUserInfo()
        // The !! throws NullPointerException if fetchUserInfo returns null, and that exception
        // reaches the caller; getRecommendLevel catches it.
        AccountCenterProxyV2.onUpdateUser(user!!)
        RxBus.getDefault().post(UserUpdateEvent(this))
        return user;
    }
}
