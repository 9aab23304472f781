/*
 * Builds a raw SQLite file by hand with the version-5 table layout, puts in one user, one vip row
 * and one selected level, and marks the file as version 5. It then opens the file through Room
 * with every migration from DatabaseMigrations, so Room runs the upgrade chain before the first
 * query. The assertions read back through the DAOs. They check that the old rows survived and that
 * columns absent at version 5 were filled in.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.alvetro.library.coremodel.db.AppDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDBMigrationTest {

    /** An install at schema 5 opens at schema 9 with its user kept and its chosen level moved under "default". */
    @Test
    fun version5DatabaseMigratesToTheCurrentSchema() {
        val context = RuntimeEnvironment.getApplication()
        val name = "migrate5.db"
        // openOrCreateDatabase needs the databases directory to exist, hence mkdirs on the parent;
        // use closes the handle so Room can open the same file afterwards.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE `user` (`_id` TEXT NOT NULL, `readingSigned` INTEGER NOT NULL, `cts` TEXT NOT NULL, `tok` TEXT NOT NULL, `b` TEXT NOT NULL, `mobile` TEXT NOT NULL, `curBid` TEXT, `typ` TEXT NOT NULL, `guaid` TEXT NOT NULL, `u` TEXT NOT NULL, `nReadDays` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
            db.execSQL("CREATE TABLE `BabyEntity` (`_id` TEXT NOT NULL, `nick` TEXT NOT NULL, `ava` TEXT NOT NULL, `bd` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`_id`))")
            db.execSQL("CREATE TABLE `vip` (`id` TEXT NOT NULL, `vip` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `expires` TEXT NOT NULL, `paidExpires` TEXT NOT NULL, `isLifetime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `CocosData` (`row_key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`row_key`))")
            db.execSQL("CREATE TABLE `ReadRecording` (`_id` TEXT NOT NULL, `subLessonId` TEXT NOT NULL, `recording` TEXT, `bookId` TEXT, `type` TEXT, PRIMARY KEY(`_id`))")
            db.execSQL("CREATE TABLE `BookBackInfo` (`_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`_id`))")
            db.execSQL("CREATE TABLE `allbookInfo` (`level` INTEGER, `position` INTEGER, PRIMARY KEY(`level`))")
            db.execSQL("CREATE TABLE `selectBookInfo` (`level` INTEGER, PRIMARY KEY(`level`))")
            // The INSERT gives no column list, so its eleven values follow the CREATE order above:
            // 'u1' is _id and the final 3 is nReadDays.
            db.execSQL("INSERT INTO `user` VALUES ('u1', 1, 'c', 't', '[]', 'm', NULL, 'mobile', 'g', 'u', 3)")
            db.execSQL("INSERT INTO `vip` VALUES ('v1', 1, 1, 'e', 'pe', 0)")
            db.execSQL("INSERT INTO `selectBookInfo` VALUES (4)")
            // Setting the version to 5 is what makes Room apply the migrations starting at 5;
            // without it, Room would not treat the file as a version-5 install.
            db.version = 5
        }

        // allowMainThreadQueries lets the DAO calls below run synchronously on the test thread,
        // where the first query triggers the migrations.
        val appDb = Room.databaseBuilder(context, AppDB::class.java, name)
            .addMigrations(*DatabaseMigrations.getMigrations()).allowMainThreadQueries().build()
        try {
            val user = appDb.userInfoVipDao().getUserInfo()!!
            assertEquals("u1", user._id)
            assertEquals(3, user.nReadDays)
            // The version-5 user table has no startVersion or hasBuyGmk column, so these checks
            // show the migrations give them an empty string and false.
            assertEquals("", user.startVersion)
            assertFalse(user.hasBuyGmk)
            assertEquals("v1", appDb.userInfoVipDao().getVip()?.id)
            // The version-5 selectBookInfo row held only level 4; it must come back keyed by uid
            // "default". queryByUid is a suspend function, hence runBlocking.
            assertEquals(4, runBlocking { appDb.selectBookInfoDao().queryByUid("default") }?.level)
        } finally {
            // Closing in finally releases the file even when an assertion fails.
            appDb.close()
        }
    }
}
