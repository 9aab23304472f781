/*
 * Maps BabyNativeGameSubRecord objects to and from the BABY_NATIVE_GAME_SUB_RECORD table through
 * greenDAO's AbstractDao. Rows are keyed by the text SUB_RECORD_ID. bindValues fills statement
 * slots 1 to 3 in the column order that createTable declares, and readEntity reads them back at
 * cursor offsets 0 to 2. The deep-loading methods run one LEFT JOIN against
 * BABY_NATIVE_GAME_RECORD on RECORD__ID, so each row yields a sub-record with its parent already
 * set; they rely on the DaoSession given to the two-argument constructor.
 * _queryBabyNativeGameRecord_SUBS filters on RECORD__ID with a query that is built once and then
 * reused.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "BABY_NATIVE_GAME_SUB_RECORD".
*/
public class BabyNativeGameSubRecordDao extends AbstractDao<BabyNativeGameSubRecord, String> {

    public static final String TABLENAME = "BABY_NATIVE_GAME_SUB_RECORD";

    /**
     * Properties of entity BabyNativeGameSubRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must match the position in createTable, the
         * slot used by bindValues (ordinal + 1) and the cursor offset read by readEntity (offset +
         * ordinal); the fourth argument marks the primary key.
         */
        public final static Property Sub_record_id = new Property(0, String.class, "sub_record_id", true, "SUB_RECORD_ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        /**
         * The Java-side name RECORD_ID maps to the column RECORD__ID, with a doubled underscore.
         * Both the deep join and the SUBS query filter on that column.
         */
        public final static Property RECORD_ID = new Property(2, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    /**
     * Set only by the two-argument constructor. getSelectDeep reads it to reach the parent DAO's
     * columns, and attachEntity hands it to every entity this DAO attaches.
     */
    private DaoSession daoSession;


    public BabyNativeGameSubRecordDao(DaoConfig config) {
        super(config);
    }
    
    public BabyNativeGameSubRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running the statement against an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of the columns here fixes positions 0 to 2 for readEntity and bindValues.
        // RECORD__ID carries no foreign-key constraint, so only this code ties it to the parent
        // table.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_SUB_RECORD\" (" +
                "\"SUB_RECORD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: sub_record_id
                "\"VALUE\" TEXT," + // 1: value
                "\"RECORD__ID\" TEXT);"); // 2: RECORD_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_NATIVE_GAME_SUB_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyNativeGameSubRecord entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a previous entity's value would stay in that slot and be
        // written again.
        stmt.clearBindings();
 
        // The key is bound with no null check, so every entity needs a non-null sub_record_id
        // before it is inserted or updated.
        stmt.bindString(1, entity.getSub_record_id());
 
        String value = entity.getValue();
        // A null value leaves slot 2 unbound, which SQLite stores as NULL.
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        String RECORD_ID = entity.getRECORD_ID();
        if (RECORD_ID != null) {
            stmt.bindString(3, RECORD_ID);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement.
     * Keep the two slot layouts identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyNativeGameSubRecord entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getSub_record_id());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        String RECORD_ID = entity.getRECORD_ID();
        if (RECORD_ID != null) {
            stmt.bindString(3, RECORD_ID);
        }
    }

