/*
 * Maps SplashRecord objects to rows of the SPLASH_RECORD table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads write the three fields
 * into a statement, and readKey and the readEntity methods read them back from a cursor at a given
 * offset. The key is the entity's own String id, stored in the column "SPLAHS__ID", so it must be
 * set before insert and is not changed by the insert.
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
 * DAO for table "SPLASH_RECORD".
*/
public class SplashRecordDao extends AbstractDao<SplashRecord, String> {

    public static final String TABLENAME = "SPLASH_RECORD";

    /**
     * Properties of entity SplashRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column name "SPLAHS__ID" differs from the property name "SPLAHS_ID", so raw SQL must
         * use the column name.
         */
        public final static Property SPLAHS_ID = new Property(0, String.class, "SPLAHS_ID", true, "SPLAHS__ID");
        public final static Property TIMES = new Property(1, Integer.class, "TIMES", false, "TIMES");
        public final static Property CLICKED = new Property(2, Boolean.class, "CLICKED", false, "CLICKED");
    }


    public SplashRecordDao(DaoConfig config) {
        super(config);
    }
    
    public SplashRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is TEXT PRIMARY KEY NOT NULL, so the database refuses a row without an
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_RECORD\" (" +
                "\"SPLAHS__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: SPLAHS_ID
                "\"TIMES\" INTEGER," + // 1: TIMES
                "\"CLICKED\" INTEGER);"); // 2: CLICKED
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashRecord entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's TIMES or
        // CLICKED into a row where they are null.
        stmt.clearBindings();
        // The id is bound without a null check, so every entity must carry its id before an insert
        // or update.
        stmt.bindString(1, entity.getSPLAHS_ID());
 
        Integer TIMES = entity.getTIMES();
        if (TIMES != null) {
            stmt.bindLong(2, TIMES);
        }
 
        Boolean CLICKED = entity.getCLICKED();
        if (CLICKED != null) {
            // True is stored as 1 and false as 0, and null stays NULL.
            stmt.bindLong(3, CLICKED ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashRecord entity) {
        // Same binding as the DatabaseStatement overload above, so keep the two in step.
        stmt.clearBindings();
        stmt.bindString(1, entity.getSPLAHS_ID());
 
        Integer TIMES = entity.getTIMES();
        if (TIMES != null) {
            stmt.bindLong(2, TIMES);
        }
 
        Boolean CLICKED = entity.getCLICKED();
        if (CLICKED != null) {
            stmt.bindLong(3, CLICKED ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No null check is needed here because the key column is NOT NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SplashRecord readEntity(Cursor cursor, int offset) {
        // CLICKED is read with getShort, so any non-zero value reads as true and NULL reads as
        // null.
        SplashRecord entity = new SplashRecord(
            cursor.getString(offset + 0), // SPLAHS_ID
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // TIMES
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // CLICKED
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SplashRecord entity, int offset) {
        entity.setSPLAHS_ID(cursor.getString(offset + 0));
        entity.setTIMES(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCLICKED(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SplashRecord entity, long rowId) {
        // The rowId from SQLite is ignored because the String id already in the entity is the key.
        return entity.getSPLAHS_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SplashRecord entity) {
        if(entity != null) {
            return entity.getSPLAHS_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SplashRecord entity) {
        // Always throws, so a caller cannot ask this DAO whether a record has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
