/*
 * Persists BabyPicBookRecordDetail entities in BABY_PIC_BOOK_RECORD_DETAIL through greenDAO. Each
 * row holds a string ID key, a CHAR text, a nullable integer SCORE and the owning record's key in
 * RECORD__ID. Writes go through bindValues into reused statements and reads through readEntity,
 * both following the column order set in Properties. This DAO also keeps the DaoSession it was
 * built with, hands it to every entity the library attaches, and offers the query that lists one
 * record's details.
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
 * DAO for table "BABY_PIC_BOOK_RECORD_DETAIL".
*/
public class BabyPicBookRecordDetailDao extends AbstractDao<BabyPicBookRecordDetail, String> {

    public static final String TABLENAME = "BABY_PIC_BOOK_RECORD_DETAIL";

    /**
     * Properties of entity BabyPicBookRecordDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property CHAR = new Property(1, String.class, "CHAR", false, "CHAR");
        /**
         * SCORE is an Integer, so a missing score stays NULL in the column rather than becoming 0.
         */
        public final static Property SCORE = new Property(2, Integer.class, "SCORE", false, "SCORE");
        public final static Property RECORD_ID = new Property(3, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public BabyPicBookRecordDetailDao(DaoConfig config) {
        super(config);
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes null to entities.
     */
    private DaoSession daoSession;

    public BabyPicBookRecordDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals: bindValues uses ordinal plus one as
        // the parameter index, and readEntity uses the ordinal as the cursor offset.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_PIC_BOOK_RECORD_DETAIL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"CHAR\" TEXT," +
                "\"SCORE\" INTEGER," +
                "\"RECORD__ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_PIC_BOOK_RECORD_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyPicBookRecordDetail entity) {
        // Clearing the reused statement first is what turns a null CHAR, SCORE or RECORD_ID into
        // SQL NULL. ID is bound unchecked and must be non-null.
        stmt.clearBindings();
        stmt.bindString(1, entity.getID());
        String vCHAR = entity.getCHAR();
        if (vCHAR != null) {
            stmt.bindString(2, vCHAR);
        }
        Integer vSCORE = entity.getSCORE();
        if (vSCORE != null) {
            // The Integer unboxes and widens to long for binding, and readEntity reads it back
            // with getInt, which keeps any int value unchanged; for example, 87 is written and
            // read as 87.
            stmt.bindLong(3, vSCORE);
        }
        String vRECORD_ID = entity.getRECORD_ID();
        if (vRECORD_ID != null) {
            stmt.bindString(4, vRECORD_ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyPicBookRecordDetail entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getID());
        String vCHAR = entity.getCHAR();
        if (vCHAR != null) {
            stmt.bindString(2, vCHAR);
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
        return cursor.getString(offset + 0);
    }

    @Override
    public BabyPicBookRecordDetail readEntity(Cursor cursor, int offset) {
        // ID is read without a null test because its column is NOT NULL. Each other column yields
        // null when NULL, so SCORE comes back as null rather than 0.
        BabyPicBookRecordDetail entity = new BabyPicBookRecordDetail(
            cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BabyPicBookRecordDetail entity, int offset) {
        entity.setID(cursor.getString(offset + 0));
        entity.setCHAR(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSCORE(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRECORD_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(BabyPicBookRecordDetail entity, long rowId) {
        // Returns the caller's ID as the key; the row id SQLite assigned is not used.
        return entity.getID();
    }

    @Override
    public String getKey(BabyPicBookRecordDetail entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BabyPicBookRecordDetail entity) {
        // Always throws, so greenDAO paths that depend on hasKey cannot be used with this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(BabyPicBookRecordDetail entity) {
        // Runs the library's own attach step first, then gives the entity the session this DAO was
        // constructed with.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "DETAILS" to-many relationship of BabyPicBookRecord. */
    public List<BabyPicBookRecordDetail> _queryBabyPicBookRecord_DETAILS(String RECORD_ID) {
        // Lazily builds the shared query with a placeholder under the DAO lock. forCurrentThread
        // returns a per-thread copy, so setting the parameter does not disturb other threads
        // running the same query.
        synchronized (this) {
            if (babyPicBookRecord_DETAILSQuery == null) {
                QueryBuilder<BabyPicBookRecordDetail> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RECORD_ID.eq(null));
                babyPicBookRecord_DETAILSQuery = queryBuilder.build();
            }
        }
        Query<BabyPicBookRecordDetail> query = babyPicBookRecord_DETAILSQuery.forCurrentThread();
        query.setParameter(0, RECORD_ID);
        return query.list();
    }

    private Query<BabyPicBookRecordDetail> babyPicBookRecord_DETAILSQuery;

}
