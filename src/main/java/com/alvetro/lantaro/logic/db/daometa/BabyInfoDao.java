/*
 * Maps BabyInfo entities to the BABY_INFO table for greenDAO. It holds the table DDL, reads
 * cursors into entities and binds statements by column position, and provides a deep load that
 * joins USER_INFO to fill each baby's UserInfo. Column positions come from the ordinals in
 * Properties. These must match the column order in createTable, the cursor offsets in readEntity
 * and, shifted by one, the bind indexes in bindValues. A DAO built with a DaoSession passes that
 * session to each attached entity and uses it to reach UserInfoDao, both for the join and for the
 * cached query behind UserInfo's babies.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "BABY_INFO".
*/
public class BabyInfoDao extends AbstractDao<BabyInfo, String>{

    public static final String TABLENAME = "BABY_INFO";

    /**
     * Properties of entity BabyInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties{
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. Column names double every underscore, so BABY_USER_ID is stored as BABY__USER__ID.
         */
        public final static Property BABY_ID = new Property(0, String.class, "BABY_ID", true, "BABY__ID");
        public final static Property BABY_NICK = new Property(1, String.class, "BABY_NICK", false, "BABY__NICK");
        public final static Property BABY_BD = new Property(2, String.class, "BABY_BD", false, "BABY__BD");
        public final static Property BABY_PRT = new Property(3, String.class, "BABY_PRT", false, "BABY__PRT");
        public final static Property BABY_AVA = new Property(4, String.class, "BABY_AVA", false, "BABY__AVA");
        public final static Property BABY_GENDER = new Property(5, String.class, "BABY_GENDER", false, "BABY__GENDER");
        public final static Property BABY_LEVEL = new Property(6, String.class, "BABY_LEVEL", false, "BABY__LEVEL");
        public final static Property BABY_USER_ID = new Property(7, String.class, "BABY_USER_ID", false, "BABY__USER__ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity and the deep-load methods reach the
     * session and UserInfoDao through it.
     */
    private DaoSession daoSession;

    private Query<BabyInfo> userInfo_UserToBabiesQuery;

    public BabyInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BabyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BABY_INFO" ...,
        // so running it on a database that already has the table does nothing rather than fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_INFO\" (" + //
                "\"BABY__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: BABY_ID
                "\"BABY__NICK\" TEXT," + // 1: BABY_NICK
                "\"BABY__BD\" TEXT," + // 2: BABY_BD
                "\"BABY__PRT\" TEXT," + // 3: BABY_PRT
                "\"BABY__AVA\" TEXT," + // 4: BABY_AVA
                "\"BABY__GENDER\" TEXT," + // 5: BABY_GENDER
                "\"BABY__LEVEL\" TEXT," + // 6: BABY_LEVEL
                "\"BABY__USER__ID\" TEXT);"); // 7: BABY_USER_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_INFO\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void attachEntity(BabyInfo entity) {
        super.attachEntity(entity);
        // Hands the session to the entity so its delete, update, refresh and getUserInfo calls
        // work; an entity attached by a DAO built without a session stays detached.
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(BabyInfo entity) {
        if(entity != null) {
            return entity.getBABY_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BabyInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public BabyInfo readEntity(Cursor cursor, int offset) {
        // Column 0 is read without a null check because the primary key is NOT NULL; every other
        // column maps SQL NULL to a Java null. offset lets the same reader start partway along a
        // joined row.
        BabyInfo entity = new BabyInfo( //
            cursor.getString(offset + 0), // BABY_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BABY_NICK
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BABY_BD
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BABY_PRT
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BABY_AVA
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BABY_GENDER
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BABY_LEVEL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // BABY_USER_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BabyInfo entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor-based reader.
        entity.setBABY_ID(cursor.getString(offset + 0));
        entity.setBABY_NICK(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBABY_BD(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBABY_PRT(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBABY_AVA(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBABY_GENDER(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBABY_LEVEL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBABY_USER_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BabyInfo entity, long rowId) {
        // The key is the text id supplied by the caller, so the SQLite rowid returned by the
        // insert is not used.
        return entity.getBABY_ID();
    }
    
    /** @inheritdoc */
    @Override    
    protected final void bindValues(DatabaseStatement stmt, BabyInfo entity) {
        // Clearing first matters because the statement is reused. A column skipped below for a
        // null value is then bound as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String BABY_ID = entity.getBABY_ID();
        // Bind indexes are 1-based, one above the Property ordinal. BABY_ID is bound with no null
        // check, so an entity needs a non-null id before it is inserted or updated.
        stmt.bindString(1, BABY_ID);
 
        String BABY_NICK = entity.getBABY_NICK();
        if (BABY_NICK != null) {
            stmt.bindString(2, BABY_NICK);
        }
 
        String BABY_BD = entity.getBABY_BD();
        if (BABY_BD != null) {
            stmt.bindString(3, BABY_BD);
        }
 
        String BABY_PRT = entity.getBABY_PRT();
        if (BABY_PRT != null) {
            stmt.bindString(4, BABY_PRT);
        }
 
        String BABY_AVA = entity.getBABY_AVA();
        if (BABY_AVA != null) {
            stmt.bindString(5, BABY_AVA);
        }
 
        String BABY_GENDER = entity.getBABY_GENDER();
        if (BABY_GENDER != null) {
            stmt.bindString(6, BABY_GENDER);
        }
 
        String BABY_LEVEL = entity.getBABY_LEVEL();
        if (BABY_LEVEL != null) {
            stmt.bindString(7, BABY_LEVEL);
        }
 
        String BABY_USER_ID = entity.getBABY_USER_ID();
        if (BABY_USER_ID != null) {
            stmt.bindString(8, BABY_USER_ID);
        }
    }

    @Override    
    protected final void bindValues(SQLiteStatement stmt, BabyInfo entity) {
        // Binds exactly as the DatabaseStatement overload does, but for the platform
        // SQLiteStatement; the two must change together whenever a column is added.
        stmt.clearBindings();
 
        String BABY_ID = entity.getBABY_ID();
        stmt.bindString(1, BABY_ID);
 
        String BABY_NICK = entity.getBABY_NICK();
        if (BABY_NICK != null) {
            stmt.bindString(2, BABY_NICK);
        }
 
        String BABY_BD = entity.getBABY_BD();
        if (BABY_BD != null) {
            stmt.bindString(3, BABY_BD);
        }
 
        String BABY_PRT = entity.getBABY_PRT();
        if (BABY_PRT != null) {
            stmt.bindString(4, BABY_PRT);
        }
 
        String BABY_AVA = entity.getBABY_AVA();
        if (BABY_AVA != null) {
            stmt.bindString(5, BABY_AVA);
        }
 
        String BABY_GENDER = entity.getBABY_GENDER();
        if (BABY_GENDER != null) {
            stmt.bindString(6, BABY_GENDER);
        }
 
        String BABY_LEVEL = entity.getBABY_LEVEL();
        if (BABY_LEVEL != null) {
            stmt.bindString(7, BABY_LEVEL);
        }
 
        String BABY_USER_ID = entity.getBABY_USER_ID();
        if (BABY_USER_ID != null) {
            stmt.bindString(8, BABY_USER_ID);
        }
    }

    /** Internal query to resolve the "babies" to-many relationship of UserInfo. */
    public List<BabyInfo> _queryUserInfo_UserToBabies(String BABY_USER_ID) {
        // The query is built once, under the DAO's lock. forCurrentThread then gives the calling
        // thread its own instance, so setting parameter 0 to the requested user id does not clash
        // with other threads.
        synchronized (this) {
            if (userInfo_UserToBabiesQuery == null) {
                QueryBuilder<BabyInfo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.BABY_USER_ID.eq(null));
                userInfo_UserToBabiesQuery = queryBuilder.build();
            }
        }
        Query<BabyInfo> query = userInfo_UserToBabiesQuery.forCurrentThread();
        query.setParameter(0, BABY_USER_ID);
        return query.list();
    }

    private String selectDeep;

    /**
     * Built once and cached. Produces a SELECT of all BABY_INFO columns aliased T, followed by all
     * USER_INFO columns aliased T0, LEFT JOINed on BABY__USER__ID = UID, so babies with no
     * matching user still come back. The trailing space lets callers append WHERE directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserInfoDao().getAllColumns());
            builder.append(" FROM BABY_INFO T");
            builder.append(" LEFT JOIN USER_INFO T0 ON T.\"BABY__USER__ID\"=T0.\"UID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected BabyInfo loadCurrentDeep(Cursor cursor, boolean lock) {
        BabyInfo entity = loadCurrent(cursor, 0, lock);
        // User columns start right after the eight BABY_INFO columns, at cursor index 8, matching
        // the column order built in getSelectDeep.
        int offset = getAllColumns().length;

        UserInfo userInfo = loadCurrentOther(daoSession.getUserInfoDao(), cursor, offset);
        // setUserInfo also rewrites BABY_USER_ID from the loaded user and marks it resolved, so a
        // later getUserInfo will not reload it.
        entity.setUserInfo(userInfo);

        return entity;    
    }

    /**
     * Requires a single-column primary key. A null key returns null, as does a query with no row,
     * and more than one row throws IllegalStateException. The key goes in as its toString text,
     * matched against T's primary-key column.
     */
    public BabyInfo loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new BabyInfo objects. */
    public List<BabyInfo> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<BabyInfo> list = new ArrayList<BabyInfo>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and sized for every row, which
            // is why each row is loaded with lock false. The finally unlocks even if reading a row
            // throws. An empty cursor skips all of this and returns an empty list.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<BabyInfo> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<BabyInfo> queryDeep(String where, String... selectionArgs) {
        // where is appended verbatim after the join, so it must carry its own WHERE keyword and
        // name columns through the T and T0 aliases, e.g. WHERE T."BABY__NICK" = ? with one
        // selection argument. The cursor is closed once rows are read.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArgs);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
