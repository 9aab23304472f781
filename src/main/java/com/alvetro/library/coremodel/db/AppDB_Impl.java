/*
 * Backs the AppDB database with SQLite through Room: eight tables, one lazily built DAO per
 * accessor, and the callbacks that create, drop, open and validate the schema. createOpenHelper
 * wraps a delegate in a RoomOpenHelper. The delegate writes the tables plus an identity hash into
 * room_master_table, and on open it checks every live table against expected TableInfo
 * descriptions. The DAO accessors share one lock (this) and volatile fields. clearAllTables
 * empties all eight tables in a single transaction, and createInvalidationTracker watches the same
 * eight table names.
 */
package com.alvetro.library.coremodel.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.dao.AppDatabaseMigrations;
import app.dao.BookBackInfoDao;
import app.dao.BookBackInfoDaoImpl;
import app.dao.CocosDataDao;
import app.dao.CocosDataDaoImpl;
import app.dao.DatabaseMigrationSpecs;
import app.dao.ReadRecordingDao;
import app.dao.ReadRecordingDaoImpl;
import app.dao.SelectBookInfoDao;
import app.dao.SelectBookInfoDaoImpl;
import app.dao.UserInfoVipDao;
import app.dao.UserRepository;
import app.dao.UserVipDao;
import app.dao.UserVipDao2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDB_Impl extends AppDB {
  /**
   * Each DAO field starts null and is assigned at most once, under the lock in its accessor.
   * volatile makes that write visible to threads that take the unlocked fast path.
   */
  private volatile UserInfoVipDao userDao;

  /**
   * Holds the UserRepository, which userRepository() builds as a UserVipDao.
   */
  private volatile UserRepository babyDao;

  /**
   * Holds the CocosDataDao returned by cocosDataDao().
   */
  private volatile CocosDataDao vipDao;

  private volatile ReadRecordingDao readRecordingDao;

  /**
   * Holds the BookBackInfoDao returned by bookBackInfoDao().
   */
  private volatile BookBackInfoDao cocosDataDao;

  /**
   * Holds the SelectBookInfoDao returned by selectBookInfoDao().
   */
  private volatile SelectBookInfoDao selectBookDao;

  @Override
  public BookBackInfoDao bookBackInfoDao() {
    // Double-checked locking: the unsynchronized read skips the lock once the DAO exists. The
    // second check inside synchronized(this) stops two threads that both saw null from building
    // two instances.
    if (cocosDataDao != null) {
      return cocosDataDao;
    } else {
      // All six accessors lock on the database object itself, so building one DAO briefly blocks
      // the first-time creation of the others.
      synchronized(this) {
        if(cocosDataDao == null) {
          cocosDataDao = new BookBackInfoDaoImpl(this);
        }
        return cocosDataDao;
      }
    }
  }

  @Override
  public CocosDataDao cocosDataDao() {
    // Same double-checked pattern as bookBackInfoDao, and it shares the same lock.
    if (vipDao != null) {
      return vipDao;
    } else {
      synchronized(this) {
        if(vipDao == null) {
          vipDao = new CocosDataDaoImpl(this);
        }
        return vipDao;
      }
    }
  }

  @Override
  public ReadRecordingDao readRecordingDao() {
    // Same double-checked pattern; repeat calls return the one ReadRecordingDaoImpl.
    if (readRecordingDao != null) {
      return readRecordingDao;
    } else {
      synchronized(this) {
        if(readRecordingDao == null) {
          readRecordingDao = new ReadRecordingDaoImpl(this);
        }
        return readRecordingDao;
      }
    }
  }

  @Override
  public SelectBookInfoDao selectBookInfoDao() {
    // Same double-checked pattern; the first caller builds the SelectBookInfoDaoImpl.
    if (selectBookDao != null) {
      return selectBookDao;
    } else {
      synchronized(this) {
        if(selectBookDao == null) {
          selectBookDao = new SelectBookInfoDaoImpl(this);
        }
        return selectBookDao;
      }
    }
  }

  @Override
  public UserInfoVipDao userInfoVipDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          // The UserInfoVipDao is served by a UserVipDao2 instance bound to this database.
          userDao = new UserVipDao2(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public UserRepository userRepository() {
    if (babyDao != null) {
      return babyDao;
    } else {
      synchronized(this) {
        if(babyDao == null) {
          // The UserRepository is served by a UserVipDao instance bound to this database.
          babyDao = new UserVipDao(this);
        }
        return babyDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was configured to allow main-thread
    // queries; the deletes below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any statement throws, setTransactionSuccessful is
      // never reached, and endTransaction in the finally block rolls every table back.
      super.beginTransaction();
      // No foreign keys are declared in the schema (every foreign-key set in onValidateSchema is
      // empty), so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `BabyEntity`");
      _db.execSQL("DELETE FROM `vip`");
      _db.execSQL("DELETE FROM `CocosData`");
      _db.execSQL("DELETE FROM `ReadRecording`");
      _db.execSQL("DELETE FROM `BookBackInfo`");
      _db.execSQL("DELETE FROM `allbookInfo`");
      _db.execSQL("DELETE FROM `selectBookInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a rollback. It copies write-ahead-log pages into the main file, and the
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open. Otherwise it rebuilds the file to release the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the eight named tables
    // are tracked. A table left out of this list would not notify observers when its rows change.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "user","BabyEntity","vip","CocosData","ReadRecording","BookBackInfo","allbookInfo","selectBookInfo");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 given to the delegate is the schema version this class describes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullability here must match onValidateSchema. curBid is the only column of user without
        // NOT NULL, and validation expects notNull false for it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` TEXT NOT NULL, `readingSigned` INTEGER NOT NULL, `cts` TEXT NOT NULL, `tok` TEXT NOT NULL, `b` TEXT NOT NULL, `mobile` TEXT NOT NULL, `curBid` TEXT, `typ` TEXT NOT NULL, `guaid` TEXT NOT NULL, `u` TEXT NOT NULL, `nReadDays` INTEGER NOT NULL, `startVersion` TEXT NOT NULL, `hasBuyGmk` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BabyEntity` (`_id` TEXT NOT NULL, `nick` TEXT NOT NULL, `ava` TEXT NOT NULL, `bd` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vip` (`id` TEXT NOT NULL, `vip` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `expires` TEXT NOT NULL, `paidExpires` TEXT NOT NULL, `isLifetime` INTEGER NOT NULL, `start` TEXT, PRIMARY KEY(`id`))");
        // The primary key row_key is NOT NULL, while value may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CocosData` (`row_key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`row_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadRecording` (`_id` TEXT NOT NULL, `subLessonId` TEXT NOT NULL, `recording` TEXT, `bookId` TEXT, `type` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookBackInfo` (`_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`_id`))");
        // The primary key level is an INTEGER without NOT NULL, so validation below expects
        // notNull false for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allbookInfo` (`level` INTEGER, `position` INTEGER, PRIMARY KEY(`level`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selectBookInfo` (`uid` TEXT NOT NULL, `level` INTEGER, PRIMARY KEY(`uid`))");
        // IF NOT EXISTS lets this statement run against a file that already has the master table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row. The stored hash must equal the first hash passed
        // to RoomOpenHelper below, or opening the database fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '399c1c1bcf4bdd273f9a15b85bbe62e4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drops succeed on a database that is missing some tables. Registered
        // callbacks hear of the destructive migration only after every table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `BabyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `vip`");
        _db.execSQL("DROP TABLE IF EXISTS `CocosData`");
        _db.execSQL("DROP TABLE IF EXISTS `ReadRecording`");
        _db.execSQL("DROP TABLE IF EXISTS `BookBackInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `allbookInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `selectBookInfo`");
        // mCallbacks is null when no callbacks were registered, hence the check before each loop.
        if (AppDB_Impl.this.mCallbacks != null) {
          int _size = AppDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDB_Impl.this.mCallbacks != null) {
          int _size = AppDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so onOpen
        // callbacks can already query and observe tables.
        AppDB_Impl.this.mDatabase = _db;
        AppDB_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDB_Impl.this.mCallbacks != null) {
          int _size = AppDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after each migration to drop any full-text-search sync triggers; none of the eight
        // tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table schema with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, SQL type, notNull, primary-key position (1 for the single
        // key column, 0 otherwise), default value and created-from. For example, _id is TEXT,
        // notNull true and key position 1, matching PRIMARY KEY(`_id`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(13);
        _columnsUser.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsUser.put("readingSigned", new TableInfo.Column("readingSigned", "INTEGER", true, 0, null, 1));
        _columnsUser.put("cts", new TableInfo.Column("cts", "TEXT", true, 0, null, 1));
        _columnsUser.put("tok", new TableInfo.Column("tok", "TEXT", true, 0, null, 1));
        _columnsUser.put("b", new TableInfo.Column("b", "TEXT", true, 0, null, 1));
        _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
        _columnsUser.put("curBid", new TableInfo.Column("curBid", "TEXT", false, 0, null, 1));
        _columnsUser.put("typ", new TableInfo.Column("typ", "TEXT", true, 0, null, 1));
        _columnsUser.put("guaid", new TableInfo.Column("guaid", "TEXT", true, 0, null, 1));
        _columnsUser.put("u", new TableInfo.Column("u", "TEXT", true, 0, null, 1));
        _columnsUser.put("nReadDays", new TableInfo.Column("nReadDays", "INTEGER", true, 0, null, 1));
        _columnsUser.put("startVersion", new TableInfo.Column("startVersion", "TEXT", true, 0, null, 1));
        _columnsUser.put("hasBuyGmk", new TableInfo.Column("hasBuyGmk", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read inspects the live table. equals compares columns, foreign keys and
        // indices, so an extra, missing or retyped column fails validation.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          // Validation stops at the first table that differs, so the message carries that table's
          // expected and found descriptions and nothing about later tables.
          return new RoomOpenHelper.ValidationResult(false, "user(com.alvetro.library.coremodel.http.data.UserInfoEntity.UserInfoData).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsBabyEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsBabyEntity.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsBabyEntity.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, 1));
        _columnsBabyEntity.put("ava", new TableInfo.Column("ava", "TEXT", true, 0, null, 1));
        _columnsBabyEntity.put("bd", new TableInfo.Column("bd", "TEXT", true, 0, null, 1));
        _columnsBabyEntity.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBabyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBabyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBabyEntity = new TableInfo("BabyEntity", _columnsBabyEntity, _foreignKeysBabyEntity, _indicesBabyEntity);
        final TableInfo _existingBabyEntity = TableInfo.read(_db, "BabyEntity");
        if (! _infoBabyEntity.equals(_existingBabyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BabyEntity(com.alvetro.library.coremodel.http.data.BabiesEntity.BabyEntity).\n"
                  + " Expected:\n" + _infoBabyEntity + "\n"
                  + " Found:\n" + _existingBabyEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsVip = new HashMap<String, TableInfo.Column>(7);
        _columnsVip.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVip.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, 1));
        _columnsVip.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, 1));
        _columnsVip.put("expires", new TableInfo.Column("expires", "TEXT", true, 0, null, 1));
        _columnsVip.put("paidExpires", new TableInfo.Column("paidExpires", "TEXT", true, 0, null, 1));
        _columnsVip.put("isLifetime", new TableInfo.Column("isLifetime", "INTEGER", true, 0, null, 1));
        _columnsVip.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVip = new TableInfo("vip", _columnsVip, _foreignKeysVip, _indicesVip);
        final TableInfo _existingVip = TableInfo.read(_db, "vip");
        if (! _infoVip.equals(_existingVip)) {
          return new RoomOpenHelper.ValidationResult(false, "vip(com.alvetro.library.coremodel.http.data.VipEntity).\n"
                  + " Expected:\n" + _infoVip + "\n"
                  + " Found:\n" + _existingVip);
        }
        // Two columns: the key row_key is required and value is nullable, as in the CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsCocosData = new HashMap<String, TableInfo.Column>(2);
        _columnsCocosData.put("row_key", new TableInfo.Column("row_key", "TEXT", true, 1, null, 1));
        _columnsCocosData.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCocosData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCocosData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCocosData = new TableInfo("CocosData", _columnsCocosData, _foreignKeysCocosData, _indicesCocosData);
        final TableInfo _existingCocosData = TableInfo.read(_db, "CocosData");
        if (! _infoCocosData.equals(_existingCocosData)) {
          return new RoomOpenHelper.ValidationResult(false, "CocosData(com.alvetro.library.coremodel.http.data.CocosData).\n"
                  + " Expected:\n" + _infoCocosData + "\n"
                  + " Found:\n" + _existingCocosData);
        }
        // Only _id and subLessonId are required; recording, bookId and type accept null.
        final HashMap<String, TableInfo.Column> _columnsReadRecording = new HashMap<String, TableInfo.Column>(5);
        _columnsReadRecording.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsReadRecording.put("subLessonId", new TableInfo.Column("subLessonId", "TEXT", true, 0, null, 1));
        _columnsReadRecording.put("recording", new TableInfo.Column("recording", "TEXT", false, 0, null, 1));
        _columnsReadRecording.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0, null, 1));
        _columnsReadRecording.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadRecording = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadRecording = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadRecording = new TableInfo("ReadRecording", _columnsReadRecording, _foreignKeysReadRecording, _indicesReadRecording);
        final TableInfo _existingReadRecording = TableInfo.read(_db, "ReadRecording");
        if (! _infoReadRecording.equals(_existingReadRecording)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadRecording(com.alvetro.library.coremodel.http.data.ReadRecording).\n"
                  + " Expected:\n" + _infoReadRecording + "\n"
                  + " Found:\n" + _existingReadRecording);
        }
        final HashMap<String, TableInfo.Column> _columnsBookBackInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsBookBackInfo.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsBookBackInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookBackInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookBackInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookBackInfo = new TableInfo("BookBackInfo", _columnsBookBackInfo, _foreignKeysBookBackInfo, _indicesBookBackInfo);
        final TableInfo _existingBookBackInfo = TableInfo.read(_db, "BookBackInfo");
        if (! _infoBookBackInfo.equals(_existingBookBackInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BookBackInfo(com.alvetro.library.coremodel.http.data.BookBackInfo).\n"
                  + " Expected:\n" + _infoBookBackInfo + "\n"
                  + " Found:\n" + _existingBookBackInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAllbookInfo = new HashMap<String, TableInfo.Column>(2);
        // level is the primary key yet nullable, matching the CREATE TABLE statement that omits
        // NOT NULL for it.
        _columnsAllbookInfo.put("level", new TableInfo.Column("level", "INTEGER", false, 1, null, 1));
        _columnsAllbookInfo.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllbookInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllbookInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllbookInfo = new TableInfo("allbookInfo", _columnsAllbookInfo, _foreignKeysAllbookInfo, _indicesAllbookInfo);
        final TableInfo _existingAllbookInfo = TableInfo.read(_db, "allbookInfo");
        if (! _infoAllbookInfo.equals(_existingAllbookInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "allbookInfo(com.alvetro.library.coremodel.http.data.AllBookInfo).\n"
                  + " Expected:\n" + _infoAllbookInfo + "\n"
                  + " Found:\n" + _existingAllbookInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSelectBookInfo = new HashMap<String, TableInfo.Column>(2);
        // uid is the required TEXT key, while level here is an ordinary nullable INTEGER, not a
        // key.
        _columnsSelectBookInfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsSelectBookInfo.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectBookInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectBookInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectBookInfo = new TableInfo("selectBookInfo", _columnsSelectBookInfo, _foreignKeysSelectBookInfo, _indicesSelectBookInfo);
        final TableInfo _existingSelectBookInfo = TableInfo.read(_db, "selectBookInfo");
        if (! _infoSelectBookInfo.equals(_existingSelectBookInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "selectBookInfo(com.alvetro.library.coremodel.http.data.SelectBookInfo).\n"
                  + " Expected:\n" + _infoSelectBookInfo + "\n"
                  + " Found:\n" + _existingSelectBookInfo);
        }
        // Reached only when all eight tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "399c1c1bcf4bdd273f9a15b85bbe62e4", "f1102a45b2e3a1cab6b564d594db3216");
    // Only the file name and the callback come from here; the context and the name are taken from
    // the configuration passed in.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper itself comes from the factory in the configuration; this class supplies
    // only its settings and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so the list is always empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration spec classes are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each listed class to the converter classes it requires; each value comes from a static
    // method on the matching implementation or migration class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoVipDao.class, UserVipDao2.getRequiredConverters());
    _typeConvertersMap.put(UserRepository.class, UserVipDao.getDependencies());
    _typeConvertersMap.put(CocosDataDao.class, CocosDataDaoImpl.getAutoMigrationSpecs());
    _typeConvertersMap.put(ReadRecordingDao.class, ReadRecordingDaoImpl.getAutoMigrationSpecs());
    _typeConvertersMap.put(BookBackInfoDao.class, BookBackInfoDaoImpl.getAutoMigrationSpecs());
    _typeConvertersMap.put(DatabaseMigrationSpecs.class, AppDatabaseMigrations.getAutoMigrationSpecs());
    _typeConvertersMap.put(SelectBookInfoDao.class, SelectBookInfoDaoImpl.getAutoMigrationSpecs());
    return _typeConvertersMap;
  }
}
