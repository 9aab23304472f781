/*
 * Stores one user record and VIP records in two SQLite tables through Room, and offers suspending
 * operations to insert, update, delete and clear them. The constructor builds one reusable
 * statement helper per operation. Each insert, update and delete method hands a Callable to
 * CoroutinesRoom.execute; the Callable opens its own transaction, uses one helper, and commits
 * only if no exception escapes. Entity fields are bound by position: nullable strings are bound as
 * NULL, booleans as 1 or 0, and the user's b value is turned into text by the shared
 * JsonConverter. The two save methods work differently: they run the inherited superclass versions
 * inside a single Room transaction instead of writing to a table directly.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvetro.library.coremodel.http.data.UserInfoEntity;
import com.alvetro.library.coremodel.http.data.VipEntity;

import app.converter.JsonConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the UserRepository operations against the RoomDatabase passed to the constructor.
 * Every helper below is bound to that same database, and so is every transaction opened here.
 */
public final class UserVipDao extends UserRepository {
    /**
     * This one converter instance is used by both user binders to turn getB() into the string
     * stored in column b; the VIP binders never call it.
     */
    private final JsonConverter converter = new JsonConverter();

    private final RoomDatabase database;

    /**
     * This field and every adapter and statement field after it are built once in the constructor
     * and reused on each call. Room's helpers hand out their cached compiled statement while it is
     * free, instead of compiling the SQL again.
     */
    private final EntityInsertionAdapter<UserInfoEntity.UserInfoData> userInsertAdapter;

    private final EntityInsertionAdapter<VipEntity> vipInsertAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<UserInfoEntity.UserInfoData> userDeleteAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<VipEntity> vipDeleteAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<UserInfoEntity.UserInfoData> userUpdateAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<VipEntity> vipUpdateAdapter;

    private final SharedSQLiteStatement clearVipStatement;

    private final SharedSQLiteStatement clearUserStatement;

