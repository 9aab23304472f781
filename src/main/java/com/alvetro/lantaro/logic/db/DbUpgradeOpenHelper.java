/*
 * Applies in-place schema migrations to the app's greenDAO SQLite database when the stored schema
 * version is older than the new one. onUpgrade walks a fixed ladder of version steps in ascending
 * order. Each step runs when the old version is at or below its start and the new version reaches
 * its end, so one call can apply many steps in sequence. A step either adds columns with the ALTER
 * TABLE strings in the nested holder classes or creates tables through a DAO's createTable. The
 * static flag DATABASE_VERSION_11_UPDATED records, in process memory, that the 10-to-11 step ran.
 */
package com.alvetro.lantaro.logic.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.log.Logger;

import com.alvetro.lantaro.logic.db.daometa.BabyInfoDao;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameDetailDao;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameDrawDao;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameRecordDao;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameSubRecordDao;
import com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDao;
import com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDetailDao;
import com.alvetro.lantaro.logic.db.daometa.BabyTblTaskRecordDao;
import com.alvetro.lantaro.logic.db.daometa.DaoMaster;
import com.alvetro.lantaro.logic.db.daometa.PlayRecordDao;
import com.alvetro.lantaro.logic.db.daometa.PreviewRecordDao;
import com.alvetro.lantaro.logic.db.daometa.SplashRecordDao;
import com.alvetro.lantaro.logic.db.daometa.UserInfoDao;

import org.greenrobot.greendao.database.Database;

/**
 * Customize DaoMaster.OpenHelper for database migration.
 */
public class DbUpgradeOpenHelper extends DaoMaster.OpenHelper
{
    public final static String TAG = DbUpgradeOpenHelper.class.getSimpleName();
    private final static int DATABASE_VERSION_1 = 1;
    private final static int DATABASE_VERSION_2 = 2;
    private final static int DATABASE_VERSION_3 = 3;
    private final static int DATABASE_VERSION_4 = 4;
    private final static int DATABASE_VERSION_5 = 5;
    private final static int DATABASE_VERSION_6 = 6;
    private final static int DATABASE_VERSION_7 = 7;
    private final static int DATABASE_VERSION_8 = 8;
    private final static int DATABASE_VERSION_9 = 9;
    private final static int DATABASE_VERSION_10 = 10;
    private final static int DATABASE_VERSION_11 = 11;
    private final static int DATABASE_VERSION_12 = 12;
    private final static int DATABASE_VERSION_13 = 13;
    private final static int DATABASE_VERSION_14 = 14;
    private final static int DATABASE_VERSION_15 = 15;
    private final static int DATABASE_VERSION_16 = 16;
    /**
     * Set to true only inside the 10-to-11 step of onUpgrade and never cleared in this class, so
     * once that step has run it stays true for the rest of the process.
     */
    public static boolean DATABASE_VERSION_11_UPDATED = false;

    private static class SQL_UPGRADE_FROM_VERSION_13_TO_14
    {

        /**
         * Expands to ALTER TABLE BABY_INFO ADD COLUMN BABY__LEVEL TEXT, because the property's
         * column name carries a doubled underscore. Both the 13-to-14 and the 15-to-16 steps use
         * it.
         */
        static String ADD_COLUMN_BABY_LEVEL = "ALTER TABLE " + BabyInfoDao.TABLENAME  + " ADD COLUMN " + BabyInfoDao.Properties.BABY_LEVEL.columnName
                + " TEXT";
    }

    private static class SQL_UPGRADE_FROM_VERSION_12_TO_13
    {

        static String ADD_COLUMN_MODE = "ALTER TABLE BABY_PIC_BOOK_RECORD ADD COLUMN " + BabyPicBookRecordDao.Properties.MODE.columnName
                + " TEXT";
    }

    private static class SQL_UPGRADE_FROM_VERSION_10_TO_11
    {

        static String ADD_COLUMN_LOGIN_TIME = "ALTER TABLE USER_INFO ADD COLUMN " + UserInfoDao.Properties.LAST_LOGIN_TIME.columnName
                + " TEXT";

        /**
         * Rows stored before version 11 get 0 through the DEFAULT, so this integer column is
         * filled rather than left NULL.
         */
        static String ADD_COLUMN_ON_LINE = "ALTER TABLE USER_INFO ADD COLUMN " + UserInfoDao.Properties.IS_ON_LINE.columnName
                + " INTEGER DEFAULT 0";

    }

    private static class SQL_UPGRADE_FROM_VERSION_3_TO_4
    {

        static String ADD_COLUMN_MEMBER_SHIP_STATUS = "ALTER TABLE USER_INFO ADD COLUMN " + UserInfoDao.Properties.MEMBER_SHIP_STATUS.columnName
                + " TEXT";

        static String ADD_COLUMN_MEMBER_SHIP_DUETS = "ALTER TABLE USER_INFO ADD COLUMN " + UserInfoDao.Properties.MEMBER_SHIP_DUETS.columnName
                + " TEXT";
    }

    private static class SQL_UPGRADE_FROM_VERSION_2_TO_3
    {

        static String ADD_COLUMN_CTS = "ALTER TABLE USER_INFO ADD COLUMN " + UserInfoDao.Properties.CTS.columnName
                + " TEXT";
    }

    private static class SQL_UPGRADE_FROM_VERSION_1_TO_2
    {

