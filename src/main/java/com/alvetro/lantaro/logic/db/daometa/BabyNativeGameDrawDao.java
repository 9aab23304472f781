/*
 * Maps BabyNativeGameDraw objects to the BABY_NATIVE_GAME_DRAW table for greenDAO, keyed by an ID
 * string that the caller supplies. The library calls bindValues to write an entity's fields into a
 * reused insert or update statement, and readEntity to rebuild entities from a cursor row. Column
 * positions in both are fixed by the Properties ordinals and the CREATE TABLE order. The one query
 * method lists the drawings of one record by matching RECORD__ID; it builds its query once and
 * reuses it.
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
 * DAO for table "BABY_NATIVE_GAME_DRAW".
*/
public class BabyNativeGameDrawDao extends AbstractDao<BabyNativeGameDraw, String> {

    public static final String TABLENAME = "BABY_NATIVE_GAME_DRAW";

    /**
     * Properties of entity BabyNativeGameDraw.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property VALUE = new Property(1, String.class, "VALUE", false, "VALUE");
        /**
         * The field RECORD_ID lives in column RECORD__ID, so refer to it through this Property
         * rather than by the field name in raw SQL.
         */
        public final static Property RECORD_ID = new Property(2, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public BabyNativeGameDrawDao(DaoConfig config) {
        super(config);
    }

    public BabyNativeGameDrawDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, so changed column definitions
        // are not applied by this call.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_DRAW\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"VALUE\" TEXT," +
                "\"RECORD__ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_NATIVE_GAME_DRAW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyNativeGameDraw entity) {
        // The statement is reused across entities, so it is cleared first; a null VALUE or
        // RECORD_ID then goes in as SQL NULL instead of the previous entity's value. ID is bound
        // with no null check and must be set before insert.
        stmt.clearBindings();
        stmt.bindString(1, entity.getID());
        String vVALUE = entity.getVALUE();
        if (vVALUE != null) {
            stmt.bindString(2, vVALUE);
        }
        String vRECORD_ID = entity.getRECORD_ID();
        if (vRECORD_ID != null) {
            stmt.bindString(3, vRECORD_ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyNativeGameDraw entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getID());
        String vVALUE = entity.getVALUE();
        if (vVALUE != null) {
            stmt.bindString(2, vVALUE);
        }
        String vRECORD_ID = entity.getRECORD_ID();
        if (vRECORD_ID != null) {
            stmt.bindString(3, vRECORD_ID);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row; position 0 holds the ID key.
        return cursor.getString(offset + 0);
    }

    @Override
    public BabyNativeGameDraw readEntity(Cursor cursor, int offset) {
        BabyNativeGameDraw entity = new BabyNativeGameDraw(
            cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BabyNativeGameDraw entity, int offset) {
        // Refills an existing entity, so every field is overwritten, with null wherever the column
        // is NULL.
        entity.setID(cursor.getString(offset + 0));
        entity.setVALUE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRECORD_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(BabyNativeGameDraw entity, long rowId) {
        // The key is the caller's string, so the SQLite row id is ignored and the entity is left
        // unchanged.
        return entity.getID();
    }

    @Override
    public String getKey(BabyNativeGameDraw entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BabyNativeGameDraw entity) {
        // Always throws, so any library path that asks whether an entity has a key fails for this
        // type; callers choose insert or update themselves.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "DRAW_ITEMS" to-many relationship of BabyNativeGameRecord. */
    public List<BabyNativeGameDraw> _queryBabyNativeGameRecord_DRAW_ITEMS(String RECORD_ID) {
        // The shared query is built once under the DAO lock with a null placeholder for
        // RECORD__ID. Each call then takes its thread's copy and sets the real id; for example,
        // "r1" lists every drawing stored with RECORD__ID "r1". A null id matches no rows, since
        // SQL equality with NULL is never true.
        synchronized (this) {
            if (babyNativeGameRecord_DRAW_ITEMSQuery == null) {
                QueryBuilder<BabyNativeGameDraw> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RECORD_ID.eq(null));
                babyNativeGameRecord_DRAW_ITEMSQuery = queryBuilder.build();
            }
        }
        Query<BabyNativeGameDraw> query = babyNativeGameRecord_DRAW_ITEMSQuery.forCurrentThread();
        query.setParameter(0, RECORD_ID);
        return query.list();
    }

    private Query<BabyNativeGameDraw> babyNativeGameRecord_DRAW_ITEMSQuery;

}
