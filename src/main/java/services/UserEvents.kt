package services

import androidx.lifecycle.MutableLiveData
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity

/**
 * The account's observable state: the current user and VIP, posted by AccountCenter and
 * AccountManager after each change (null after logout).
 */
class UserEvents {
    private val userInfo = MutableLiveData<UserInfoEntity.UserInfoData?>()
    private val vip = MutableLiveData<VipEntity?>()

    fun userInfoLiveData(): MutableLiveData<UserInfoEntity.UserInfoData?> = userInfo

    fun vipLiveData(): MutableLiveData<VipEntity?> = vip
}
