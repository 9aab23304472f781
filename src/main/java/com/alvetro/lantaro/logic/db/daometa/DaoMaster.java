/*
 * Ties the thirteen DAOs of the store to one database at schema version 16. Constructing a
 * DaoMaster registers each DAO class, which fills the shared config map. newSession then hands
 * that map and the database to a new DaoSession. The static helpers create or drop every table in
 * a fixed order, and OpenHelper runs table creation when Android first creates the database file.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 16): knows all DAOs of the lantaro store.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper; the open helper compares it with the version
     * stored in the database file to choose between create and upgrade.
     */
    public static final int SCHEMA_VERSION = 16;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO's static createTable runs in turn. A new entity needs a line here, in
        // dropAllTables and in the constructor.
        UserInfoDao.createTable(db, ifNotExists);
        BabyInfoDao.createTable(db, ifNotExists);
        GroupInfoDao.createTable(db, ifNotExists);
        SplashRecordDao.createTable(db, ifNotExists);
        PlayRecordDao.createTable(db, ifNotExists);
        BabyPicBookRecordDao.createTable(db, ifNotExists);
        BabyPicBookRecordDetailDao.createTable(db, ifNotExists);
        BabyNativeGameRecordDao.createTable(db, ifNotExists);
        BabyNativeGameDetailDao.createTable(db, ifNotExists);
        BabyNativeGameSubRecordDao.createTable(db, ifNotExists);
        BabyNativeGameDrawDao.createTable(db, ifNotExists);
        BabyTblTaskRecordDao.createTable(db, ifNotExists);
        PreviewRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, the first missing table throws and the remaining drops do not run.
        UserInfoDao.dropTable(db, ifExists);
        BabyInfoDao.dropTable(db, ifExists);
        GroupInfoDao.dropTable(db, ifExists);
        SplashRecordDao.dropTable(db, ifExists);
        PlayRecordDao.dropTable(db, ifExists);
        BabyPicBookRecordDao.dropTable(db, ifExists);
        BabyPicBookRecordDetailDao.dropTable(db, ifExists);
        BabyNativeGameRecordDao.dropTable(db, ifExists);
        BabyNativeGameDetailDao.dropTable(db, ifExists);
        BabyNativeGameSubRecordDao.dropTable(db, ifExists);
        BabyNativeGameDrawDao.dropTable(db, ifExists);
        BabyTblTaskRecordDao.dropTable(db, ifExists);
        PreviewRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface, then continues in the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration puts each DAO's config into daoConfigMap; a DAO left out here has no config
        // in any session.
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(BabyInfoDao.class);
        registerDaoClass(GroupInfoDao.class);
        registerDaoClass(SplashRecordDao.class);
        registerDaoClass(PlayRecordDao.class);
        registerDaoClass(BabyPicBookRecordDao.class);
        registerDaoClass(BabyPicBookRecordDetailDao.class);
        registerDaoClass(BabyNativeGameRecordDao.class);
        registerDaoClass(BabyNativeGameDetailDao.class);
        registerDaoClass(BabyNativeGameSubRecordDao.class);
        registerDaoClass(BabyNativeGameDrawDao.class);
        registerDaoClass(BabyTblTaskRecordDao.class);
        registerDaoClass(PreviewRecordDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers choose the scope; for example, IdentityScopeType.None gives a fresh object
        // on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Plain CREATE TABLE is enough here because onCreate runs only for a new, empty
            // database.
            createAllTables(db, false);
        }
    }
}
