/*
 * Opens a fresh in-memory Room AppDB before each test and closes it afterwards. Small builders
 * create users with babies and reading recordings. Each test writes through one DAO or the user
 * repository and then reads back through the DAOs. It checks replace-on-same-key, deletion by key,
 * prefix and type filters, and result order.
 */
package app.dao

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.alvetro.library.coremodel.db.AppDB
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.BookBackInfo
import com.alvetro.library.coremodel.http.data.CocosData
import com.alvetro.library.coremodel.http.data.ReadRecording
import com.alvetro.library.coremodel.http.data.SelectBookInfo
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDBQueriesTest {
    /**
     * Replaced before every test, so no rows carry over from one test to the next.
     */
    private lateinit var db: AppDB

    @Before
    fun open() {
        // Nothing is written to disk, and allowMainThreadQueries lets the plain DAO calls run on
        // the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * The current baby is the first one given, or null when none is given; the token is derived
     * from the id, e.g. "u1" gives "t-u1".
     */
    private fun user(id: String, vararg babies: String) = UserInfoEntity.UserInfoData().apply {
        _id = id
        tok = "t-$id"
        typ = "mobile"
        curBid = babies.firstOrNull()
        b = babies.map { BabiesEntity.BabyEntity().apply { _id = it; nick = "n$it" } }
    }

    /**
     * The stored path is derived from the id, e.g. "c1_s1_2" gives "/r/c1_s1_2".
     */
    private fun recording(id: String, subLesson: String, book: String?, type: String?) = ReadRecording().apply {
        _id = id; subLessonId = subLesson; bookId = book; this.type = type; recording = "/r/$id"
    }

    @Test
    fun userAndVipRoundTripThroughTheSyncDao() {
        val dao = db.userInfoVipDao()
        // An empty table reads as null.
        assertNull(dao.getUserInfo())
        dao.saveUserInfo(user("u1", "b1", "b2"))
        val read = dao.getUserInfo()!!
        assertEquals("t-u1", read.tok)
        // The babies come back in the order they were saved.
        assertEquals(listOf("b1", "b2"), read.b.map { it._id })

        dao.saveVip(VipEntity().apply { id = "v"; vip = true; isLifetime = true; start = null })
        val vip = dao.getVip()!!
        assertTrue(vip.vip && vip.isLifetime)
        // A null start survives the round trip.
        assertNull(vip.start)

        // getLoginCount / getLoginType empty the user / vip table (used before each save and on logout)
        dao.getLoginCount()
        dao.getLoginType()
        assertNull(dao.getUserInfo())
        assertNull(dao.getVip())
    }

    @Test
    fun repositorySaveKeepsOnlyTheNewUserAndDeletesByKey() = runBlocking {
        val repo = db.userRepository()
        repo.saveUserInfo(user("u1"))
        repo.saveUserInfo(user("u2"))
        // After the second save only u2 is left; u1 is gone.
        assertEquals("u2", db.userInfoVipDao().getUserInfo()?._id)

        // A user whose id is not stored deletes nothing; the matching id in the next call removes
        // the row.
        repo.deleteUserInfo(user("other"))
        assertEquals("u2", db.userInfoVipDao().getUserInfo()?._id)
        repo.deleteUserInfo(user("u2"))
        assertNull(db.userInfoVipDao().getUserInfo())

        repo.saveVip(VipEntity().apply { id = "a" })
        // updateVip on an existing id changes its fields, here setting paid.
        repo.updateVip(VipEntity().apply { id = "a"; paid = true })
        assertTrue(db.userInfoVipDao().getVip()!!.paid)
    }

    @Test
    fun recordingsOfAStepComeBackInInsertOrderAndPathsFilterByPrefixTypeAndLimit() {
        val dao = db.readRecordingDao()
        dao.insertRecording(recording("c1_s1_2", "L1", "bookA", "read"))
        dao.insertRecording(recording("c1_s1_1", "L1", "bookB", "read"))
        dao.insertRecording(recording("c1_s2_1", "L1", "bookC", "song"))
        dao.insertRecording(recording("c1_s1_3", "L2", "bookA", "read"))
        dao.insertRecording(recording("c2_s1_1", "L1", "bookD", "read"))

        // Of the L1 rows, only ids starting with "c1_s1" match, returned in insert order: c1_s1_2
        // before c1_s1_1. c1_s2_1 (other prefix), c1_s1_3 (L2) and c2_s1_1 are left out.
        assertEquals(listOf("c1_s1_2", "c1_s1_1"), dao.queryRecordings("L1", "c1_s1").map { it._id })

        // newest first, distinct books, only the given types, at most `size`
        assertEquals(listOf("bookA", "bookB"), dao.queryPaths("c1", 5, listOf("read")))
        // Newest first, the c1 "read" rows give bookA (c1_s1_3), bookB, and then bookA again,
        // which is dropped as a duplicate. Adding "song" brings in bookC, but a limit of 1 keeps
        // only bookA.
        assertEquals(listOf("bookA"), dao.queryPaths("c1", 1, listOf("read", "song")))
        // An empty type list matches no rows at all, rather than every type.
        assertEquals(emptyList<String>(), dao.queryPaths("c1", 5, emptyList()))

        // Removes every recording of sub-lesson L1, which leaves only c1_s1_3 under L2.
        dao.deleteByUid("L1")
        // The prefix "c1" also matches "c1_s1_3".
        assertEquals(listOf("c1_s1_3"), dao.queryRecordings("L2", "c1").map { it._id })
        assertEquals(emptyList<String>(), dao.queryRecordings("L1", "c").map { it._id })
    }

    @Test
    fun keyValueTablesReplaceOnTheSameKey() {
        db.bookBackInfoDao().insertBackInfo(BookBackInfo().apply { _id = "k"; value = "1" })
        // A second insert with the same _id replaces the first row instead of adding another.
        db.bookBackInfoDao().insertBackInfo(BookBackInfo().apply { _id = "k"; value = "2" })
        assertEquals("2", db.bookBackInfoDao().queryBackInfo("k")?.value)
        db.bookBackInfoDao().deleteByUid("k")
        assertNull(db.bookBackInfoDao().queryBackInfo("k"))

        db.cocosDataDao().insertCocosData(CocosData().apply { key = "g"; value = "a" })
        db.cocosDataDao().insertCocosData(CocosData().apply { key = "g"; value = "b" })
        assertEquals("b", db.cocosDataDao().queryCocosData("g")?.value)
        // An unknown key reads as null.
        assertNull(db.cocosDataDao().queryCocosData("none"))
    }

    @Test
    fun selectedBookLevelIsKeptPerUser() = runBlocking {
        val dao = db.selectBookInfoDao()
        // update inserts a row for a new uid and replaces an existing one: u1 goes from 5 to 6,
        // and default keeps 3.
        dao.update(SelectBookInfo("default", 3))
        dao.update(SelectBookInfo("u1", 5))
        dao.update(SelectBookInfo("u1", 6))
        assertEquals(6, dao.queryByUid("u1")?.level)
        assertEquals(3, dao.queryByUid("default")?.level)
        // Deleting default leaves u1's row in place.
        dao.deleteByUid("default")
        assertNull(dao.queryByUid("default"))
    }
}
