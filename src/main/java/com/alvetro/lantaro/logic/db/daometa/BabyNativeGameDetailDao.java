/*
 * Maps BabyNativeGameDetail beans to the BABY_NATIVE_GAME_DETAIL SQLite table for greenDAO. It
 * creates and drops the table, binds a bean's fields to statement slots 1 to 4 on write, and
 * rebuilds beans from cursor columns in the same order on read. The string ID is the primary key
 * and is supplied on the bean rather than taken from the row id. A cached per-thread query fetches
 * all the details of one record by RECORD_ID, which backs that record's DETAILS list.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "BABY_NATIVE_GAME_DETAIL".
*/
public class BabyNativeGameDetailDao extends AbstractDao<BabyNativeGameDetail, String> {

    /**
     * The same name also appears as a literal in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "BABY_NATIVE_GAME_DETAIL";

    /**
     * Properties of entity BabyNativeGameDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's ordinal is its column index in cursor reads and, plus one, its bind slot;
         * for example, SCORE at ordinal 2 is read at offset+2 and bound to slot 3.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property CONTENT = new Property(1, String.class, "CONTENT", false, "CONTENT");
        public final static Property SCORE = new Property(2, Integer.class, "SCORE", false, "SCORE");
        /**
         * The Java property is RECORD_ID, but the column is RECORD__ID with a double underscore;
         * raw SQL and the CREATE statement must use the column name.
         */
        public final static Property RECORD_ID = new Property(3, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public BabyNativeGameDetailDao(DaoConfig config) {
        super(config);
    }

    public BabyNativeGameDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_DETAIL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"CONTENT\" TEXT," +
                "\"SCORE\" INTEGER," +
                "\"RECORD__ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_NATIVE_GAME_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyNativeGameDetail entity) {
        // Clearing first matters because slots skipped for null values must end up NULL rather
        // than keep values from the last row bound to this reused statement.
        stmt.clearBindings();
        // bindString rejects null, so ID must be set before the bean is written; the other three
        // slots tolerate null because they are skipped.
        stmt.bindString(1, entity.getID());
        String vCONTENT = entity.getCONTENT();
        if (vCONTENT != null) {
            stmt.bindString(2, vCONTENT);
        }
        Integer vSCORE = entity.getSCORE();
        if (vSCORE != null) {
            stmt.bindLong(3, vSCORE);
        }
        String vRECORD_ID = entity.getRECORD_ID();
        if (vRECORD_ID != null) {
            stmt.bindString(4, vRECORD_ID);
        }
    }

    /**
     * This overload binds the same way for the framework SQLiteStatement; keep both overloads in
     * step whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyNativeGameDetail entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getID());
        String vCONTENT = entity.getCONTENT();
        if (vCONTENT != null) {
            stmt.bindString(2, vCONTENT);
        }
        Integer vSCORE = entity.getSCORE();
        if (vSCORE != null) {
            stmt.bindLong(3, vSCORE);
        }
        String vRECORD_ID = entity.getRECORD_ID();
        if (vRECORD_ID != null) {
            stmt.bindString(4, vRECORD_ID);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0, the ID; the offset lets the entity start partway through a
        // row, as in a joined cursor.
        return cursor.getString(offset + 0);
    }

    @Override
    public BabyNativeGameDetail readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, because getInt on a NULL column yields 0
        // and that would hide a missing score.
        BabyNativeGameDetail entity = new BabyNativeGameDetail(
            cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BabyNativeGameDetail entity, int offset) {
        // Fills an existing bean in place, with the same column order and null handling as the
        // constructor path above.
        entity.setID(cursor.getString(offset + 0));
        entity.setCONTENT(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSCORE(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRECORD_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * The SQLite rowId is ignored: the key is the bean's own string ID, so an insert does not
     * change it.
     */
    @Override
    protected final String updateKeyAfterInsert(BabyNativeGameDetail entity, long rowId) {
        return entity.getID();
    }

    @Override
    public String getKey(BabyNativeGameDetail entity) {
        // A null bean yields a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BabyNativeGameDetail entity) {
        // Every call throws, so nothing may rely on hasKey for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "DETAILS" to-many relationship of BabyNativeGameRecord. */
    public List<BabyNativeGameDetail> _queryBabyNativeGameRecord_DETAILS(String RECORD_ID) {
        // The prepared query is built once, under the DAO's lock, so two threads cannot both build
        // it; the eq(null) placeholder becomes parameter 0.
        synchronized (this) {
            if (babyNativeGameRecord_DETAILSQuery == null) {
                QueryBuilder<BabyNativeGameDetail> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RECORD_ID.eq(null));
                babyNativeGameRecord_DETAILSQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb other threads using the shared query.
        Query<BabyNativeGameDetail> query = babyNativeGameRecord_DETAILSQuery.forCurrentThread();
        // Parameter 0 is the RECORD_ID placeholder. Passing null matches no rows, even those with
        // a NULL RECORD__ID, because SQL equality with NULL is never true.
        query.setParameter(0, RECORD_ID);
        return query.list();
    }

    /**
     * Set lazily under synchronized(this) and only read after that, so one built query is shared
     * across all threads.
     */
    private Query<BabyNativeGameDetail> babyNativeGameRecord_DETAILSQuery;

}
