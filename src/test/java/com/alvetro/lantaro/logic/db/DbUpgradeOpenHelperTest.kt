/*
 * Builds a version-13 database by hand. It creates every current table, drops the drawing table
 * and the BABY__LEVEL column, inserts one baby and sets the version to 13. Opening that file
 * through DbUpgradeOpenHelper runs the upgrade. The test then checks that the old row survives and
 * that the new column and table accept data.
 */
package com.alvetro.lantaro.logic.db

import android.database.sqlite.SQLiteDatabase
import com.alvetro.lantaro.logic.db.daometa.BabyInfo
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameDraw
import com.alvetro.lantaro.logic.db.daometa.DaoMaster
import org.greenrobot.greendao.database.StandardDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DbUpgradeOpenHelperTest {

    /** A store written at version 13 (no baby level, no drawings) upgrades to 16 and keeps its rows. */
    @Test
    fun version13StoreUpgradesAndTakesTheNewColumnsAndTables() {
        val context = RuntimeEnvironment.getApplication()
        val name = "lantaro_upgrade13"
        // The database folder may not exist yet in a fresh test sandbox, so it is created before
        // the file is opened.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { db ->
            DaoMaster.createAllTables(StandardDatabase(db), false)
            db.execSQL("DROP TABLE BABY_NATIVE_GAME_DRAW")
            db.execSQL("ALTER TABLE BABY_INFO DROP COLUMN BABY__LEVEL")
            db.execSQL("INSERT INTO BABY_INFO (BABY__ID, BABY__NICK, BABY__USER__ID) VALUES ('b1', 'n', 'u1')")
            db.version = 13
        }

        val helper = DbUpgradeOpenHelper(context, name, null)
        try {
            val session = DaoMaster(helper.writableDatabase).newSession()
            assertEquals("n", session.babyInfoDao.load("b1").getBABY_NICK())
            session.babyInfoDao.insertOrReplace(BabyInfo("b2", "m", null, null, null, null, "L3", "u1"))
            // Clearing the session's identity cache makes the next load read the row back from the
            // database instead of returning the object just inserted.
            session.clear()
            assertEquals("L3", session.babyInfoDao.load("b2").getBABY_LEVEL())
            session.babyNativeGameDrawDao.insert(BabyNativeGameDraw("d1", "v", "r1"))
            assertEquals(1L, session.babyNativeGameDrawDao.count())
        } finally {
            helper.close()
        }
    }
}
