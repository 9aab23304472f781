/*
 * Room DAO for selectBookInfo rows, each a string uid with a nullable integer level. Its methods
 * are Kotlin suspend functions that take a Continuation and return through the coroutine
 * machinery. insert and deleteByUid are handed to CoroutinesRoom.execute as transactional calls,
 * and queryByUid as a non-transactional read. update is the only method that delegates: it sends
 * the interface's default update body through updateDefault under withTransaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvetro.library.coremodel.http.data.SelectBookInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SelectBookInfoDaoImpl implements SelectBookInfoDao {
    private final RoomDatabase database;

    /**
     * Insert-or-replace adapter for uid and level. Re-inserting a uid that hits a uniqueness
     * conflict overwrites the row rather than failing.
     */
    private final EntityInsertionAdapter<SelectBookInfo> insertionAdapter;

    /**
     * Compiled once for the DAO and shared across calls through acquire and release.
     */
    private final SharedSQLiteStatement deleteByUidStatement;

    public SelectBookInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SelectBookInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `selectBookInfo` (`uid`,`level`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SelectBookInfo entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUid());
                }
                // Level is an Integer: a null level is stored as NULL, otherwise it is widened and
                // bound with bindLong.
                if (entity.getLevel() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getLevel());
                }
            }
        };
        this.deleteByUidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from selectBookInfo where uid = ?";
            }
        };
    }

    /**
     * No auto-migration specs are declared for this DAO.
     */
    public static List<Class<?>> getAutoMigrationSpecs() {
        return Collections.emptyList();
    }

    // Runs the interface's default implementation of update
    private Object updateDefault(SelectBookInfo info, Continuation continuation) {
        // Passes this DAO and the caller's continuation to the interface's static default body, so
        // any DAO call made by that body lands on this instance's methods.
        return SelectBookInfoDao.DefaultImpls.update(this, info, continuation);
    }

    @Override
    public Object update(final SelectBookInfo info, Continuation<? super Unit> continuation) {
        // Whatever the interface's default update does against this database runs inside one Room
        // transaction. All of its writes commit together or roll back together.
        return RoomDatabaseKt.withTransaction(database, (__cont) ->
                SelectBookInfoDaoImpl.this.updateDefault(info, __cont)
        , continuation);
    }

    @Override
    public Object insert(final SelectBookInfo info,
            Continuation<? super Unit> continuation) {
        // true marks this as a transactional call, so Room runs the callable on its transaction
        // executor. The explicit begin and end below nest inside any outer transaction, such as
        // the one opened by update.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the write back, while the exception propagates to the suspended
                    // caller.
                    insertionAdapter.insert(info);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByUid(final String uid, Continuation<? super Unit> continuation) {
        // Runs as a transactional call, like insert. The statement is acquired inside
        // call, so each invocation pairs its own acquire with its release.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByUidStatement.acquire();
                // A null uid binds NULL, which matches no row, so the call completes without
                // deleting anything.
                if (uid == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, uid);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByUidStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object queryByUid(final String uid, Continuation<? super SelectBookInfo> continuation) {
        final String _sql = "SELECT * FROM selectBookInfo  WHERE uid = ? ";
        // The query is bound here but released inside call. Each queryByUid therefore owns its own
        // RoomSQLiteQuery, which must not be reused after call returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this read as non-transactional, unlike insert and deleteByUid.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SelectBookInfo>() {
            @Override
            public SelectBookInfo call() throws Exception {
                // getColumnIndexOrThrow below throws if uid or level is absent from the result.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final SelectBookInfo _result;
                    // Only the first row is used, and no row returns null. Both columns pass
                    // through isNull, so a stored NULL level becomes a null Integer rather than
                    // the 0 that getInt would give.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final Integer _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        }
                        // Unlike the other entities here, SelectBookInfo is built through its
                        // two-argument constructor, in uid, level order.
                        _result = new SelectBookInfo(_tmpUid,_tmpLevel);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor closes before the query is released, whether the read returns or
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
