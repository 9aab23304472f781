/*
 * Declares suspend storage operations for the user profile and VIP record that subclasses must
 * provide.
 */
package app.dao

import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity

abstract class UserRepository() {

    abstract suspend fun deleteUserInfo()
    abstract suspend fun deleteVip()
    abstract suspend fun deleteUserInfo(userInfo: UserInfoEntity.UserInfoData)
    abstract suspend fun deleteVip(vip: VipEntity)

    abstract suspend fun updateUserInfo(userInfo: UserInfoEntity.UserInfoData)
    abstract suspend fun updateVip(vip: VipEntity)

    abstract suspend fun insertUserInfo(userInfo: UserInfoEntity.UserInfoData)
    abstract suspend fun insertVip(vip: VipEntity)

    /**
     * Calls the argument-free delete before inserting, so saving goes through both abstract steps
     * in that order; subclasses may override it.
     */
    open suspend fun saveUserInfo(userInfo: UserInfoEntity.UserInfoData) {
        deleteUserInfo()
        insertUserInfo(userInfo)
    }

    open suspend fun saveVip(vip: VipEntity) {
        deleteVip()
        insertVip(vip)
    }
}
