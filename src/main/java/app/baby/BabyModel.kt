/*
 * Creates a baby profile through ApiService and hands the returned LevelEntity to the caller's
 * callback. createBaby picks the guest or normal path from AccountCenterProxy.loggingOut. Both
 * paths show a loading dialog on the current activity and run their network and user-refresh calls
 * in sequence on the IO dispatcher. They then return to the main thread to call onSuccess. A
 * failure in those calls, or a null level, ends in a failure toast instead of onSuccess.
 */
package app.baby

import account.AccountCenterProxy
import account.AccountCenterProxyV2
import app.activity.ActivityStackManager
import app.di.ApiService
import app.di.ServiceHub
import app.dialogs.UpdateUserMgr
import app.extensions.showLoadingDialog
import app.util6.ToastUtils
import com.alvetro.library.coremodel.http.data.BabyParamEntity
import com.alvetro.library.coremodel.http.data.LevelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 创建宝贝统一model
 */
object BabyModel {
    /**
     * Creates a baby profile, in guest mode or in normal mode depending on the login mode.
     * @param onSuccess called with the created LevelEntity
     */
    fun createBaby(babyParamEntity: BabyParamEntity, onSuccess: (LevelEntity) -> Unit) {
        // A true loggingOut value sends the request down the guest path, which first creates a
        // guest account.
        val isGuestMode = AccountCenterProxy.loggingOut
        if (isGuestMode) {
            createBabiesInGuestMode(babyParamEntity, onSuccess)
        } else {
            createBabyInNormalMode(babyParamEntity, onSuccess)
        }
    }

    /**
     * 游客模式下创建宝贝：首先创建游客账户，然后为宝贝获取信息。loading弹窗直到中间的流程都走完才关闭
     */
    private fun createBabiesInGuestMode(entity: BabyParamEntity, onSuccess: (LevelEntity) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            // currentActivity may be null; then no dialog is shown, but the creation still runs.
            val loadingDialog = ActivityStackManager.getInstance().currentActivity?.showLoadingDialog()
            loadingDialog.use {
                try {
                    // These calls run one after another; if any throws, the later ones are skipped
                    // and the catch below shows the toast. updateUserV2 still runs when the
                    // returned level is null.
                    val levelEntity = withContext(Dispatchers.IO) {
                        //创建guest
                        requestGuestInfo()
                        //为宝贝获取用户信息
                        val level = requestBabyInfo(entity)
                        //更新当前用户信息
                        UpdateUserMgr.updateUserV2()
                        level
                    }
                    if (levelEntity != null) {
                        //更新设置
                        launch {
                            UpdateUserMgr.updateSetting()
                        }
                        onSuccess.invoke(levelEntity)
                    } else {
                        // Thrown inside the try, so a null level ends in the same toast as a
                        // failed request.
                        throw IllegalStateException("return level is empty")
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast("创建宝贝失败")
                }
            }
        }
    }

    /**
     * 普通模式下创建宝贝：为宝贝获取信息。loading弹窗直到中间的流程都走完才关闭
     */
    private fun createBabyInNormalMode(entity: BabyParamEntity, onSuccess: (LevelEntity) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val loadingDialog = ActivityStackManager.getInstance().currentActivity?.showLoadingDialog()
            loadingDialog.use {
                try {
                    val levelEntity = withContext(Dispatchers.IO) {
                        //为宝贝获取用户信息
                        val level = requestBabyInfo(entity)
                        //更新当前用户信息
                        UpdateUserMgr.updateUserV2()
                        level
                    }
                    if (levelEntity != null) {
                        onSuccess.invoke(levelEntity)
                    } else {
                        throw IllegalStateException("return level is empty")
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast("创建宝贝失败")
                }
            }
        }
    }

    /**
     * 请求创建宝贝，返回接口数据中的等级信息
     */
    private suspend fun requestBabyInfo(entity: BabyParamEntity): LevelEntity? {
        val model = ServiceHub.instance.getService(ApiService::class.java).createBaby(entity)
        // Null when the response has no data; both callers treat that as failure.
        return model.data
    }

    /**
     * 游客账号登录，更新AccountCenterProxyV2数据
     */
    private suspend fun requestGuestInfo() {
        val dataModel = ServiceHub.instance.getService(ApiService::class.java).createGuestUser()
        // A null response makes !! throw, and the caller's catch turns that into the failure toast
        // before any baby request is made.
        AccountCenterProxyV2.onLoginSuccess(dataModel!!)
    }
}
