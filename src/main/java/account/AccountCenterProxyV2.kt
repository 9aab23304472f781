/*
 * Handles login, logout, user-update and VIP events as suspend functions backed by AccountManager.
 * Login stores the user, sets the logger's user id, notifies LoginListeners and reports user and
 * baby properties. Logout notifies listeners, logs out through AccountManager, then reuses
 * AccountCenterProxy.clearLoginData. VIP events store or update the VIP record and report a day
 * count taken from date strings.
 */
package account

import app.analytics2.GuaReadingLogger
import app.analytics2.jsonNameOf
import app.extensions.formatToday
import app.util6.DateSpan
import app.util6.DateUtil
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import java.util.Date

object AccountCenterProxyV2 {

    /**
     * Reports the same properties as AccountCenterProxy.reportUserInfo, but gets the baby from
     * AccountManager.getCurrentBaby().
     */
    private fun reportUserInfo(entity: UserInfoEntity) {
        entity.data?.let {
            val logger = GuaReadingLogger.instance

            logger.setStringProperty(jsonNameOf(1), it.typ)
            logger.setStringProperty(jsonNameOf(2), it.cts)
            logger.setStringProperty(jsonNameOf(3), it._id)
            logger.setStringProperty(jsonNameOf(5), it.guaid)
            logger.setIntProperty(jsonNameOf(6), it.b.size)
            logger.setStringProperty(jsonNameOf(9), it.mobile)

            AccountManager.instance.getCurrentBaby()?.let { baby ->
                logger.setStringProperty(jsonNameOf(12), baby._id)

                logger.setStringProperty(jsonNameOf(13), DateUtil.formatUtcDate(baby.bd))

                val parts = DateSpan.getDateDiffParts(DateUtil.formatUtcDate(baby.bd), Date().formatToday())
                val age = if (parts == null) {
                    "0.0"
                } else {
                    "${parts.getOrNull(0)}.${parts.getOrNull(1)}"
                }
                logger.setStringProperty(jsonNameOf(14), age)
            }
        }

    }

    suspend fun onLoginOut() {
        LoginListeners.notifyLoggedOut()
        AccountManager.instance.logOut()

        // clearLoginData also resets AccountCenterProxy.loggingOut.
        AccountCenterProxy.clearLoginData()
    }

    suspend fun onLoginSuccess(userInfoData: UserInfoEntity) {
        AccountManager.instance.storeUserInfo(userInfoData)
        userInfoData.data?.let { data ->
            GuaReadingLogger.instance.setUserId(data._id)
        }
        LoginListeners.notifyLoggedIn()
        // No settings update is launched here, unlike AccountCenterProxy.onLoginSuccess.
        reportUserInfo(userInfoData)

    }

    suspend fun onUpdateUser(userInfoData: UserInfoEntity) {
        // Login state is read from AccountCenter.instance; when logged out, the update is dropped.
        if (!AccountCenter.instance.isLoggedIn) return
        AccountManager.instance.updateUserInfo(userInfoData)
        this.reportUserInfo(userInfoData)

    }

    suspend fun onGetVip(vip : VipEntity) {
            // The first VIP record is stored, and later ones are updated.
            if (AccountManager.instance.getVip() == null) {
                AccountManager.instance.storeVip(vip)
            } else {
                AccountManager.instance.updateVip(vip)
            }

            if (vip.vip) {
                // The day count comes from getDiffBetweenStrings between today's formatted date
                // and expires with unit "dd", not from the rounded-up millisecond division in
                // AccountCenterProxy.onVipUpdate.
                val diff = DateUtil.getDiffBetweenStrings(DateUtil.formatDate(Date(), "date"), vip.expires, "dd")
                GuaReadingLogger.instance.setIntProperty(
                    jsonNameOf(16),
                    diff
                )
            }
    }
}
