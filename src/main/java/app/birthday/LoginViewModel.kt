/*
 * Runs token login for a user, but only once the agreement checkbox has been accepted, and exposes
 * each outcome through observable fields. requestLogin either raises agreementAlert or
 * authenticates on the IO dispatcher. On success it records the account, starts a settings update,
 * fetches VIP data and then posts userInfo. Any other auth result goes to loginResult.
 */
package app.birthday

import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ApiService
import app.di.ServiceHub
import app.dialogs.UpdateUserMgr
import app.livedata.BooleanLiveData
import app.net.ApiResult
import account.AccountCenterProxyV2
import com.alvetro.library.coremodel.http.data.LoginParamEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.util.RequestBodyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {

    val userInfo = BooleanLiveData<UserInfoEntity?>(null)
    val loginResult = BooleanLiveData<ApiResult<Any, Any>>()
    val loading = BooleanLiveData(false)
    /**
     * Read-only view of the flag written by onAgreeChanged.
     */
    val isAgreed get() = agreed
    val agreementAlert = BooleanLiveData<Boolean>()

    private var agreed = false

    fun showLoading() {
        loading.value = true
    }

    /**
     * Shaped like a checked-change listener so a layout can bind it directly; the button argument
     * is not used.
     */
    fun onAgreeChanged(view: CompoundButton, isChecked: Boolean) {
        agreed = isChecked
    }

    fun requestLogin(uid: String, token: String) {
        // The alert uses .value rather than postValue, so this path must be called on the main
        // thread.
        if (!agreed) {
            agreementAlert.value = true
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val params = LoginParamEntity("token", uid, token)
                val api = ServiceHub.getLazyInstance().getService(ApiService::class.java)
                val reqParams = RequestBodyHelper.toRequestBody(params)
                when (val rs = api.authUserCoroutine(reqParams)) {
                    is ApiResult.Success -> {
                        val authBody = rs.body
                        AccountCenterProxyV2.onLoginSuccess(authBody)
                        // Runs alongside the VIP request. As a child of the withContext scope, it
                        // keeps the coroutine from finishing until the update completes, though
                        // userInfo can be posted before it does.
                        async {
                            UpdateUserMgr.updateSetting()
                        }
                        val vipApi = ServiceHub.getLazyInstance().getService(ApiService::class.java)
                        // A failed VIP request is ignored, and login still succeeds.
                        when (val vipRs = vipApi.getVipCoroutine()) {
                            is ApiResult.Success -> {
                                val vipBody = vipRs.body
                                vipBody.data?.let {
                                    AccountCenterProxyV2.onGetVip(it)
                                }
                            }
                            else -> {}
                        }
                        // postValue is used because this runs on an IO thread.
                        userInfo.postValue(authBody)
                    }
                    else -> {
                        loginResult.postValue(rs)
                    }
                }
            }
        }
    }
}
