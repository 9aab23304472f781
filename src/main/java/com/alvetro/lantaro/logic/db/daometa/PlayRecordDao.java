/*
 * Maps PlayRecord objects to the two-column PLAY_RECORD table, keyed by the caller-supplied
 * COURSE_ID string. bindValues copies an object's fields into an insert or update statement, and
 * readEntity rebuilds or refills an object from a cursor row. Because the key is a string the
 * caller chooses, the row id SQLite assigns on insert plays no part in the entity. The DAO keeps
 * no session of its own and has no relation or deep-load code.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLAY_RECORD".
 */
public class PlayRecordDao extends org.greenrobot.greendao.AbstractDao<PlayRecord, String> {

    public static final String TABLENAME = "PLAY_RECORD";

    /**
     * Properties of entity PlayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column COURSE__ID and ordinal 1 is PROGRESS. These match the cursor
         * offsets in readEntity and, plus one, the bind indexes in bindValues.
         */
        public final static org.greenrobot.greendao.Property COURSE_ID = new org.greenrobot.greendao.Property(0, String.class, "COURSE_ID", true, "COURSE__ID");
        public final static org.greenrobot.greendao.Property PROGRESS = new org.greenrobot.greendao.Property(1, String.class, "PROGRESS", false, "PROGRESS");
    }


    public PlayRecordDao(DaoConfig config) {
        super(config);
    }
    
    public PlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without ifNotExists, creating the table when it already exists makes execSQL fail.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_RECORD\" (" +
                "\"COURSE__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: COURSE_ID
                "\"PROGRESS\" TEXT);"); // 1: PROGRESS
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayRecord entity) {
        // COURSE_ID is bound without a check and must be set before an insert or update, since its
        // column is NOT NULL. A null PROGRESS is left at the NULL that clearBindings set.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getCOURSE_ID());
 
        String PROGRESS = entity.getPROGRESS();
        if (PROGRESS != null) {
            stmt.bindString(2, PROGRESS);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayRecord entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getCOURSE_ID());
 
        String PROGRESS = entity.getPROGRESS();
        if (PROGRESS != null) {
            stmt.bindString(2, PROGRESS);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayRecord readEntity(Cursor cursor, int offset) {
        // Reads relative to offset, so a row can be read wherever its columns begin; only PROGRESS
        // is null-checked, because the key column is NOT NULL.
        PlayRecord entity = new PlayRecord(
            cursor.getString(offset + 0), // COURSE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // PROGRESS
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayRecord entity, int offset) {
        entity.setCOURSE_ID(cursor.getString(offset + 0));
        entity.setPROGRESS(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PlayRecord entity, long rowId) {
        // The SQLite row id is discarded; the caller's string key remains the entity's identity.
        // For example, a record inserted with COURSE_ID "c1" is found again under "c1".
        return entity.getCOURSE_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PlayRecord entity) {
        if(entity != null) {
            return entity.getCOURSE_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayRecord entity) {
        // This DAO offers no key-presence check; the call throws UnsupportedOperationException
        // instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO refill an existing PlayRecord through the
        // three-argument readEntity.
        return true;
    }
    
}
