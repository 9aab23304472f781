/*
 * Holds the signed-in user and their VIP record in memory as one shared instance, reached through
 * the companion's instance. On construction it loads both from the database. loginUser/refreshUser
 * and updateVip/refreshVip save the new record, replace the in-memory copy, then post it to the
 * UserEvents live data. Every user change goes through storeUserData, which also records in
 * preferences whether the account type is "wechat". The remaining getters (login, guest, VIP,
 * current baby, auth header) are all derived from userInfo and vip.
 */
package account

import android.util.Base64
import app.util6.AppContext
import app.util6.DateUtil
import app.util6.PreferenceStore
import com.alvetro.library.coremodel.db.AppDB
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.SelectBookInfo
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import coroutines.ensureBg
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import services.ServiceRegistry
import services.UserEvents

class AccountCenter private constructor() {
    var userInfo: UserInfoEntity.UserInfoData? = null
        private set
    var vip: VipEntity? = null

    /**
     * May be null; each database call uses ?., so with no database the in-memory state still
     * changes but nothing is saved.
     */
    private val db: AppDB? = AppDB.getDatabase(AppContext.context)

    init {
        // The account kept in the database is the state the app starts in.
        loadUserFromDb()
        loadVipFromDb()
    }

    val babies: List<BabiesEntity.BabyEntity>?
        get() = userInfo?.b

    val currentBaby: BabiesEntity.BabyEntity?
        get() {
            // Returns the first baby whose _id equals curBid, or null when there is no user, no
            // baby list or no match.
            val bid = currentBid
            babies?.forEach { baby ->
                if (baby._id == bid) {
                    return baby
                }
            }
            return null
        }

    val currentBid: String?
        get() = userInfo?.curBid

    /**
     * Changes only the in-memory record; nothing is saved or posted, and with no user it does
     * nothing.
     */
    fun setCurrentBid(bid: String?) {
        userInfo?.curBid = bid
    }

    /**
     * Before each updateVip/refreshVip this takes the previous vip, so lastVip differing from vip
     * marks a change not yet shown.
     */
    var lastVip: VipEntity? = null
        private set

    /** The VIP notice told this record's change: it becomes lastVip, so one change shows once. */
    fun vipNoticeShown() {
        lastVip = vip
    }

    /**
     * This is an age from getAgeByBirth on the parsed bd value, not a date; it is 0 when there is
     * no current baby.
     */
    val currentBabyBirthday: Int
        get() {
            currentBaby?.let {
                return DateUtil.getAgeByBirth(DateUtil.parseUtcDate(it.bd))
            }
            return 0
        }

    val vipStatus: String
        get() = if (this.isVip) "VIP" else "NotVIP"

    val isReadingSigned: Boolean
        get() {
            return userInfo?.readingSigned ?: false
        }


    val isLoggedIn: Boolean
        get() = userInfo != null

    /**
     * Comparing with true makes a null flag count as false, like an absent record.
     */
    val isLifetimeVip: Boolean
        get() = vip != null && vip!!.vip == true && vip!!.isLifetime == true

    val isGuest: Boolean
        get() = userInfo != null && "guest" == userInfo!!.typ

    val isVip: Boolean
        get() = vip != null && vip!!.vip == true

    val token: String?
        get() = userInfo?.tok

    val userId: String?
        get() = userInfo?._id

    val basicAuthHeader: String
        get() {
            // With userId "u1" and token "t9" this is "u1:t9"; NO_WRAP keeps the Base64 on one
            // line, as a header value needs.
            val credentials = "$userId:$token"
            val encoded =
                Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            return "Basic $encoded"
        }

    private fun storeUserData(data: UserInfoEntity.UserInfoData?) {
        val ui = userInfo
        // When both exist, the same userInfo object is kept and clone is called on it, so its
        // reference stays the same; otherwise it is replaced, and null clears it.
        if (ui != null && data != null) {
            ui.clone(data)
        } else {
            userInfo = data
        }
        // Flags are written only while a user remains, so clearing the user leaves them as they
        // were.
        if (userInfo != null) {
            if (userInfo?.typ == "wechat") {
                val editor = PreferenceStore.getPrefs().edit()
                editor.putBoolean("user_type_is_wechat", true)
                editor.putBoolean("device_restriction_login_page", false)
                editor.apply()
            }else{
                val editor = PreferenceStore.getPrefs().edit()
                editor.putBoolean("user_type_is_wechat", false)
                editor.putBoolean("device_restriction_login_page", false)
                editor.apply()
            }
        }
    }

    fun updateUserData(data: UserInfoEntity.UserInfoData?) {
        storeUserData(data)
    }

    fun loginUser(user: UserInfoEntity) {
        db?.userInfoVipDao()?.getLoginCount()
        db?.userInfoVipDao()?.saveUserInfo(user.data)
        storeUserData(user.data)
        // postValue hands the value to observers on the main thread, so this can be called from
        // any thread.
        ServiceRegistry.getServices().get(UserEvents::class.java).userInfoLiveData().postValue(this.userInfo)
    }

    fun updateVip(vip: VipEntity?) {
        db?.userInfoVipDao()?.getLoginType()
        // A null vip is not saved, so the stored row stays while memory becomes null.
        vip?.let { db?.userInfoVipDao()?.saveVip(it) }
        lastVip = this.vip
        this.vip = vip
        ServiceRegistry.getServices().get(UserEvents::class.java).vipLiveData().postValue(this.vip)
    }

    fun refreshUser(user: UserInfoEntity) {
        db?.userInfoVipDao()?.getLoginCount()
        db?.userInfoVipDao()?.saveUserInfo(user.data)
        storeUserData(user.data)
        ServiceRegistry.getServices().get(UserEvents::class.java).userInfoLiveData().postValue(this.userInfo)
    }

    fun refreshVip(vip: VipEntity?) {
        db?.userInfoVipDao()?.getLoginType()
        vip?.let { db?.userInfoVipDao()?.saveVip(it) }
        lastVip = this.vip
        this.vip = vip
        ServiceRegistry.getServices().get(UserEvents::class.java).vipLiveData().postValue(this.vip)
    }

    fun loadUserFromDb() {
        val user = db?.userInfoVipDao()?.getUserInfo()

        if (user != null) {
            // Move the level stored under "default" to the current user's id
            GlobalScope.launch {
                ensureBg()
                val thisLevel = db?.selectBookInfoDao()?.queryByUid("default")?.level
                // No row under "default" means there is nothing to move.
                if (thisLevel == null) return@launch
                val level = thisLevel.toInt()
                // userInfo is read when the coroutine runs, not at launch; with no id it returns
                // before the delete, so the "default" row is kept.
                db?.selectBookInfoDao()
                    ?.update(SelectBookInfo(this@AccountCenter.userInfo?._id
                        ?: return@launch, level))
                db?.selectBookInfoDao()?.deleteByUid("default")
            }
        }

        storeUserData(user)
    }

    fun loadVipFromDb() {
        vip = db?.userInfoVipDao()?.getVip()
    }

    /**
     * Only memory is cleared: no database row is removed, nothing is posted and lastVip is left as
     * it was.
     */
    fun logout() {
        clearUser()
        clearVip()
    }

    fun clearUser() {
        db?.userInfoVipDao()?.getLoginCount()
        storeUserData(null)
    }

    fun clearVip() {
        db?.userInfoVipDao()?.getLoginType()
        vip = null
    }

    companion object {
        /**
         * Created eagerly, so the first access to instance runs init and its database reads.
         */
        private var sharedInstance = AccountCenter()

        @JvmStatic
        val instance: AccountCenter
            get() = sharedInstance
    }
}
