/*
 * Room-backed storage for ReadRecording rows with five string columns: _id, subLessonId,
 * recording, bookId and type. Writes insert with replace, delete the rows of one subLessonId, or
 * clear the table, each inside its own transaction. One read lists the recordings of a subLessonId
 * whose _id starts with a given prefix, in rowid order. The other lists distinct bookIds whose _id
 * starts with a course prefix and whose type is in a given set, newest first and capped at a
 * count. Every method refuses to run on the main thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvetro.library.coremodel.http.data.ReadRecording;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadRecordingDaoImpl implements ReadRecordingDao {
    private final RoomDatabase database;

    /**
     * Column order in the INSERT fixes the bind indexes 1 to 5 used in bind. Adding a column means
     * changing both together.
     */
    private final EntityInsertionAdapter<ReadRecording> insertionAdapter;

    /**
     * Deletes by subLessonId, not by _id; deleteByUid binds its argument here.
     */
    private final SharedSQLiteStatement deleteBySubLessonIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public ReadRecordingDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReadRecording>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ReadRecording` (`_id`,`subLessonId`,`recording`,`bookId`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReadRecording entity) {
                // Each null field is bound as SQL NULL instead of going through bindString.
                if (entity.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.get_id());
                }
                if (entity.getSubLessonId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSubLessonId());
                }
                if (entity.getRecording() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getRecording());
                }
                if (entity.getBookId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getBookId());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
            }
        };
        this.deleteBySubLessonIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM readrecording WHERE subLessonId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM readrecording";
            }
        };
    }

    /**
     * No auto-migration specs are declared here.
     */
    public static List<Class<?>> getAutoMigrationSpecs() {
        return Collections.emptyList();
    }

    @Override
    public void insertRecording(ReadRecording recording) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(recording);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every row whose subLessonId equals the argument, all in one statement. A null
     * argument deletes nothing because = NULL never matches.
     */
    @Override
    public void deleteByUid(String subLessonId) {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteBySubLessonIdStatement.acquire();
        if (subLessonId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, subLessonId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteBySubLessonIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even if the delete throws.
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
    public List<ReadRecording> queryRecordings(String subLessonId, String stepId) {
        // _id like ? || '%' is a prefix match: stepId "s1" matches _id values "s1", "s1a" and
        // "s1_2". Any % or _ inside stepId acts as a wildcard too, and SQLite's LIKE ignores ASCII
        // case by default. A null stepId makes the pattern NULL, so no row matches.
        final String _sql = "SELECT * FROM readrecording WHERE subLessonId= ? and _id like ? || '%' order by rowId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (subLessonId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, subLessonId);
        }
        if (stepId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, stepId);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfSubLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "subLessonId");
            final int _cursorIndexOfRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "recording");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is presized to the cursor's row count. Each row becomes a new
            // ReadRecording, with every column copied through an isNull check, in ascending rowid
            // order.
            final List<ReadRecording> _result = new ArrayList<ReadRecording>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReadRecording _item;
                _item = new ReadRecording();
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                _item.set_id(_tmpUid);
                final String _tmpSubLessonId;
                if (_cursor.isNull(_cursorIndexOfSubLessonId)) {
                    _tmpSubLessonId = null;
                } else {
                    _tmpSubLessonId = _cursor.getString(_cursorIndexOfSubLessonId);
                }
                _item.setSubLessonId(_tmpSubLessonId);
                final String _tmpRecording;
                if (_cursor.isNull(_cursorIndexOfRecording)) {
                    _tmpRecording = null;
                } else {
                    _tmpRecording = _cursor.getString(_cursorIndexOfRecording);
                }
                _item.setRecording(_tmpRecording);
                final String _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                }
                _item.setBookId(_tmpBookId);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> queryPaths(String courseId, int size, List<String> types) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT DISTINCT bookId FROM readrecording WHERE  bookId is not null and _id like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || '%' and type in (");
        // The IN list gets one placeholder per entry of types, so types must not be null. Its size
        // also decides where the limit argument lands.
        final int _inputSize = types.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by rowId desc limit ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Arguments are courseId, then the types, then size. With types ["a","b"] the SQL ends in
        // "type in (?,?) ... limit ?" and _argCount is 4: courseId binds at 1, the types at 2 and
        // 3, and size at 4.
        final int _argCount = 1 + 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (courseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseId);
        }
        // Types start right after courseId at index 2, each taking the next index in list order.
        _argIndex = 2;
        for (String _item : types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Set directly to the slot after the last type rather than taken from the loop's counter.
        // With an empty types list this is 2, right after courseId.
        _argIndex = 2 + _inputSize;
        // size becomes the LIMIT value, so at most size distinct bookIds come back, newest rowid
        // first.
        _statement.bindLong(_argIndex, size);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item_1;
                // Column 0 is the only selected column, bookId. The where clause already drops
                // null bookIds, so the null branch does not fire for rows this query returns.
                if (_cursor.isNull(0)) {
                    _item_1 = null;
                } else {
                    _item_1 = _cursor.getString(0);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Cursor and query are freed in finally on both return and exception paths.
            _cursor.close();
            _statement.release();
        }
    }
}
