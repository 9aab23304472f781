package jlog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * The stored log lines (table logs: id, line, oldest first by id) and a few numbers by key
 * (table store), in one SQLite file per name.
 */
class LogDatabase extends SQLiteOpenHelper {

    private static final Map<String, LogDatabase> instances = new HashMap<>();

    static synchronized LogDatabase getInstance(Context context, String name) {
        String key = LogStrings.normalizeKey(name);
        LogDatabase db = instances.get(key);
        if (db == null) {
            db = new LogDatabase(context.getApplicationContext(), key);
            instances.put(key, db);
        }
        return db;
    }

    private LogDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS logs (id INTEGER PRIMARY KEY AUTOINCREMENT, line TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS store (key TEXT PRIMARY KEY NOT NULL, value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @return the id of the stored line, or -1 when it was not stored.
     */
    synchronized long insert(String line) {
        ContentValues values = new ContentValues();
        values.put("line", line);
        return getWritableDatabase().insert("logs", null, values);
    }

    synchronized void putLong(String key, long value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        getWritableDatabase().insertWithOnConflict("store", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the number stored under key, or -1 when there is none.
     */
    synchronized long getLong(String key) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT value FROM store WHERE key = ?", new String[] {key})) {
            return c.moveToFirst() ? c.getLong(0) : -1L;
        }
    }

    synchronized long count() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM logs", null)) {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    /**
     * @return the id of the n-th oldest line (n from 1), or -1 when there are fewer lines.
     */
    synchronized long getIdAt(int n) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id FROM logs ORDER BY id LIMIT 1 OFFSET ?",
                new String[] {String.valueOf(n - 1)})) {
            return c.moveToFirst() ? c.getLong(0) : -1L;
        }
    }

    /**
     * Deletes the lines with ids up to and including id.
     */
    synchronized void deleteUpTo(long id) {
        getWritableDatabase().delete("logs", "id <= ?", new String[] {String.valueOf(id)});
    }

    /**
     * @return at most limit lines with ids up to and including upToId, oldest first.
     */
    synchronized List<String> queryLogs(long upToId, long limit) throws JSONException {
        List<String> lines = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT line FROM logs WHERE id <= ? ORDER BY id LIMIT ?",
                new String[] {String.valueOf(upToId), String.valueOf(limit)})) {
            while (c.moveToNext()) {
                lines.add(c.getString(0));
            }
        }
        return lines;
    }
}
