/*
 * Maps GroupInfo objects to rows of the GROUP_INFO table, whose primary key is the caller-supplied
 * GROUP_ID string. bindValues writes an object's fields into a statement, and readEntity rebuilds
 * objects from a cursor. attachEntity hands loaded objects the session so their user relation can
 * resolve. The deep-load methods build one cached SELECT that left-joins USER_INFO. They read each
 * row as a GroupInfo followed by a UserInfo and link the two. _queryUserInfo_UserToGroups lists
 * the groups that belong to one user UID, using a query it builds once and then reuses.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "GROUP_INFO".
 */
public class GroupInfoDao extends org.greenrobot.greendao.AbstractDao<GroupInfo, String> {

    public static final String TABLENAME = "GROUP_INFO";

    /**
     * Properties of entity GroupInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions used as cursor offsets in readEntity and, plus
         * one, as the bind indexes in bindValues; the true flag marks GROUP_ID as the primary key.
         */
        public final static org.greenrobot.greendao.Property GROUP_ID = new org.greenrobot.greendao.Property(0, String.class, "GROUP_ID", true, "GROUP__ID");
        public final static org.greenrobot.greendao.Property GROUP_TITLE = new org.greenrobot.greendao.Property(1, String.class, "GROUP_TITLE", false, "GROUP__TITLE");
        public final static org.greenrobot.greendao.Property GROUP_USER_ID = new org.greenrobot.greendao.Property(2, String.class, "GROUP_USER_ID", false, "GROUP__USER__ID");
    }

    /**
     * Used by attachEntity and by the deep-select code to reach UserInfoDao; it stays null when
     * the single-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built once, the first time _queryUserInfo_UserToGroups is called, and reused with a new
     * parameter on every later call.
     */
    private Query<GroupInfo> userInfo_UserToGroupsQuery;

    public GroupInfoDao(DaoConfig config) {
        super(config);
    }
    
    public GroupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left alone; without it, creating a table that
        // already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO\" (" +
                "\"GROUP__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: GROUP_ID
                "\"GROUP__TITLE\" TEXT," + // 1: GROUP_TITLE
                "\"GROUP__USER__ID\" TEXT);"); // 2: GROUP_USER_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfo entity) {
        // clearBindings first resets every parameter to NULL, so a skipped null title or user id
        // is written as NULL rather than as a value left from the previous row. The key at index 1
        // is bound without a null check, in line with its NOT NULL column.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getGROUP_ID());
 
        String GROUP_TITLE = entity.getGROUP_TITLE();
        if (GROUP_TITLE != null) {
            stmt.bindString(2, GROUP_TITLE);
        }
 
        String GROUP_USER_ID = entity.getGROUP_USER_ID();
        if (GROUP_USER_ID != null) {
            stmt.bindString(3, GROUP_USER_ID);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfo entity) {
        // Binds the same values as the SQLiteStatement overload above, for the library's
        // DatabaseStatement type.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getGROUP_ID());
 
        String GROUP_TITLE = entity.getGROUP_TITLE();
        if (GROUP_TITLE != null) {
            stmt.bindString(2, GROUP_TITLE);
        }
 
        String GROUP_USER_ID = entity.getGROUP_USER_ID();
        if (GROUP_USER_ID != null) {
            stmt.bindString(3, GROUP_USER_ID);
        }
    }

    @Override
    protected final void attachEntity(GroupInfo entity) {
        // The base attach runs first; then the entity gets this DAO's session so that its relation
        // getter and its delete, update and refresh methods work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupInfo readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same code works wherever this table's
        // columns start in a row. Nullable columns go through isNull so that SQL NULL becomes Java
        // null.
        GroupInfo entity = new GroupInfo(
            cursor.getString(offset + 0), // GROUP_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GROUP_TITLE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // GROUP_USER_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupInfo entity, int offset) {
        entity.setGROUP_ID(cursor.getString(offset + 0));
        entity.setGROUP_TITLE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGROUP_USER_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GroupInfo entity, long rowId) {
        // The row id is ignored because the entity's key is the GROUP_ID string the caller
        // assigned, which inserting does not change.
        return entity.getGROUP_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GroupInfo entity) {
        if(entity != null) {
            return entity.getGROUP_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupInfo entity) {
        // This DAO offers no key-presence check; the call throws UnsupportedOperationException
        // instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the to-many relationship of UserInfo.
     */
    public List<GroupInfo> _queryUserInfo_UserToGroups(String GROUP_USER_ID) {
        // The build is synchronized on the DAO, so concurrent first calls create only one Query.
        // eq(null) only reserves parameter slot 0, which is filled on each call.
        synchronized (this) {
            if (userInfo_UserToGroupsQuery == null) {
                QueryBuilder<GroupInfo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.GROUP_USER_ID.eq(null));
                userInfo_UserToGroupsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own Query instance, so setting the
        // parameter here does not disturb another thread. Example: passing a UID returns every
        // GroupInfo whose GROUP_USER_ID equals it, or an empty list.
        Query<GroupInfo> query = userInfo_UserToGroupsQuery.forCurrentThread();
        query.setParameter(0, GROUP_USER_ID);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        // Built once and then cached. It selects the GroupInfo columns under alias T, then the
        // UserInfo columns under T0, joined on GROUP__USER__ID = UID. The LEFT JOIN keeps groups
        // that have no matching user. The trailing space lets callers append a WHERE clause
        // directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserInfoDao().getAllColumns());
            builder.append(" FROM GROUP_INFO T");
            builder.append(" LEFT JOIN USER_INFO T0 ON T.\"GROUP__USER__ID\"=T0.\"UID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected GroupInfo loadCurrentDeep(Cursor cursor, boolean lock) {
        // GroupInfo's three columns come first in the deep select, so the user columns start at
        // offset 3, which is getAllColumns().length. setUserInfo then writes that user's UID into
        // GROUP_USER_ID and marks it resolved, so getUserInfo will not load it again.
        GroupInfo entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        UserInfo userInfo = loadCurrentOther(daoSession.getUserInfoDao(), cursor, offset);
        entity.setUserInfo(userInfo);

        return entity;    
    }

    public GroupInfo loadDeep(Long key) {
        // The WHERE clause built below compares against the primary-key columns, and a null key
        // returns null without any query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its string form in the bind arguments; for example, 42 becomes
        // "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. A second row raises IllegalStateException carrying the row count.
            // The finally block closes the cursor in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this single read is not inside an identity-scope lock held
            // by a caller.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new GroupInfo objects. */
    public List<GroupInfo> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<GroupInfo> list = new ArrayList<GroupInfo>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once around the whole loop and given room for count
            // entries, which is why each row is read with lock false. An empty cursor skips both
            // steps and returns an empty list.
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
    
    protected List<GroupInfo> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<GroupInfo> queryDeep(String where, String... selectionArg) {
        // where is appended exactly as given after the select, so it must begin with WHERE or
        // another clause, and its ? placeholders are filled from selectionArg.
        // loadDeepAllAndCloseCursor closes the cursor even if reading fails.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
