/*
 * Maps PreviewRecord objects to rows of the PREVIEW_RECORD table and back, on top of greenDAO's
 * AbstractDao. The static createTable and dropTable methods manage the schema. The bindValues
 * overloads copy an entity's four fields into an insert or update statement, and readKey and the
 * readEntity methods rebuild them from a cursor row. All of these share one column order, so the
 * Property ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus one) and the
 * cursor offsets must stay in step. The key is a nullable Long that SQLite fills in on insert and
 * that updateKeyAfterInsert writes back into the entity.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "PREVIEW_RECORD".
*/
public class PreviewRecordDao extends AbstractDao<PreviewRecord, Long> {

    public static final String TABLENAME = "PREVIEW_RECORD";

    /**
     * Properties of entity PreviewRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true), so it is read at cursor offset + 0
         * and bound at statement index 1.
         */
        public final static Property Record_id = new Property(0, Long.class, "record_id", true, "RECORD_ID");
        public final static Property Baby_id = new Property(1, String.class, "baby_id", false, "BABY_ID");
        public final static Property Lesson_id = new Property(2, String.class, "lesson_id", false, "LESSON_ID");
        /**
         * Stored in an INTEGER column as 1 or 0, since the table has no boolean column type.
         */
        public final static Property Is_played = new Property(3, Boolean.class, "is_played", false, "IS_PLAYED");
    }


    public PreviewRecordDao(DaoConfig config) {
        super(config);
    }
    
    public PreviewRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PREVIEW_RECORD"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PREVIEW_RECORD\" (" +
                "\"RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: record_id
                "\"BABY_ID\" TEXT," + // 1: baby_id
                "\"LESSON_ID\" TEXT," + // 2: lesson_id
                "\"IS_PLAYED\" INTEGER);"); // 3: is_played
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREVIEW_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PreviewRecord entity) {
        // The statement is reused across rows, so clearing it first makes every field left unbound
        // below go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long record_id = entity.getRecord_id();
        // A null id stays unbound, so SQLite assigns a new RECORD_ID, and with AUTOINCREMENT that
        // id is never one an earlier row used.
        if (record_id != null) {
            stmt.bindLong(1, record_id);
        }
 
        String baby_id = entity.getBaby_id();
        if (baby_id != null) {
            stmt.bindString(2, baby_id);
        }
 
        String lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindString(3, lesson_id);
        }
 
        Boolean is_played = entity.getIs_played();
        if (is_played != null) {
            // True is stored as 1 and false as 0, and a null Boolean is left as NULL.
            stmt.bindLong(4, is_played ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PreviewRecord entity) {
        // Same binding as the DatabaseStatement overload above, for a plain Android
        // SQLiteStatement, so the two must be changed together.
        stmt.clearBindings();
 
        Long record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindLong(1, record_id);
        }
 
        String baby_id = entity.getBaby_id();
        if (baby_id != null) {
            stmt.bindString(2, baby_id);
        }
 
        String lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindString(3, lesson_id);
        }
 
        Boolean is_played = entity.getIs_played();
        if (is_played != null) {
            stmt.bindLong(4, is_played ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 5 the key
        // is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PreviewRecord readEntity(Cursor cursor, int offset) {
        // The fourth value uses getShort, so any non-zero value reads as true: 1 gives true, 0
        // gives false and NULL gives null, matching how bindValues wrote it.
        PreviewRecord entity = new PreviewRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // record_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // baby_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lesson_id
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // is_played
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PreviewRecord entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the
        // constructor-based readEntity above.
        entity.setRecord_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaby_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLesson_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_played(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PreviewRecord entity, long rowId) {
        // RECORD_ID is an INTEGER PRIMARY KEY and so is SQLite's rowid, which is why the row id
        // returned by the insert can be stored straight into the entity as its key.
        entity.setRecord_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PreviewRecord entity) {
        if(entity != null) {
            return entity.getRecord_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PreviewRecord entity) {
        // Expects a non-null entity, and a record counts as keyed only once record_id is set, for
        // example after an insert.
        return entity.getRecord_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
