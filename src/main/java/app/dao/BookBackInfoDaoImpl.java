/*
 * Room-backed store for BookBackInfo rows, each a string _id with a string value. The constructor
 * builds one insert adapter and two reusable delete statements over the given database. The
 * methods then insert with replace, delete one row, delete every row, or read one row back. Every
 * method calls assertNotMainThread before touching the database. Each write runs in its own
 * transaction, which commits only when setTransactionSuccessful is reached before endTransaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvetro.library.coremodel.http.data.BookBackInfo;

import java.util.Collections;
import java.util.List;

public final class BookBackInfoDaoImpl implements BookBackInfoDao {
    private final RoomDatabase database;

    /**
     * Writes both columns. Because of OR REPLACE, inserting an _id that conflicts with an existing
     * row overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<BookBackInfo> insertionAdapter;

    /**
     * Shared statements are compiled once and handed out by acquire. Every acquire below is paired
     * with a release in a finally block, so the statement is returned even when the delete throws.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public BookBackInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BookBackInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BookBackInfo` (`_id`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookBackInfo entity) {
                // Each null field is bound as SQL NULL rather than passed to bindString.
                if (entity.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.get_id());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getValue());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookbackinfo WHERE _id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookbackinfo";
            }
        };
    }

    /**
     * Declares no auto-migration specs for this DAO.
     */
    public static List<Class<?>> getAutoMigrationSpecs() {
        return Collections.emptyList();
    }

    @Override
    public void insertBackInfo(BookBackInfo backInfo) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(backInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByUid(String uid) {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        // A null uid binds NULL, and since _id = NULL is never true in SQL, nothing is deleted.
        if (uid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uid);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public BookBackInfo queryBackInfo(String uid) {
        final String _sql = "SELECT * FROM bookbackinfo WHERE _id= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        database.assertNotMainThread();
        // getColumnIndexOrThrow below throws if the result lacks _id or value, before any row is
        // read.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final BookBackInfo _result;
            // Only the first matching row is read. With no match the method returns null, and a
            // null uid also yields null because the comparison never matches.
            if (_cursor.moveToFirst()) {
                _result = new BookBackInfo();
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                _result.set_id(_tmpUid);
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _result.setValue(_tmpValue);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally runs on both the return and
            // the exception path, so neither is left open.
            _cursor.close();
            _statement.release();
        }
    }
}
