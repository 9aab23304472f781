/*
 * Connects login, logout, user-update and VIP events to AccountCenter, the login listeners and the
 * analytics logger. On login it stores the user, tags the logger with the user id, notifies
 * listeners, reports user and baby properties, then starts a background settings update. Logout
 * notifies listeners, logs out of AccountCenter, then clears cached popups, selected preference
 * keys and logger state. User and VIP updates refresh the stored data and report derived values
 * again, such as the baby's age and the days of VIP left.
 */
package account

import app.analytics2.GuaReadingLogger
import app.analytics2.jsonNameOf
import app.dialogs.PopupRepository
import app.dialogs.UpdateUserMgr
import app.extensions.formatToday
import app.util6.DateSpan
import app.util6.DateUtil
import app.util6.PreferenceStore
import com.alvetro.library.coremodel.http.data.LevelEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AccountCenterProxy {

    /**
     * Set back to false at the end of both onLogout and clearLoginData.
     */
    var loggingOut = false

    fun onLogout() {
        // LoginListeners only posts the callbacks to the main looper, so if this runs on the main
        // thread, listeners run after logout and clearing have finished.
        LoginListeners.notifyLoggedOut()
        AccountCenter.instance.logout()
        clearLoginData()
        loggingOut = false
    }

    fun onLoginSuccess(userInfoData: UserInfoEntity) {
        // The user is stored before reportUserInfo reads AccountCenter.instance.currentBaby.
        AccountCenter.instance.loginUser(userInfoData)
        userInfoData.data?.let { data ->
            GuaReadingLogger.instance.setUserId(data._id)
        }

        LoginListeners.notifyLoggedIn()
        reportUserInfo(userInfoData)
        // GlobalScope ties the settings update to no lifecycle, and login returns without waiting
        // for it.
        GlobalScope.launch {
            UpdateUserMgr.updateSetting()
        }
    }

    fun onUserUpdate(userInfoData: UserInfoEntity) {
        // Updates that arrive while logged out are dropped, so nothing is stored or reported.
        if (!AccountCenter.instance.isLoggedIn) return
        AccountCenter.instance.refreshUser(userInfoData)
        reportUserInfo(userInfoData)
    }

    private fun reportUserInfo(entity: UserInfoEntity) {
        // Nothing is reported when the entity has no data; property 6 is the size of b, not its
        // contents.
        entity.data?.let {
            val logger = GuaReadingLogger.instance

            logger.setStringProperty(jsonNameOf(1), it.typ)
            logger.setStringProperty(jsonNameOf(2), it.cts)
            logger.setStringProperty(jsonNameOf(3), it._id)
            logger.setStringProperty(jsonNameOf(5), it.guaid)
            logger.setIntProperty(jsonNameOf(6), it.b.size)
            logger.setStringProperty(jsonNameOf(9), it.mobile)

            AccountCenter.instance.currentBaby?.let { baby ->
                logger.setStringProperty(jsonNameOf(12), baby._id)

                logger.setStringProperty(jsonNameOf(13), DateUtil.formatUtcDate(baby.bd))

                // The first two difference parts are joined with a dot, e.g. [3, 5, …] gives
                // "3.5"; a null result gives "0.0", and a one-element list gives "3.null" because
                // getOrNull returns null and the template prints it.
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

    fun clearLoginData() {
        PopupRepository.clearCachedPopups()
        // Only these keys are removed, so other preferences survive logout; apply() writes
        // asynchronously.
        PreferenceStore.getPrefs().edit().run {
            remove("daily_hands")
            remove("home_popup")
            remove("is_enter_lesson")
            remove("show_home_time")
            remove("enter_purchase_enter")
            remove("scoring_standard")
            remove("prefs_key_seven_reading_date")
            remove("prefs_key_operating_top_icon_red_dot")
            apply()
        }
        GuaReadingLogger.instance.clear()
        loggingOut = false
    }


    /**
     * A null entity reports nothing, and a missing id is reported as "NA".
     */
    fun reportLevel(entity: LevelEntity?) {
        if (entity != null) {
            val logger = GuaReadingLogger.instance
            logger.setStringProperty(jsonNameOf(15), entity.id ?: "NA")
            logger.setStringProperty(jsonNameOf(17), entity.recommendLevel)
        }
    }

    fun onVipUpdate(vip: VipEntity) {
        // The first VIP info goes through updateVip, and later ones go through refreshVip.
        if (AccountCenter.instance.vip == null) {
            AccountCenter.instance.updateVip(vip)
        } else {
            AccountCenter.instance.refreshVip(vip)
        }

        if (vip.vip) {
            // Milliseconds to expiry are divided by 86,400,000 and rounded up: 1.2 days left gives
            // 2, 0.5 gives 1, and 1.5 days past expiry gives -1.
            val diff = DateUtil.parseUtcDate(vip.expires).time - Date().time
            val days = kotlin.math.ceil(diff / 86400000.toDouble()).toInt()
            GuaReadingLogger.instance.setIntProperty(
                jsonNameOf(16),
                days
            )
        }
    }
}
