/*
 * Maps BabyPicBookRecord objects to and from the nine-column BABY_PIC_BOOK_RECORD table, keyed by
 * the text RECORD__ID. createTable fixes the column order and Properties gives each column its
 * ordinal. bindValues writes slot ordinal + 1 and readEntity reads cursor position offset +
 * ordinal, so these four must change together. Null fields stay unbound on write and come back as
 * null on read, and the two Integer fields go through bindLong and getInt. attachEntity gives
 * every entity it attaches the DaoSession, so the entity can update, delete and refresh itself and
 * load its details list.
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
 * DAO for table "BABY_PIC_BOOK_RECORD".
*/
public class BabyPicBookRecordDao extends AbstractDao<BabyPicBookRecord, String> {

    public static final String TABLENAME = "BABY_PIC_BOOK_RECORD";

    /**
     * Properties of entity BabyPicBookRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field names with underscores become column names with doubled underscores, e.g.
         * RECORD_ID becomes RECORD__ID. Use columnName from these constants rather than the field
         * name when writing raw SQL.
         */
        public final static Property RECORD_ID = new Property(0, String.class, "RECORD_ID", true, "RECORD__ID");
        public final static Property SUBLESSON_ID = new Property(1, String.class, "SUBLESSON_ID", false, "SUBLESSON__ID");
        public final static Property UNIT_ID = new Property(2, String.class, "UNIT_ID", false, "UNIT__ID");
        public final static Property LESSON_ID = new Property(3, String.class, "LESSON_ID", false, "LESSON__ID");
        /**
         * Integer fields map to INTEGER columns and may be null.
         */
        public final static Property SCORE = new Property(4, Integer.class, "SCORE", false, "SCORE");
        public final static Property AUDIO = new Property(5, String.class, "AUDIO", false, "AUDIO");
        public final static Property REMOTE_AUDIO = new Property(6, String.class, "REMOTE_AUDIO", false, "REMOTE__AUDIO");
        public final static Property REAL_SCORE = new Property(7, Integer.class, "REAL_SCORE", false, "REAL__SCORE");
        public final static Property MODE = new Property(8, String.class, "MODE", false, "MODE");
    }

    /**
     * Set only by the two-argument constructor. attachEntity passes it to each entity it attaches.
     */
    private DaoSession daoSession;


    public BabyPicBookRecordDao(DaoConfig config) {
        super(config);
    }
    
    public BabyPicBookRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running the statement against an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The position of each column here must match its Properties ordinal, its bind slot
        // (ordinal + 1) and its readEntity offset.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_PIC_BOOK_RECORD\" (" +
                "\"RECORD__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: RECORD_ID
                "\"SUBLESSON__ID\" TEXT," + // 1: SUBLESSON_ID
                "\"UNIT__ID\" TEXT," + // 2: UNIT_ID
                "\"LESSON__ID\" TEXT," + // 3: LESSON_ID
                "\"SCORE\" INTEGER," + // 4: SCORE
                "\"AUDIO\" TEXT," + // 5: AUDIO
                "\"REMOTE__AUDIO\" TEXT," + // 6: REMOTE_AUDIO
                "\"REAL__SCORE\" INTEGER," + // 7: REAL_SCORE
                "\"MODE\" TEXT);"); // 8: MODE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is already gone does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_PIC_BOOK_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyPicBookRecord entity) {
        // Null fields below are skipped, so clearing first stops a value bound for an earlier
        // entity from being written into this row.
        stmt.clearBindings();
 
        // The key is bound with no null check, so RECORD_ID must be set before the entity is
        // inserted or updated.
        stmt.bindString(1, entity.getRECORD_ID());
 
        String SUBLESSON_ID = entity.getSUBLESSON_ID();
        if (SUBLESSON_ID != null) {
            stmt.bindString(2, SUBLESSON_ID);
        }
 
        String UNIT_ID = entity.getUNIT_ID();
        if (UNIT_ID != null) {
            stmt.bindString(3, UNIT_ID);
        }
 
        String LESSON_ID = entity.getLESSON_ID();
        if (LESSON_ID != null) {
            stmt.bindString(4, LESSON_ID);
        }
 
        Integer SCORE = entity.getSCORE();
        if (SCORE != null) {
            // The Integer is unboxed and widened to long, e.g. a SCORE of 85 binds as 85L. A null
            // SCORE leaves slot 5 unbound, so it is stored as NULL.
            stmt.bindLong(5, SCORE);
        }
 
        String AUDIO = entity.getAUDIO();
        if (AUDIO != null) {
            stmt.bindString(6, AUDIO);
        }
 
        String REMOTE_AUDIO = entity.getREMOTE_AUDIO();
        if (REMOTE_AUDIO != null) {
            stmt.bindString(7, REMOTE_AUDIO);
        }
 
        Integer REAL_SCORE = entity.getREAL_SCORE();
        if (REAL_SCORE != null) {
            stmt.bindLong(8, REAL_SCORE);
        }
 
        String MODE = entity.getMODE();
        if (MODE != null) {
            stmt.bindString(9, MODE);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload, for a plain Android SQLiteStatement. Any
     * change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyPicBookRecord entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getRECORD_ID());
 
        String SUBLESSON_ID = entity.getSUBLESSON_ID();
        if (SUBLESSON_ID != null) {
            stmt.bindString(2, SUBLESSON_ID);
        }
 
        String UNIT_ID = entity.getUNIT_ID();
        if (UNIT_ID != null) {
            stmt.bindString(3, UNIT_ID);
        }
 
        String LESSON_ID = entity.getLESSON_ID();
        if (LESSON_ID != null) {
            stmt.bindString(4, LESSON_ID);
        }
 
        Integer SCORE = entity.getSCORE();
        if (SCORE != null) {
            stmt.bindLong(5, SCORE);
        }
 
        String AUDIO = entity.getAUDIO();
        if (AUDIO != null) {
            stmt.bindString(6, AUDIO);
        }
 
        String REMOTE_AUDIO = entity.getREMOTE_AUDIO();
        if (REMOTE_AUDIO != null) {
            stmt.bindString(7, REMOTE_AUDIO);
        }
 
        Integer REAL_SCORE = entity.getREAL_SCORE();
        if (REAL_SCORE != null) {
            stmt.bindLong(8, REAL_SCORE);
        }
 
        String MODE = entity.getMODE();
        if (MODE != null) {
            stmt.bindString(9, MODE);
        }
    }

    /**
     * The key is the entity's own text id, so the SQLite rowId is ignored and that id is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(BabyPicBookRecord entity, long rowId) {
        return entity.getRECORD_ID();
    }
    
    @Override
    public String getKey(BabyPicBookRecord entity) {
        if(entity != null) {
            return entity.getRECORD_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BabyPicBookRecord entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected final void attachEntity(BabyPicBookRecord entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public BabyPicBookRecord readEntity(Cursor cursor, int offset) {
        // Column 0 is read without a null check because RECORD__ID is NOT NULL. The isNull checks
        // on SCORE and REAL_SCORE keep a NULL column as null instead of whatever getInt returns
        // for NULL.
        BabyPicBookRecord entity = new BabyPicBookRecord(
            cursor.getString(offset + 0), // RECORD_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SUBLESSON_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UNIT_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LESSON_ID
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // SCORE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AUDIO
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // REMOTE_AUDIO
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // REAL_SCORE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // MODE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BabyPicBookRecord entity, int offset) {
        // Refreshes an existing instance in place, with the same per-column null handling as the
        // constructor form.
        entity.setRECORD_ID(cursor.getString(offset + 0));
        entity.setSUBLESSON_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUNIT_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLESSON_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSCORE(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAUDIO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setREMOTE_AUDIO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setREAL_SCORE(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMODE(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, without building an entity.
        return cursor.getString(offset + 0);
    }    

}
