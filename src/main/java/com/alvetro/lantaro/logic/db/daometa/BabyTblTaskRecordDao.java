/*
 * Maps BabyTblTaskRecord objects to BABY_TBL_TASK_RECORD for greenDAO, keyed by an auto-increment
 * Long row id stored in column _id. Every field is nullable and written only when set, so
 * inserting an entity without an id lets SQLite choose one, which is then copied back into the
 * entity. Reads rebuild or refill entities from a cursor at a given column offset, following the
 * Property ordinals.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BABY_TBL_TASK_RECORD".
*/
public class BabyTblTaskRecordDao extends AbstractDao<BabyTblTaskRecord, Long> {

    public static final String TABLENAME = "BABY_TBL_TASK_RECORD";

    /**
     * Properties of entity BabyTblTaskRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID; the other columns are the upper-case field names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bid = new Property(1, String.class, "bid", false, "BID");
        public final static Property Lid = new Property(2, String.class, "lid", false, "LID");
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
    }

    public BabyTblTaskRecordDao(DaoConfig config) {
        super(config);
    }

    public BabyTblTaskRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing a row id freed by a delete, so new ids only
        // grow.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_TBL_TASK_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"BID\" TEXT," +
                "\"LID\" TEXT," +
                "\"KEY\" TEXT," +
                "\"VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_TBL_TASK_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyTblTaskRecord entity) {
        // Cleared first because the statement is reused; an unset field then stays NULL instead of
        // carrying over the previous entity's value.
        stmt.clearBindings();
        Long vId = entity.getId();
        // With id null, the _id slot is NULL and SQLite assigns the next row id; with an id set,
        // that exact id is written.
        if (vId != null) {
            stmt.bindLong(1, vId);
        }
        String vBid = entity.getBid();
        if (vBid != null) {
            stmt.bindString(2, vBid);
        }
        String vLid = entity.getLid();
        if (vLid != null) {
            stmt.bindString(3, vLid);
        }
        String vKey = entity.getKey();
        if (vKey != null) {
            stmt.bindString(4, vKey);
        }
        String vValue = entity.getValue();
        if (vValue != null) {
            stmt.bindString(5, vValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyTblTaskRecord entity) {
        stmt.clearBindings();
        Long vId = entity.getId();
        if (vId != null) {
            stmt.bindLong(1, vId);
        }
        String vBid = entity.getBid();
        if (vBid != null) {
            stmt.bindString(2, vBid);
        }
        String vLid = entity.getLid();
        if (vLid != null) {
            stmt.bindString(3, vLid);
        }
        String vKey = entity.getKey();
        if (vKey != null) {
            stmt.bindString(4, vKey);
        }
        String vValue = entity.getValue();
        if (vValue != null) {
            stmt.bindString(5, vValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null-checked like the other columns because the key type is a boxed Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BabyTblTaskRecord readEntity(Cursor cursor, int offset) {
        BabyTblTaskRecord entity = new BabyTblTaskRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BabyTblTaskRecord entity, int offset) {
        // Overwrites every field of the given entity, setting null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(BabyTblTaskRecord entity, long rowId) {
        // Copies the new row id into the entity and returns it as the key; for example, an insert
        // that gets row id 12 leaves getId() at 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BabyTblTaskRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BabyTblTaskRecord entity) {
        // An entity counts as keyed exactly when its id is non-null; greenDAO's save uses this to
        // choose between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