    /**
     * The key is a text id the entity already carries, so the SQLite rowId is ignored and the
     * existing id is returned for the identity scope.
     */
    @Override
    protected final String updateKeyAfterInsert(BabyNativeGameSubRecord entity, long rowId) {
        return entity.getSub_record_id();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(BabyNativeGameSubRecord entity) {
        if(entity != null) {
            return entity.getSub_record_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BabyNativeGameSubRecord entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * super registers the entity with the identity scope. Passing the session afterwards lets the
     * entity resolve relations and run its own DAO calls.
     */
    @Override
    protected final void attachEntity(BabyNativeGameSubRecord entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public BabyNativeGameSubRecord readEntity(Cursor cursor, int offset) {
        // offset lets this read the entity from a wider joined row. Column 0 is read without a
        // null check because SUB_RECORD_ID is NOT NULL.
        BabyNativeGameSubRecord entity = new BabyNativeGameSubRecord(
            cursor.getString(offset + 0), // sub_record_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // RECORD_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BabyNativeGameSubRecord entity, int offset) {
        // Refreshes an existing instance in place, with the same null handling as the constructor
        // form above.
        entity.setSub_record_id(cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRECORD_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /**
     * The joined SELECT text is built lazily on first use and then cached for the lifetime of this
     * DAO.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Alias T holds this table's three columns, listed first, and T0 holds the parent's
            // columns after them. That order is why loadCurrentDeep reads the parent starting at
            // offset 3.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getBabyNativeGameRecordDao().getAllColumns());
            builder.append(" FROM BABY_NATIVE_GAME_SUB_RECORD T");
            // The LEFT JOIN keeps sub-records whose RECORD__ID is null or matches no parent; for
            // those rows the T0 columns come back NULL.
            builder.append(" LEFT JOIN BABY_NATIVE_GAME_RECORD T0 ON T.\"RECORD__ID\"=T0.\"RECORD__ID\"");
            // The trailing space lets callers append "WHERE ..." directly. loadDeep and queryDeep
            // both rely on this.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected BabyNativeGameSubRecord loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock is true for a single load. The list loader passes false because it already holds
        // the identity-scope lock for the whole loop.
        BabyNativeGameSubRecord entity = loadCurrent(cursor, 0, lock);
        // Equals this table's column count, 3, which is where the parent's T0 columns begin in the
        // joined row.
        int offset = getAllColumns().length;

        BabyNativeGameRecord BabyNativeGameRecord = loadCurrentOther(daoSession.getBabyNativeGameRecordDao(), cursor, offset);
        entity.setBabyNativeGameRecord(BabyNativeGameRecord);

        return entity;    
    }

    /**
     * The Long key is bound as its decimal text, e.g. 42L becomes "42", and compared with the text
     * SUB_RECORD_ID column. assertSinglePk throws unless the entity has exactly one key column.
     */
    public BabyNativeGameSubRecord loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."SUB_RECORD_ID"=? so the single bound argument selects the row.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row returns null. More than one row throws IllegalStateException
            // carrying the count, e.g. "count was 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new BabyNativeGameSubRecord objects. */
    public List<BabyNativeGameSubRecord> loadAllDeepFromCursor(Cursor cursor) {
        // The count pre-sizes the list and also sizes the identity-scope reservation below.
        int count = cursor.getCount();
        List<BabyNativeGameSubRecord> list = new ArrayList<BabyNativeGameSubRecord>(count);
        
        if (cursor.moveToFirst()) {
            // The scope stays locked for the whole loop so that loadCurrentDeep can be called with
            // lock false for each row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Owns the cursor and closes it once every row has been read, or after a failure.
     */
    protected List<BabyNativeGameSubRecord> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<BabyNativeGameSubRecord> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the joined SELECT, and selectionArg values bind to its
        // ? marks in order. Columns should be qualified with T. or T0., because both tables have a
        // RECORD__ID column.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * The query is built once under this DAO's monitor, with a null placeholder for RECORD__ID.
     * forCurrentThread gives each thread its own copy, so setParameter(0, ...) here does not
     * affect calls running on other threads.
     */
    public List<BabyNativeGameSubRecord> _queryBabyNativeGameRecord_SUBS(String RECORD_ID) {
        synchronized (this) {
            if (babyNativeGameRecord_SUBSQuery == null) {
                QueryBuilder<BabyNativeGameSubRecord> queryBuilder = this.queryBuilder();
                queryBuilder.where(Properties.RECORD_ID.eq(null));
                babyNativeGameRecord_SUBSQuery = queryBuilder.build();
            }
        }
        Query<BabyNativeGameSubRecord> query = babyNativeGameRecord_SUBSQuery.forCurrentThread();
        query.setParameter(0, RECORD_ID);
        return query.list();
    }

    /**
     * Cached query for the parent's to-many list. It stays null until the first call and is shared
     * by all later calls.
     */
    private Query<BabyNativeGameSubRecord> babyNativeGameRecord_SUBSQuery;

}