    /**
     * No SQL is compiled here: each helper compiles its query from createQuery() the first time a
     * statement is acquired, so constructing this object does no database work.
     */
    public UserVipDao(RoomDatabase database) {
        this.database = database;
        this.userInsertAdapter = new EntityInsertionAdapter<UserInfoEntity.UserInfoData>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes on a unique key such as _id is
                // deleted and the new row written in its place, so inserting a user whose id is
                // already stored overwrites it instead of failing. bind() fills the 13
                // placeholders in this column order.
                return "INSERT OR REPLACE INTO `user` (`_id`,`readingSigned`,`cts`,`tok`,`b`,`mobile`,`curBid`,`typ`,`guaid`,`u`,`nReadDays`,`startVersion`,`hasBuyGmk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserInfoEntity.UserInfoData entity) {
                // Placeholder indexes are 1-based and must follow the column list in
                // createQuery(). Each nullable String goes through bindNull, because bindString
                // rejects a null value.
                if (entity.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.get_id());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                statement.bindLong(2, entity.getReadingSigned() ? 1L : 0L);
                if (entity.getCts() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCts());
                }
                if (entity.getTok() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTok());
                }
                String _tmp;
                // The b value is serialized by the converter first; if bToString yields null,
                // column 5 is stored as NULL.
                _tmp = converter.bToString(entity.getB());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (entity.getMobile() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMobile());
                }
                if (entity.getCurBid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCurBid());
                }
                if (entity.getTyp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTyp());
                }
                if (entity.getGuaid() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getGuaid());
                }
                if (entity.getU() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getU());
                }
                // nReadDays is bound directly as an integer, with no null branch, unlike the
                // string columns around it.
                statement.bindLong(11, entity.getNReadDays());
                if (entity.getStartVersion() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getStartVersion());
                }
                statement.bindLong(13, entity.getHasBuyGmk() ? 1L : 0L);
            }
        };
        this.vipInsertAdapter = new EntityInsertionAdapter<VipEntity>(database) {
            @Override
            public String createQuery() {
                // Same replace-on-conflict rule as the user insert, keyed here by id. The seven
                // placeholders match the column order that bind() fills below.
                return "INSERT OR REPLACE INTO `vip` (`id`,`vip`,`paid`,`expires`,`paidExpires`,`isLifetime`,`start`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VipEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, entity.getVip() ? 1L : 0L);
                statement.bindLong(3, entity.getPaid() ? 1L : 0L);
                if (entity.getExpires() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getExpires());
                }
                if (entity.getPaidExpires() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPaidExpires());
                }
                // isLifetime is read through an is-style getter but stored the same way as vip and
                // paid, as 1 or 0.
                statement.bindLong(6, entity.isLifetime() ? 1L : 0L);
                if (entity.getStart() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStart());
                }
            }
        };
        this.userDeleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<UserInfoEntity.UserInfoData>(database) {
            @Override
            public String createQuery() {
                // Deletes by key only, so bind() fills just the one placeholder from get_id(). If
                // the id is null, the WHERE clause compares with NULL, which is never true in SQL,
                // so no row is removed.
                return "DELETE FROM `user` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserInfoEntity.UserInfoData entity) {
                if (entity.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.get_id());
                }
            }
        };
        this.vipDeleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<VipEntity>(database) {
            @Override
            public String createQuery() {
                // Mirrors the user delete: removal is by id only, and a null id matches no row.
                return "DELETE FROM `vip` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VipEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.userUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<UserInfoEntity.UserInfoData>(database) {
            @Override
            public String createQuery() {
                // The id is bound twice, in SET and in WHERE, both from the same entity. So the
                // row whose _id equals the entity's id is rewritten in full and keeps its key. OR
                // REPLACE deletes any other row that the new values would clash with on a unique
                // key. If no row has that id, nothing is written; this is not an upsert.
                return "UPDATE OR REPLACE `user` SET `_id` = ?,`readingSigned` = ?,`cts` = ?,`tok` = ?,`b` = ?,`mobile` = ?,`curBid` = ?,`typ` = ?,`guaid` = ?,`u` = ?,`nReadDays` = ?,`startVersion` = ?,`hasBuyGmk` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserInfoEntity.UserInfoData entity) {
                if (entity.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.get_id());
                }
                statement.bindLong(2, entity.getReadingSigned() ? 1L : 0L);
                if (entity.getCts() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCts());
                }
                if (entity.getTok() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTok());
                }
                String _tmp;
                _tmp = converter.bToString(entity.getB());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (entity.getMobile() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMobile());
                }
                if (entity.getCurBid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCurBid());
                }
                if (entity.getTyp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTyp());
                }
                if (entity.getGuaid() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getGuaid());
                }
                if (entity.getU() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getU());
                }
                statement.bindLong(11, entity.getNReadDays());
                if (entity.getStartVersion() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getStartVersion());
                }
                statement.bindLong(13, entity.getHasBuyGmk() ? 1L : 0L);
                // Parameter 14 is the WHERE key. It must follow the 13 SET values, because
                // placeholders are numbered left to right through the statement text.
                if (entity.get_id() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.get_id());
                }
            }
        };
        this.vipUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<VipEntity>(database) {
            @Override
            public String createQuery() {
                // Same shape as the user update: the id is bound in SET at 1 and again in WHERE at
                // 8, so an existing row is overwritten in place and a missing one stays absent.
                return "UPDATE OR REPLACE `vip` SET `id` = ?,`vip` = ?,`paid` = ?,`expires` = ?,`paidExpires` = ?,`isLifetime` = ?,`start` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VipEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, entity.getVip() ? 1L : 0L);
                statement.bindLong(3, entity.getPaid() ? 1L : 0L);
                if (entity.getExpires() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getExpires());
                }
                if (entity.getPaidExpires() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPaidExpires());
                }
                statement.bindLong(6, entity.isLifetime() ? 1L : 0L);
                if (entity.getStart() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStart());
                }
                if (entity.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getId());
                }
            }
        };
        this.clearVipStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so running this empties the whole vip table. It has no
                // parameters, so nothing is bound before it executes.
                final String _query = "Delete FROM vip";
                return _query;
            }
        };
        this.clearUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Empties the whole user table in the same way, with no parameters to bind.
                final String _query = "Delete FROM user";
                return _query;
            }
        };
    }

    /**
     * Returns an empty, immutable list: this class declares no other classes that must be supplied
     * with it.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    // Calls the inherited implementation; used from inside a transaction.
    private Object insertUserBody(UserInfoEntity.UserInfoData data, Continuation cont) {
        // The super call matters because saveUserInfo is overridden below to open a transaction.
        // Calling it here without super would re-enter that override instead of running the
        // superclass body.
        return super.saveUserInfo(data, cont);
    }

    // Calls the inherited implementation; used from inside a transaction.
    private Object insertVipBody(VipEntity entity, Continuation cont) {
        // Uses super for the same reason: plain saveVip would route back into the transaction
        // wrapper below.
        return super.saveVip(entity, cont);
    }

    @Override
    public Object deleteUserInfo(Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the Callable in its transaction context. The Object
        // returned follows the Kotlin suspend convention: it is either the result or a suspension
        // marker, and the real outcome then arrives through $completion.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction begins and released in
                // the finally block after endTransaction, so it is handed back even when the
                // delete throws. Without the release, the cached statement would stay marked in
                // use, and later calls would compile a fresh one each time.
                final SupportSQLiteStatement _stmt = clearUserStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Marking success before returning is what makes endTransaction commit. If
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearUserStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteVip(Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = clearVipStatement.acquire();
                database.beginTransaction();
                try {
                    // The row count from executeUpdateDelete is discarded. Callers learn only that
                    // the call finished, not how many VIP rows were removed; clearing an empty
                    // table also succeeds.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearVipStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteUserInfo(final UserInfoEntity.UserInfoData data,
            Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle() binds the entity's id and runs the delete. It returns how many rows
                    // matched, which is ignored here, so deleting a user that isn't stored
                    // completes without error.
                    userDeleteAdapter.handle(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteVip(final VipEntity data, Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // As in the user version, a VIP whose id matches no row is removed silently as
                    // a no-op, and a null id removes nothing.
                    vipDeleteAdapter.handle(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertUserInfo(final UserInfoEntity.UserInfoData data,
            Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // insert() acquires, binds, executes and releases the adapter's statement
                    // itself, so unlike the clear methods no acquire and release pair is needed
                    // here.
                    userInsertAdapter.insert(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveUserInfo(final UserInfoEntity.UserInfoData data,
            Continuation<? super Unit> $completion) {
        // withTransaction runs the entire inherited saveUserInfo in one transaction. If any step
        // inside it throws, all of its writes are undone together.
        return androidx.room.RoomDatabaseKt.withTransaction(database, (__cont) -> {
            // The lambda receives Room's transaction continuation as __cont and must pass it on.
            // That way the inherited body suspends and resumes inside this transaction rather than
            // outside it.
            return UserVipDao.this.insertUserBody(data, __cont);
        }, $completion);
    }

    @Override
    public Object saveVip(final VipEntity data, Continuation<? super Unit> $completion) {
        // This is the same pattern as saveUserInfo: the inherited saveVip runs as a single
        // transaction.
        return androidx.room.RoomDatabaseKt.withTransaction(database, (__cont) -> {
            // The continuation is passed through as in saveUserInfo, so the inherited saveVip runs
            // within this transaction.
            return UserVipDao.this.insertVipBody(data, __cont);
        }, $completion);
    }

    @Override
    public Object insertVip(final VipEntity vip, Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Because the query uses INSERT OR REPLACE, passing a VIP whose id is already
                    // stored replaces that row instead of raising a constraint error.
                    vipInsertAdapter.insert(vip);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateUserInfo(final UserInfoEntity.UserInfoData data,
            Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An update that matches no row changes nothing and raises no error, so a user
                    // that was never inserted stays absent. Use insertUserInfo when the row may
                    // not exist yet.
                    userUpdateAdapter.handle(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateVip(final VipEntity data, Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The transaction around this single statement still matters: OR REPLACE may
                    // delete a clashing row before this one is rewritten, and both changes then
                    // commit or roll back together.
                    vipUpdateAdapter.handle(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
