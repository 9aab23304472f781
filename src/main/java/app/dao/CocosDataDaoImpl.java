/*
 * Room-backed key-value store for CocosData rows keyed by row_key. insertCocosData writes a row
 * with replace semantics inside a transaction. queryCocosData reads back the row for a key and
 * returns null when there is none. Both methods refuse to run on the main thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvetro.library.coremodel.http.data.CocosData;

import java.util.Collections;
import java.util.List;

public final class CocosDataDaoImpl implements CocosDataDao {
    private final RoomDatabase database;

    /**
     * Binds key to row_key and value to value, in that order. When the insert hits a uniqueness
     * conflict, OR REPLACE swaps the old row out instead of failing.
     */
    private final EntityInsertionAdapter<CocosData> insertionAdapter;

    public CocosDataDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CocosData>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CocosData` (`row_key`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CocosData entity) {
                // Nulls go in as SQL NULL rather than through bindString.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getValue());
                }
            }
        };
    }

    public static List<Class<?>> getAutoMigrationSpecs() {
        return Collections.emptyList();
    }

    @Override
    public void insertCocosData(CocosData data) {
        // The insert commits only if setTransactionSuccessful is reached. An exception from the
        // adapter skips that call, and endTransaction then rolls the write back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CocosData queryCocosData(String key) {
        final String _sql = "SELECT * FROM cocosdata WHERE row_key= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null key binds NULL, and row_key = NULL matches no row, so the result is null.
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "row_key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final CocosData _result;
            // Only the first row is mapped. Each column passes through an isNull check, so SQL
            // NULL becomes a Java null rather than a string.
            if (_cursor.moveToFirst()) {
                _result = new CocosData();
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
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
            // Cursor and query are freed in finally on every path.
            _cursor.close();
            _statement.release();
        }
    }
}
