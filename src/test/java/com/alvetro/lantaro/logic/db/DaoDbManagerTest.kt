/*
 * Exercises DaoDbManager, the shared store returned by getInstance, against a plain Application.
 * The data covered is users with their babies and groups, task records, picture-book and
 * native-game records with detail rows, and splash records. Because every test gets the same
 * instance, setUp wipes each group of tables first, so no test sees rows left by another.
 * AppContext.context is assigned before the store is fetched.
 */
package com.alvetro.lantaro.logic.db

import app.util6.AppContext
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameDetail
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameRecord
import com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecord
import com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDetail
import com.alvetro.lantaro.logic.db.daometa.BabyTblTaskRecord
import com.alvetro.lantaro.logic.db.daometa.SplashRecord
import com.alvetro.lantaro.logic.network.json.GroupInfoTemplate
import com.alvetro.lantaro.logic.network.json.HomeTemplate
import com.alvetro.lantaro.logic.network.json.UserInfoTemplate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaoDbManagerTest {
    private lateinit var store: DaoDbManager

    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
        store = DaoDbManager.getInstance()
        store.clearUserInfoWhenLogout()
        store.deleteAllTblRecord()
        store.deleteAllPicBookRecord()
        store.deleteAllNativeGameRecord()
        store.deleteAllSplashRecord()
    }

    /**
     * Builds a user whose token and single group id are derived from uid ("tok-u1", "g-u1"). It
     * adds one BabyInfoData per id, with the nick "n" plus that id, so a test can tell whose rows
     * came back.
     */
    private fun template(uid: String, vararg babies: String) = UserInfoTemplate().apply {
        data = UserInfoTemplate.UserData()
        data._id = uid
        data.tok = "tok-$uid"
        data.tag = arrayListOf("a", "b")
        data.b = ArrayList(babies.map { UserInfoTemplate.BabyInfoData(it, "n$it", "2019-01-01", "p", "ava") })
        data.groups = arrayListOf(GroupInfoTemplate.GroupData().apply { _id = "g-$uid"; title = "G" })
    }

    @Test
    fun storedUserComesBackFromTheDatabaseAndLogoutClearsIt() {
        store.storeUserInfo(template("u1", "b1"))
        // Storing a second user replaces the first: the load below returns u2 with its two babies,
        // and u1 is gone.
        store.storeUserInfo(template("u2", "b2", "b3"))

        val loaded = UserInfoTemplate.loadFromDb()!!
        assertEquals("u2", loaded.data._id)
        assertEquals("tok-u2", loaded.data.tok)
        assertEquals(listOf("a", "b"), loaded.data.tag)
        assertEquals(listOf("b2", "b3"), loaded.data.b.map { it._id })
        assertEquals(listOf("g-u2"), loaded.data.groups.map { it._id })
        // An empty list for u1 shows that storing u2 removed u1's rows instead of keeping both
        // users.
        assertEquals(emptyList<Any>(), store.readBabyInfosFromDb("u1"))

        // A template whose data was never set must throw IllegalArgumentException and leave the
        // stored user as it was, which the next read checks.
        try {
            store.storeUserInfo(UserInfoTemplate())
            fail("a template without data must be rejected")
        } catch (expected: IllegalArgumentException) {
        }
        assertEquals("u2", store.readUserInfoFromDb()?.getUID())

        store.clearUserInfoWhenLogout()
        assertNull(UserInfoTemplate.loadFromDb())
        // Logout clears the user's groups as well as the user row.
        assertEquals(emptyList<Any>(), store.readGroupInfoFromDb("u2"))
    }

    @Test
    fun taskRecordsAreOneRowPerBabyLessonAndKey() {
        // Two writes with the same baby, lesson and key leave one row holding the later value "2".
        // A different lesson or baby gives separate rows, holding "3" and "4".
        store.updateTblRecord(BabyTblTaskRecord(null, "b1", "L1", "k", "1"))
        store.updateTblRecord(BabyTblTaskRecord(null, "b1", "L1", "k", "2"))
        store.updateTblRecord(BabyTblTaskRecord(null, "b1", "L2", "k", "3"))
        store.updateTblRecord(BabyTblTaskRecord(null, "b2", "L1", "k", "4"))

        assertEquals("2", store.queryTblTaskRecord("b1", "L1", "k")?.value)
        assertNull(store.queryTblTaskRecord("b1", "L1", "other"))

        // Only the rows of b1 in L1 are removed; b1/L2 and b2/L1 keep their values.
        store.deleteTblRecord("b1", "L1")
        assertNull(store.queryTblTaskRecord("b1", "L1", "k"))
        assertEquals("3", store.queryTblTaskRecord("b1", "L2", "k")?.value)
        assertEquals("4", store.queryTblTaskRecord("b2", "L1", "k")?.value)
    }

    @Test
    fun pictureBookRecordsOfAUserAndSubLessonComeKeyedByUnitWithTheirDetails() {
        // The user appears only as the record id's prefix. The query for u1 and S1 must return
        // unit1 and unit2 and leave out u1_r3 (sub-lesson S2) and u2_r4 (another user).
        store.updatePicBookRead(BabyPicBookRecord("u1_r1", "S1", "unit1", "L", 80, null, null, 80, null))
        store.updatePicBookRead(BabyPicBookRecord("u1_r2", "S1", "unit2", "L", 60, null, null, 60, null))
        store.updatePicBookRead(BabyPicBookRecord("u1_r3", "S2", "unit3", "L", 60, null, null, 60, null))
        store.updatePicBookRead(BabyPicBookRecord("u2_r4", "S1", "unit4", "L", 60, null, null, 60, null))
        // Each detail's last argument names its record. Both go to u1_r1, so unit2 ends up with no
        // details.
        store.updatePicBookRecordDetail(listOf(
            BabyPicBookRecordDetail("d1", "a", 90, "u1_r1"),
            BabyPicBookRecordDetail("d2", "b", 70, "u1_r1")))

        val read = store.queryPicBookRead("u1", "S1")!!
        assertEquals(setOf("unit1", "unit2"), read.keys)
        assertEquals(listOf("d1", "d2"), read["unit1"]!!.getDETAILS().map { it.getID() })
        assertTrue(read["unit2"]!!.getDETAILS().isEmpty())
        // A user with no records gives null, not an empty map.
        assertNull(store.queryPicBookRead("u3", "S1"))
    }

    @Test
    fun nativeGameRecordsComeNewestSectionFirstAndDetailDeletesKeepTheRecords() {
        // Records are inserted with section values "1", "3", "2" out of order. The query must
        // return them as 3, 2, 1 and leave out u1_d, which belongs to section T.
        store.updateNativeGameRecord(BabyNativeGameRecord("u1_a", "1", "S", "L", 1, null, null, 1, null, null))
        store.updateNativeGameRecord(BabyNativeGameRecord("u1_b", "3", "S", "L", 1, null, null, 1, null, null))
        store.updateNativeGameRecord(BabyNativeGameRecord("u1_c", "2", "S", "L", 1, null, null, 1, null, null))
        store.updateNativeGameRecord(BabyNativeGameRecord("u1_d", "9", "T", "L", 1, null, null, 1, null, null))
        store.updateNativeGameDetail(listOf(BabyNativeGameDetail("x", "c", 5, "u1_b"), BabyNativeGameDetail("y", "c", 6, "u1_b")))

        val records = store.getNativeGameRecord("u1", "S")
        assertEquals(listOf("u1_b", "u1_c", "u1_a"), records.map { it.getRECORD_ID() })
        assertEquals(listOf("x", "y"), records[0].getDETAILS().map { it.getID() })

        // Deleting detail x leaves all three records in place. The record already loaded still
        // holds both details until resetDETAILS; after that, getDETAILS returns only y.
        store.deleteNativeGameRecordDetail(listOf("x"))
        assertEquals(3, store.getNativeGameRecord("u1", "S").size)
        records[0].resetDETAILS()
        assertEquals(listOf("y"), records[0].getDETAILS().map { it.getID() })
    }

    @Test
    fun splashRecordsNotInTheCurrentListAreDropped() {
        store.updateSplashRecordShow(SplashRecord("s1", 1, false))
        store.updateSplashRecordShow(SplashRecord("s2", 2, false))
        store.updateSplashRecordClick(SplashRecord("s2", 2, true))
        // Only s2 is in the current list, so s1 is dropped, and s2 keeps the clicked flag set by
        // the click update.
        store.deleteSplashRecordNotIn(listOf(HomeTemplate.DataBean.Splash().apply { _id = "s2" }))

        assertNull(store.querySplashRecord("s1"))
        assertEquals(true, store.querySplashRecord("s2")?.getCLICKED())
    }
}
