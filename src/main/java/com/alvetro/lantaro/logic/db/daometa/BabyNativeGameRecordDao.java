/*
 * Maps BabyNativeGameRecord objects to rows of the BABY_NATIVE_GAME_RECORD table, keyed by the
 * text column RECORD__ID. It creates and drops the table, binds entity fields to statement
 * parameters 1 to 10, and rebuilds entities from a cursor starting at a given column offset. When
 * an entity is attached, it receives this DAO's DaoSession so its lazy lists and its delete,
 * update and refresh calls work. Property ordinals, the column order in createTable, bind indexes
 * (ordinal plus one) and cursor offsets must all stay in step.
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
 * DAO for table "BABY_NATIVE_GAME_RECORD".
 */
public class BabyNativeGameRecordDao extends AbstractDao<BabyNativeGameRecord, String> {

    /**
     * The same name also appears as a literal in createTable and dropTable, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "BABY_NATIVE_GAME_RECORD";

    /**
     * Properties of entity BabyNativeGameRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity adds to the offset, and the true flag
         * marks the primary key; column names double each underscore, so SUB_LESSON_ID becomes
         * SUB__LESSON__ID.
         */
        public final static Property RECORD_ID = new Property(0, String.class, "RECORD_ID", true, "RECORD__ID");
        public final static Property SECTION_ID = new Property(1, String.class, "SECTION_ID", false, "SECTION__ID");
        public final static Property SUB_LESSON_ID = new Property(2, String.class, "SUB_LESSON_ID", false, "SUB__LESSON__ID");
        public final static Property LESSON_ID = new Property(3, String.class, "LESSON_ID", false, "LESSON__ID");
        public final static Property SCORE = new Property(4, Integer.class, "SCORE", false, "SCORE");
        public final static Property AUDIO = new Property(5, String.class, "AUDIO", false, "AUDIO");
        public final static Property REMOTE_AUDIO = new Property(6, String.class, "REMOTE_AUDIO", false, "REMOTE__AUDIO");
        public final static Property REAL_SCORE = new Property(7, Integer.class, "REAL_SCORE", false, "REAL__SCORE");
        public final static Property CONTENT = new Property(8, String.class, "CONTENT", false, "CONTENT");
        public final static Property SKILL = new Property(9, String.class, "SKILL", false, "SKILL");
    }

    /**
     * Stays null when the one-argument constructor is used; entities attached through such a DAO
     * then get no DAO, and their relation getters and active calls throw DaoException.
     */
    private DaoSession daoSession;


    public BabyNativeGameRecordDao(DaoConfig config) {
        super(config);
    }
    
    public BabyNativeGameRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on a database that already has the table,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, because readEntity reads by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_RECORD\" (" + //
                "\"RECORD__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: RECORD_ID
                "\"SECTION__ID\" TEXT," + // 1: SECTION_ID
                "\"SUB__LESSON__ID\" TEXT," + // 2: SUB_LESSON_ID
                "\"LESSON__ID\" TEXT," + // 3: LESSON_ID
                "\"SCORE\" INTEGER," + // 4: SCORE
                "\"AUDIO\" TEXT," + // 5: AUDIO
                "\"REMOTE__AUDIO\" TEXT," + // 6: REMOTE_AUDIO
                "\"REAL__SCORE\" INTEGER," + // 7: REAL_SCORE
                "\"CONTENT\" TEXT," + // 8: CONTENT
                "\"SKILL\" TEXT);"); // 9: SKILL
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_NATIVE_GAME_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyNativeGameRecord entity) {
        // The statement is reused and null fields are skipped below, so without clearing, a value
        // bound for an earlier entity would stay in place; a cleared parameter is written as NULL.
        stmt.clearBindings();
 
        // Bound without a null check because the column is the NOT NULL primary key.
        stmt.bindString(1, entity.getRECORD_ID());
 
        String SECTION_ID = entity.getSECTION_ID();
        if (SECTION_ID != null) {
            stmt.bindString(2, SECTION_ID);
        }
 
        String SUB_LESSON_ID = entity.getSUB_LESSON_ID();
        if (SUB_LESSON_ID != null) {
            stmt.bindString(3, SUB_LESSON_ID);
        }
 
        String LESSON_ID = entity.getLESSON_ID();
        if (LESSON_ID != null) {
            stmt.bindString(4, LESSON_ID);
        }
 
        Integer SCORE = entity.getSCORE();
        if (SCORE != null) {
            // The Integer is unboxed and widened to long; SQLite INTEGER columns store it either
            // way.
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
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(9, CONTENT);
        }
 
        String SKILL = entity.getSKILL();
        if (SKILL != null) {
            stmt.bindString(10, SKILL);
        }
    }

    /**
     * Binds the same values through Android's SQLiteStatement, so both overloads must be edited
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyNativeGameRecord entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getRECORD_ID());
 
        String SECTION_ID = entity.getSECTION_ID();
        if (SECTION_ID != null) {
            stmt.bindString(2, SECTION_ID);
        }
 
        String SUB_LESSON_ID = entity.getSUB_LESSON_ID();
        if (SUB_LESSON_ID != null) {
            stmt.bindString(3, SUB_LESSON_ID);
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
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(9, CONTENT);
        }
 
        String SKILL = entity.getSKILL();
        if (SKILL != null) {
            stmt.bindString(10, SKILL);
        }
    }

    @Override
    protected final void attachEntity(BabyNativeGameRecord entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity can reach the session and resolve DETAILS, SUBS
        // and DRAW_ITEMS.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read at offset plus 0 because RECORD_ID has ordinal 0.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BabyNativeGameRecord readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a wider row; each isNull
        // check keeps a SQL NULL as null instead of reading it through getInt or getString.
        BabyNativeGameRecord entity = new BabyNativeGameRecord( //
            cursor.getString(offset + 0), // RECORD_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SECTION_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SUB_LESSON_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LESSON_ID
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // SCORE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AUDIO
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // REMOTE_AUDIO
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // REAL_SCORE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CONTENT
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // SKILL
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BabyNativeGameRecord entity, int offset) {
        entity.setRECORD_ID(cursor.getString(offset + 0));
        entity.setSECTION_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSUB_LESSON_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLESSON_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSCORE(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAUDIO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setREMOTE_AUDIO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setREAL_SCORE(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCONTENT(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSKILL(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BabyNativeGameRecord entity, long rowId) {
        // rowId is ignored because the key is the string the entity already carries, not SQLite's
        // row id.
        return entity.getRECORD_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BabyNativeGameRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRECORD_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BabyNativeGameRecord entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update on these entities, which the entity's own update method
        // relies on.
        return true;
    }
    
}
