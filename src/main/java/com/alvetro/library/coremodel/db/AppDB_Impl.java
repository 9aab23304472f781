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

import u0.g_2;
import v0.j_2;
import v0.k_2;

/**
 * Database implementation with eight entity tables and one lazily created DAO per accessor, each
 * shared for the life of this instance.
 */
public final class AppDB_Impl extends AppDB {
  /**
   * Each DAO field is volatile so a DAO published by one thread is fully visible to others reading
   * it without the lock.
   */
  private volatile UserInfoVipDao userDao;

  private volatile UserRepository babyDao;

  private volatile CocosDataDao vipDao;

  private volatile ReadRecordingDao readRecordingDao;

  private volatile BookBackInfoDao cocosDataDao;

  private volatile SelectBookInfoDao selectBookDao;

  @Override
  public BookBackInfoDao getCocosDataDao() {
    // Double-checked lazy creation. The volatile read avoids locking once the DAO exists, and the
    // second check under the lock stops two threads from each building one. The getters below
    // follow the same pattern.
    if (cocosDataDao != null) {
      return cocosDataDao;
    } else {
      synchronized(this) {
        if(cocosDataDao == null) {
          cocosDataDao = new BookBackInfoDaoImpl(this);
        }
        return cocosDataDao;
      }
    }
  }