        static String ADD_COLUMN_GUAID = "ALTER TABLE USER_INFO ADD COLUMN " + UserInfoDao.Properties.GUAID.columnName
                + " TEXT";

        static String ADD_COLUMN_MOBILE = "ALTER TABLE USER_INFO ADD COLUMN " + UserInfoDao.Properties.MOBILE.columnName
                + " TEXT";

        static String ADD_COLUMN_BABY_GENDER = "ALTER TABLE " + BabyInfoDao.TABLENAME + " ADD COLUMN " + BabyInfoDao.Properties.BABY_GENDER.columnName
                + " TEXT";
    }

    public DbUpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion)
    {
        Logger.warn(TAG, "Upgrading schema...");
        Logger.warn(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion);

        // The steps are independent ifs, not else-ifs, so they cascade. Upgrading from 3 to 16
        // runs the 3-to-4 step and every later step in order. Upgrading from 7 runs nothing until
        // the 10-to-11 step, because no step covers versions 6 through 10. Order matters: the
        // 12-to-13 step alters a table that the 10-to-11 step creates.
        if (oldVersion <= DATABASE_VERSION_1 && newVersion >= DATABASE_VERSION_2)
        {
            db.execSQL(SQL_UPGRADE_FROM_VERSION_1_TO_2.ADD_COLUMN_GUAID);
            db.execSQL(SQL_UPGRADE_FROM_VERSION_1_TO_2.ADD_COLUMN_MOBILE);
            db.execSQL(SQL_UPGRADE_FROM_VERSION_1_TO_2.ADD_COLUMN_BABY_GENDER);
        }

        if (oldVersion <= DATABASE_VERSION_2 && newVersion >= DATABASE_VERSION_3)
        {
            db.execSQL(SQL_UPGRADE_FROM_VERSION_2_TO_3.ADD_COLUMN_CTS);
        }

        if (oldVersion <= DATABASE_VERSION_3 && newVersion >= DATABASE_VERSION_4)
        {
            db.execSQL(SQL_UPGRADE_FROM_VERSION_3_TO_4.ADD_COLUMN_MEMBER_SHIP_STATUS);
            db.execSQL(SQL_UPGRADE_FROM_VERSION_3_TO_4.ADD_COLUMN_MEMBER_SHIP_DUETS);
        }

        // Passing true makes the DDL use IF NOT EXISTS, as BabyInfoDao.createTable shows for its
        // own table, so creating a table that is already present does not fail.
        if (oldVersion <= DATABASE_VERSION_4 && newVersion >= DATABASE_VERSION_5)
        {
            SplashRecordDao.createTable(db, true);
        }

        if (oldVersion <= DATABASE_VERSION_5 && newVersion >= DATABASE_VERSION_6)
        {
            PlayRecordDao.createTable(db, true);
        }

        if (oldVersion <= DATABASE_VERSION_10 && newVersion >= DATABASE_VERSION_11)
        {
            db.execSQL(SQL_UPGRADE_FROM_VERSION_10_TO_11.ADD_COLUMN_LOGIN_TIME);
            db.execSQL(SQL_UPGRADE_FROM_VERSION_10_TO_11.ADD_COLUMN_ON_LINE);
            DATABASE_VERSION_11_UPDATED = true;
            BabyNativeGameRecordDao.createTable(db, true);
            BabyNativeGameDetailDao.createTable(db, true);
            BabyPicBookRecordDao.createTable(db, true);
            BabyPicBookRecordDetailDao.createTable(db, true);
        }

        if (oldVersion <= DATABASE_VERSION_11 && newVersion >= DATABASE_VERSION_12) {
            BabyTblTaskRecordDao.createTable(db, true);
            BabyNativeGameSubRecordDao.createTable(db, true);
        }

        if (oldVersion <= DATABASE_VERSION_12 && newVersion >= DATABASE_VERSION_13) {
            // Skipped when oldVersion is 10 or lower, because in that case the 10-to-11 block of
            // this same call has just created BABY_PIC_BOOK_RECORD through its DAO's createTable.
            if (oldVersion > DATABASE_VERSION_10) {
                db.execSQL(SQL_UPGRADE_FROM_VERSION_12_TO_13.ADD_COLUMN_MODE);
            }
            PreviewRecordDao.createTable(db, true);
        }

        if (oldVersion <= DATABASE_VERSION_13 && newVersion >= DATABASE_VERSION_14) {
            db.execSQL(SQL_UPGRADE_FROM_VERSION_13_TO_14.ADD_COLUMN_BABY_LEVEL);
        }

        if (oldVersion <= DATABASE_VERSION_14 && newVersion >= DATABASE_VERSION_15) {
            BabyNativeGameDrawDao.createTable(db, true);
        }

        // Re-issues the BABY__LEVEL column add. When oldVersion is 13 or lower, the 13-to-14 step
        // of this same call has already added it, so SQLite rejects the duplicate column. The
        // exception is caught and only logged, so the rest of the upgrade still completes.
        if (oldVersion <= DATABASE_VERSION_15 && newVersion >= DATABASE_VERSION_16) {
            try {
                db.execSQL(SQL_UPGRADE_FROM_VERSION_13_TO_14.ADD_COLUMN_BABY_LEVEL);
            } catch (Exception e) {
                Logger.fatal("onUpgrade", "has column[%s] already", BabyInfoDao.Properties.BABY_LEVEL.columnName);
            }
        }
    }
}
