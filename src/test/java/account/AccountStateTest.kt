package account

import android.os.Looper
import app.util6.AppContext
import app.util6.PreferenceStore
import com.alvetro.library.coremodel.db.AppDB
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.SelectBookInfo
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import services.ServiceRegistry
import services.UserEvents

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountStateTest {
    private val center get() = AccountCenter.instance
    private val events get() = ServiceRegistry.getServices()[UserEvents::class.java]

    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
        center.logout()
    }

    /** The event holders are process-wide: deliver what a test posted before the looper is reset. */
    @After
    fun deliverPosts() = shadowOf(Looper.getMainLooper()).idle()

    private fun entity(id: String, typ: String = "mobile", curBid: String? = "b2") = UserInfoEntity().apply {
        data._id = id
        data.tok = "tok-$id"
        data.typ = typ
        data.curBid = curBid
        data.b = listOf("b1", "b2").map { BabiesEntity.BabyEntity().apply { _id = it } }
    }

    @Test
    fun loginStoresTheUserInMemoryDatabaseAndEventsAndLogoutClearsThem() {
        center.loginUser(entity("u1", typ = "wechat"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(center.isLoggedIn)
        assertFalse(center.isGuest)
        assertEquals("b2", center.currentBaby?._id)
        assertEquals("Basic " + android.util.Base64.encodeToString("u1:tok-u1".toByteArray(), android.util.Base64.NO_WRAP), center.basicAuthHeader)
        assertEquals("u1", events.userInfoLiveData().value?._id)
        assertEquals("u1", AppDB.getDatabase(AppContext.context)!!.userInfoVipDao().getUserInfo()?._id)
        assertTrue(PreferenceStore.getPrefs().getBoolean("user_type_is_wechat", false))

        // a second login replaces the stored user; the in-memory object is updated in place
        val held = center.userInfo
        center.loginUser(entity("u2", typ = "guest", curBid = "none"))
        assertSame(held, center.userInfo)
        assertEquals("u2", center.userId)
        assertTrue(center.isGuest)
        assertNull(center.currentBaby)
        assertFalse(PreferenceStore.getPrefs().getBoolean("user_type_is_wechat", true))

        center.logout()
        assertFalse(center.isLoggedIn)
        assertNull(AppDB.getDatabase(AppContext.context)!!.userInfoVipDao().getUserInfo())
        center.loadUserFromDb()
        assertFalse(center.isLoggedIn)
    }

    @Test
    fun vipStateFollowsTheLastVipAndSurvivesAReloadUntilCleared() {
        center.loginUser(entity("u1"))
        assertFalse(center.isVip)
        assertEquals("NotVIP", center.vipStatus)

        center.updateVip(VipEntity().apply { id = "v1"; vip = true })
        assertTrue(center.isVip)
        assertFalse(center.isLifetimeVip)
        center.refreshVip(VipEntity().apply { id = "v2"; vip = true; isLifetime = true })
        assertTrue(center.isLifetimeVip)

        center.vip = null
        center.loadVipFromDb()
        assertEquals("v2", center.vip?.id)

        center.updateVip(null)
        assertFalse(center.isVip)

        center.refreshVip(VipEntity().apply { id = "v3"; vip = true })
        center.clearVip()
        center.loadVipFromDb()
        assertNull(center.vip)
    }

    @Test
    fun accountManagerWritesThroughToTheDatabaseAndLogsOut() = runBlocking {
        val manager = AccountManager.instance
        manager.storeUserInfo(entity("u7"))
        manager.storeVip(VipEntity().apply { id = "v7"; vip = true })
        assertEquals("b2", manager.getCurrentBaby()?._id)
        assertEquals("u7", AppDB.getDatabase(AppContext.context)!!.userInfoVipDao().getUserInfo()?._id)
        assertTrue(center.isVip)

        manager.logOut()
        assertFalse(center.isLoggedIn)
        assertNull(manager.getVip())
        assertNull(AppDB.getDatabase(AppContext.context)!!.userInfoVipDao().getUserInfo())
        assertNull(AppDB.getDatabase(AppContext.context)!!.userInfoVipDao().getVip())
    }
}
