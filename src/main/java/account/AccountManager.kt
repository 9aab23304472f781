/*
 * Keeps the signed-in account in sync across memory, local storage and observers, and reads the
 * current user, babies and VIP data from AccountCenter's in-memory fields. Store and update calls
 * follow the same path: save to the user repository, replace the AccountCenter value, then post
 * the new value to the UserEvents stream so observers refresh. Removal deletes the stored row and
 * clears the in-memory value but posts nothing. All writes are suspend functions and must run
 * inside a coroutine.
 */
package account

import app.util6.AppContext
import com.alvetro.library.coremodel.db.AppDB
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import services.ServiceRegistry
import services.UserEvents

class AccountManager private constructor() {

    /**
     * This is nullable, and each repository call goes through ?., so a missing database skips
     * persistence while memory and observers are still updated.
     */
    private val db = AppDB.getDatabase(AppContext.context)

    companion object {
        @JvmStatic
        val instance = AccountManager()
    }

    fun getBabies(): List<BabiesEntity.BabyEntity>? {
        return getUserInfo()?.b
    }

    fun getCurrentBaby(): BabiesEntity.BabyEntity? {
        val bid = getCurrentBabyId()
        // Returns the first baby whose _id equals curBid, and yields null when there is no user,
        // no baby list or no match.
        getBabies()?.forEach { baby ->
            if (baby._id == bid) {
                return baby
            }
        }
        return null
    }

    fun getCurrentBabyId(): String? {
        return getUserInfo()?.curBid
    }

    fun getUserInfo(): UserInfoEntity.UserInfoData? {
        return AccountCenter.instance.userInfo
    }

    fun getUserId(): String? {
        return getUserInfo()?._id
    }

    fun getVip(): VipEntity? {
        return AccountCenter.instance.vip
    }

    suspend fun logOut() {
        removeUser()
        removeVip()
    }

    suspend fun removeUser() {
        // When no user is held in memory, nothing is deleted from storage either.
        AccountCenter.instance.userInfo?.let { user ->
            db?.userRepository()?.deleteUserInfo(user)
            AccountCenter.instance.updateUserData(null)
        }
    }

    suspend fun removeVip() {
        AccountCenter.instance.vip?.let { vip ->
            db?.userRepository()?.deleteVip(vip)
            AccountCenter.instance.vip = null
        }
    }

    suspend fun storeUserInfo(userInfoEntity: UserInfoEntity) {
        db?.userRepository()?.saveUserInfo(userInfoEntity.data)
        AccountCenter.instance.updateUserData(userInfoEntity.data)
        ServiceRegistry.getServices().get(UserEvents::class.java).userInfoLiveData().postValue(userInfoEntity.data)
    }

    suspend fun storeVip(vipEntity: VipEntity) {
        db?.userRepository()?.saveVip(vipEntity)
        AccountCenter.instance.vip = vipEntity
        ServiceRegistry.getServices().get(UserEvents::class.java).vipLiveData().postValue(vipEntity)
    }

    suspend fun updateUserInfo(userInfoEntity: UserInfoEntity) {
        db?.userRepository()?.saveUserInfo(userInfoEntity.data)
        AccountCenter.instance.updateUserData(userInfoEntity.data)
        ServiceRegistry.getServices().get(UserEvents::class.java).userInfoLiveData().postValue(userInfoEntity.data)
    }

    suspend fun updateVip(vipEntity: VipEntity) {
        db?.userRepository()?.saveVip(vipEntity)
        AccountCenter.instance.vip = vipEntity
        ServiceRegistry.getServices().get(UserEvents::class.java).vipLiveData().postValue(vipEntity)
    }
}