  @Override
  public CocosDataDao getVipDao() {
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
  public ReadRecordingDao getReadRecordingDao() {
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
  public SelectBookInfoDao getSelectBookDao() {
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
  public UserInfoVipDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserVipDao2(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public UserRepository getBabyDao() {
    if (babyDao != null) {
      return babyDao;
    } else {
      synchronized(this) {
        if(babyDao == null) {
          babyDao = new UserVipDao(this);
        }
        return babyDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eight names must match the tables created in createAllTables. The empty maps mean no
    // shadow tables and no views are tracked.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "user","BabyEntity","vip","CocosData","ReadRecording","BookBackInfo","allbookInfo","selectBookInfo");
  }

  @Override
  protected k_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 9. Any change to a CREATE TABLE or to the expected columns in
    // onValidateSchema must keep both in step, together with the identity hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(j_2 _db) {
        // IF NOT EXISTS makes a repeated call harmless for tables already present. Column names,
        // types and nullability here must match onValidateSchema exactly.
        _db.c("CREATE TABLE IF NOT EXISTS `user` (`_id` TEXT NOT NULL, `readingSigned` INTEGER NOT NULL, `cts` TEXT NOT NULL, `tok` TEXT NOT NULL, `b` TEXT NOT NULL, `mobile` TEXT NOT NULL, `curBid` TEXT, `typ` TEXT NOT NULL, `guaid` TEXT NOT NULL, `u` TEXT NOT NULL, `nReadDays` INTEGER NOT NULL, `startVersion` TEXT NOT NULL, `hasBuyGmk` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `BabyEntity` (`_id` TEXT NOT NULL, `nick` TEXT NOT NULL, `ava` TEXT NOT NULL, `bd` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `vip` (`id` TEXT NOT NULL, `vip` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `expires` TEXT NOT NULL, `paidExpires` TEXT NOT NULL, `isLifetime` INTEGER NOT NULL, `start` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `CocosData` (`row_key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`row_key`))");
        _db.c("CREATE TABLE IF NOT EXISTS `ReadRecording` (`_id` TEXT NOT NULL, `subLessonId` TEXT NOT NULL, `recording` TEXT, `bookId` TEXT, `type` TEXT, PRIMARY KEY(`_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `BookBackInfo` (`_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `allbookInfo` (`level` INTEGER, `position` INTEGER, PRIMARY KEY(`level`))");
        _db.c("CREATE TABLE IF NOT EXISTS `selectBookInfo` (`uid` TEXT NOT NULL, `level` INTEGER, PRIMARY KEY(`uid`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id with INSERT OR REPLACE keeps a single hash row. The value must equal
        // the first hash passed to RoomOpenHelper below, or an existing database will not be seen
        // as matching this schema.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '399c1c1bcf4bdd273f9a15b85bbe62e4')");
      }

      @Override
      public void dropAllTables(j_2 _db) {
        // Only the eight entity tables are dropped. room_master_table stays, and createAllTables
        // rewrites its hash row.
        _db.c("DROP TABLE IF EXISTS `user`");
        _db.c("DROP TABLE IF EXISTS `BabyEntity`");
        _db.c("DROP TABLE IF EXISTS `vip`");
        _db.c("DROP TABLE IF EXISTS `CocosData`");
        _db.c("DROP TABLE IF EXISTS `ReadRecording`");
        _db.c("DROP TABLE IF EXISTS `BookBackInfo`");
        _db.c("DROP TABLE IF EXISTS `allbookInfo`");
        _db.c("DROP TABLE IF EXISTS `selectBookInfo`");
        // mCallbacks may be null when none were registered. Each one is told about the destructive
        // migration after the tables are gone.
        if (AppDB_Impl.this.mCallbacks != null) {
          int _size = AppDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(j_2 _db) {
        // Runs only the registered callbacks. Table creation itself is done in createAllTables.
        if (AppDB_Impl.this.mCallbacks != null) {
          int _size = AppDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(j_2 _db) {
        // The handle is stored and the invalidation tracker set up before the open callbacks run,
        // so anything they do through this instance uses the opened database.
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
      public void onPreMigrate(j_2 _db) {
      }

      @Override
      public void onPostMigrate(j_2 _db) {
        u0.c_2.b(_db);
      }

      // Compares each expected table schema with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(j_2 _db) {
        // Entries must mirror the CREATE TABLE for `user`. The third argument is false only for
        // curBid, the one column without NOT NULL, and the fourth is 1 only for `_id`, the PRIMARY
        // KEY. The capacity 13 equals the column count.
        final HashMap<String, g_2.a_2> _columnsUser = new HashMap<String, g_2.a_2>(13);
        _columnsUser.put("_id", new g_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsUser.put("readingSigned", new g_2.a_2("readingSigned", "INTEGER", true, 0, null, 1));
        _columnsUser.put("cts", new g_2.a_2("cts", "TEXT", true, 0, null, 1));
        _columnsUser.put("tok", new g_2.a_2("tok", "TEXT", true, 0, null, 1));
        _columnsUser.put("b", new g_2.a_2("b", "TEXT", true, 0, null, 1));
        _columnsUser.put("mobile", new g_2.a_2("mobile", "TEXT", true, 0, null, 1));
        _columnsUser.put("curBid", new g_2.a_2("curBid", "TEXT", false, 0, null, 1));
        _columnsUser.put("typ", new g_2.a_2("typ", "TEXT", true, 0, null, 1));
        _columnsUser.put("guaid", new g_2.a_2("guaid", "TEXT", true, 0, null, 1));
        _columnsUser.put("u", new g_2.a_2("u", "TEXT", true, 0, null, 1));
        _columnsUser.put("nReadDays", new g_2.a_2("nReadDays", "INTEGER", true, 0, null, 1));
        _columnsUser.put("startVersion", new g_2.a_2("startVersion", "TEXT", true, 0, null, 1));
        _columnsUser.put("hasBuyGmk", new g_2.a_2("hasBuyGmk", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysUser = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesUser = new HashSet<g_2.d_2>(0);
        final g_2 _infoUser = new g_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final g_2 _existingUser = g_2.a(_db, "user");
        // Validation stops at the first table that differs. Later tables are not compared, and the
        // message names the entity class plus the expected and found layouts.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.alvetro.library.coremodel.http.data.UserInfoEntity.UserInfoData).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, g_2.a_2> _columnsBabyEntity = new HashMap<String, g_2.a_2>(5);
        _columnsBabyEntity.put("_id", new g_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsBabyEntity.put("nick", new g_2.a_2("nick", "TEXT", true, 0, null, 1));
        _columnsBabyEntity.put("ava", new g_2.a_2("ava", "TEXT", true, 0, null, 1));
        _columnsBabyEntity.put("bd", new g_2.a_2("bd", "TEXT", true, 0, null, 1));
        _columnsBabyEntity.put("gender", new g_2.a_2("gender", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysBabyEntity = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesBabyEntity = new HashSet<g_2.d_2>(0);
        final g_2 _infoBabyEntity = new g_2("BabyEntity", _columnsBabyEntity, _foreignKeysBabyEntity, _indicesBabyEntity);
        final g_2 _existingBabyEntity = g_2.a(_db, "BabyEntity");
        if (! _infoBabyEntity.equals(_existingBabyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BabyEntity(com.alvetro.library.coremodel.http.data.BabiesEntity.BabyEntity).\n"
                  + " Expected:\n" + _infoBabyEntity + "\n"
                  + " Found:\n" + _existingBabyEntity);
        }
        final HashMap<String, g_2.a_2> _columnsVip = new HashMap<String, g_2.a_2>(7);
        _columnsVip.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsVip.put("vip", new g_2.a_2("vip", "INTEGER", true, 0, null, 1));
        _columnsVip.put("paid", new g_2.a_2("paid", "INTEGER", true, 0, null, 1));
        _columnsVip.put("expires", new g_2.a_2("expires", "TEXT", true, 0, null, 1));
        _columnsVip.put("paidExpires", new g_2.a_2("paidExpires", "TEXT", true, 0, null, 1));
        _columnsVip.put("isLifetime", new g_2.a_2("isLifetime", "INTEGER", true, 0, null, 1));
        _columnsVip.put("start", new g_2.a_2("start", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysVip = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesVip = new HashSet<g_2.d_2>(0);
        final g_2 _infoVip = new g_2("vip", _columnsVip, _foreignKeysVip, _indicesVip);
        final g_2 _existingVip = g_2.a(_db, "vip");
        if (! _infoVip.equals(_existingVip)) {
          return new RoomOpenHelper.ValidationResult(false, "vip(com.alvetro.library.coremodel.http.data.VipEntity).\n"
                  + " Expected:\n" + _infoVip + "\n"
                  + " Found:\n" + _existingVip);
        }
        final HashMap<String, g_2.a_2> _columnsCocosData = new HashMap<String, g_2.a_2>(2);
        _columnsCocosData.put("row_key", new g_2.a_2("row_key", "TEXT", true, 1, null, 1));
        _columnsCocosData.put("value", new g_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysCocosData = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesCocosData = new HashSet<g_2.d_2>(0);
        final g_2 _infoCocosData = new g_2("CocosData", _columnsCocosData, _foreignKeysCocosData, _indicesCocosData);
        final g_2 _existingCocosData = g_2.a(_db, "CocosData");
        if (! _infoCocosData.equals(_existingCocosData)) {
          return new RoomOpenHelper.ValidationResult(false, "CocosData(com.alvetro.library.coremodel.http.data.CocosData).\n"
                  + " Expected:\n" + _infoCocosData + "\n"
                  + " Found:\n" + _existingCocosData);
        }
        final HashMap<String, g_2.a_2> _columnsReadRecording = new HashMap<String, g_2.a_2>(5);
        _columnsReadRecording.put("_id", new g_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsReadRecording.put("subLessonId", new g_2.a_2("subLessonId", "TEXT", true, 0, null, 1));
        _columnsReadRecording.put("recording", new g_2.a_2("recording", "TEXT", false, 0, null, 1));
        _columnsReadRecording.put("bookId", new g_2.a_2("bookId", "TEXT", false, 0, null, 1));
        _columnsReadRecording.put("type", new g_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysReadRecording = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesReadRecording = new HashSet<g_2.d_2>(0);
        final g_2 _infoReadRecording = new g_2("ReadRecording", _columnsReadRecording, _foreignKeysReadRecording, _indicesReadRecording);
        final g_2 _existingReadRecording = g_2.a(_db, "ReadRecording");
        if (! _infoReadRecording.equals(_existingReadRecording)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadRecording(com.alvetro.library.coremodel.http.data.ReadRecording).\n"
                  + " Expected:\n" + _infoReadRecording + "\n"
                  + " Found:\n" + _existingReadRecording);
        }
        final HashMap<String, g_2.a_2> _columnsBookBackInfo = new HashMap<String, g_2.a_2>(2);
        _columnsBookBackInfo.put("_id", new g_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsBookBackInfo.put("value", new g_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysBookBackInfo = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesBookBackInfo = new HashSet<g_2.d_2>(0);
        final g_2 _infoBookBackInfo = new g_2("BookBackInfo", _columnsBookBackInfo, _foreignKeysBookBackInfo, _indicesBookBackInfo);
        final g_2 _existingBookBackInfo = g_2.a(_db, "BookBackInfo");
        if (! _infoBookBackInfo.equals(_existingBookBackInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BookBackInfo(com.alvetro.library.coremodel.http.data.BookBackInfo).\n"
                  + " Expected:\n" + _infoBookBackInfo + "\n"
                  + " Found:\n" + _existingBookBackInfo);
        }
        final HashMap<String, g_2.a_2> _columnsAllbookInfo = new HashMap<String, g_2.a_2>(2);
        // `level` is the key but is declared without NOT NULL, so its third argument is false even
        // though its fourth is 1.
        _columnsAllbookInfo.put("level", new g_2.a_2("level", "INTEGER", false, 1, null, 1));
        _columnsAllbookInfo.put("position", new g_2.a_2("position", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAllbookInfo = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAllbookInfo = new HashSet<g_2.d_2>(0);
        final g_2 _infoAllbookInfo = new g_2("allbookInfo", _columnsAllbookInfo, _foreignKeysAllbookInfo, _indicesAllbookInfo);
        final g_2 _existingAllbookInfo = g_2.a(_db, "allbookInfo");
        if (! _infoAllbookInfo.equals(_existingAllbookInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "allbookInfo(com.alvetro.library.coremodel.http.data.AllBookInfo).\n"
                  + " Expected:\n" + _infoAllbookInfo + "\n"
                  + " Found:\n" + _existingAllbookInfo);
        }
        final HashMap<String, g_2.a_2> _columnsSelectBookInfo = new HashMap<String, g_2.a_2>(2);
        _columnsSelectBookInfo.put("uid", new g_2.a_2("uid", "TEXT", true, 1, null, 1));
        _columnsSelectBookInfo.put("level", new g_2.a_2("level", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysSelectBookInfo = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesSelectBookInfo = new HashSet<g_2.d_2>(0);
        final g_2 _infoSelectBookInfo = new g_2("selectBookInfo", _columnsSelectBookInfo, _foreignKeysSelectBookInfo, _indicesSelectBookInfo);
        final g_2 _existingSelectBookInfo = g_2.a(_db, "selectBookInfo");
        if (! _infoSelectBookInfo.equals(_existingSelectBookInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "selectBookInfo(com.alvetro.library.coremodel.http.data.SelectBookInfo).\n"
                  + " Expected:\n" + _infoSelectBookInfo + "\n"
                  + " Found:\n" + _existingSelectBookInfo);
        }
        // All eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "399c1c1bcf4bdd273f9a15b85bbe62e4", "f1102a45b2e3a1cab6b564d594db3216");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.context)
        .c(configuration.name)
        .b(_openCallback)
        .a();
    final k_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<t0.b_2> getAutoMigrations(
      Map<Class<? extends t0.a_2>, t0.a_2> autoMigrationSpecs) {
    // No auto-migrations; the list is always empty.
    return Arrays.asList(new t0.b_2[0]);
  }

  @Override
  public Set<Class<? extends t0.a_2>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set is always empty.
    final HashSet<Class<? extends t0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
