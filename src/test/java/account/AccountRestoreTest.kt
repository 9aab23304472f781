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

/**
 * The restore at start, in a class (and so a JVM) of its own: AccountCenter and AppDB are
 * process-wide and hold the database of the first application they saw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountRestoreTest {
    private val center get() = AccountCenter.instance

    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
        center.logout()
    }

    private fun entity(id: String, typ: String = "mobile", curBid: String? = "b2") = UserInfoEntity().apply {
        data._id = id
        data.tok = "tok-$id"
        data.typ = typ
        data.curBid = curBid
        data.b = listOf("b1", "b2").map { BabiesEntity.BabyEntity().apply { _id = it } }
    }

    @Test
    fun storedAccountIsRestoredAndTheLevelChosenBeforeLoginMovesToTheUser() {
        val db = AppDB.getDatabase(AppContext.context)!!
        runBlocking { db.selectBookInfoDao().update(SelectBookInfo("default", 4)) }
        center.loginUser(entity("u5"))
        center.updateVip(VipEntity().apply { id = "v5"; vip = true })
        // what a new start holds before it reads the database; the user stays in memory: the move
        // runs in the background and reads the in-memory user, which loadUserFromDb stores only
        // after starting it (a move that sees no user keeps the "default" row)
        center.vip = null

        val failures = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        center.loadUserFromDb()
        center.loadVipFromDb()
        assertEquals("u5", center.userId)
        assertTrue(center.isVip)

        // the move runs in the background: wait until the "default" row is gone
        for (i in 0 until 40) {
            Thread.sleep(250)
            if (runBlocking { db.selectBookInfoDao().queryByUid("default") } == null) break
        }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        assertNull(failures.toString(), runBlocking { db.selectBookInfoDao().queryByUid("default") })
        assertEquals(4, runBlocking { db.selectBookInfoDao().queryByUid("u5") }?.level)
    }
}
