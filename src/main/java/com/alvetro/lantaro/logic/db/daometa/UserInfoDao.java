/*
 * Maps UserInfo objects to and from rows of the USER_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by the UID string. createTable and dropTable manage the schema, and the
 * Properties list gives each column's ordinal, Java type and column name. That ordinal order is
 * shared by the CREATE TABLE column list, the 1-based statement bind indexes (ordinal + 1) and the
 * 0-based cursor offsets, so all four places must change together. On the write path bindValues
 * fills a statement from the getters; on the read path readEntity builds or refills an object from
 * a cursor row starting at a given offset. The session given to the two-argument constructor is
 * handed to each object as it is attached.
 */
package com.alvetro.lantaro.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "USER_INFO". */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * createTable and dropTable write this table name literally instead of reading this constant,
     * so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.
     */
    public static class Properties{
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name; UID is ordinal 0 and the only primary-key property.
         */
        public final static Property UID = new Property(0, String.class, "UID", true, "UID");
        public final static Property NICK = new Property(1, String.class, "NICK", false, "NICK");
        /**
         * An underscore in the property name becomes a double underscore in the column name, for
         * example ACCESS_TOKEN maps to column ACCESS__TOKEN. The quoted names in createTable must
         * match exactly.
         */
        public final static Property ACCESS_TOKEN = new Property(2, String.class, "ACCESS_TOKEN", false, "ACCESS__TOKEN");
        public final static Property J_TOKEN = new Property(3, String.class, "J_TOKEN", false, "J__TOKEN");
        public final static Property AVA = new Property(4, String.class, "AVA", false, "AVA");
        public final static Property TYP = new Property(5, String.class, "TYP", false, "TYP");
        public final static Property TTS = new Property(6, String.class, "TTS", false, "TTS");
        public final static Property U = new Property(7, String.class, "U", false, "U");
        /**
         * Boolean properties such as this one are stored in INTEGER columns as 1 or 0.
         */
        public final static Property IS_NEW = new Property(8, Boolean.class, "IS_NEW", false, "IS__NEW");
        public final static Property SEGP = new Property(9, String.class, "SEGP", false, "SEGP");
        public final static Property SEGTYPE = new Property(10, String.class, "SEGTYPE", false, "SEGTYPE");
        public final static Property CITY = new Property(11, String.class, "CITY", false, "CITY");
        public final static Property DESC = new Property(12, String.class, "DESC", false, "DESC");
        public final static Property BG = new Property(13, String.class, "BG", false, "BG");
        public final static Property TAG_STRS = new Property(14, String.class, "TAG_STRS", false, "TAG__STRS");
        public final static Property KEY_GRPTASK = new Property(15, Boolean.class, "KEY_GRPTASK", false, "KEY__GRPTASK");
        public final static Property GUAID = new Property(16, String.class, "GUAID", false, "GUAID");
        public final static Property MOBILE = new Property(17, String.class, "MOBILE", false, "MOBILE");
        /**
         * Long properties are written with bindLong and read back with getLong.
         */
        public final static Property FORUM_THREAD = new Property(18, Long.class, "FORUM_THREAD", false, "FORUM__THREAD");
        public final static Property FORUM_REPLY = new Property(19, Long.class, "FORUM_REPLY", false, "FORUM__REPLY");
        public final static Property FORUM_SEL = new Property(20, Long.class, "FORUM_SEL", false, "FORUM__SEL");
        public final static Property FORUM_FAV = new Property(21, Long.class, "FORUM_FAV", false, "FORUM__FAV");
        public final static Property FORUM_DONE = new Property(22, Boolean.class, "FORUM_DONE", false, "FORUM__DONE");
        public final static Property CTS = new Property(23, String.class, "CTS", false, "CTS");
        public final static Property LAST_LOGIN_TIME = new Property(24, String.class, "LAST_LOGIN_TIME", false, "LAST__LOGIN__TIME");
        /**
         * The only Integer property; it is written through bindLong, widening it to a long, and
         * read back with getInt.
         */
        public final static Property IS_ON_LINE = new Property(25, Integer.class, "IS_ON_LINE", false, "IS__ON__LINE");
        public final static Property MEMBER_SHIP_STATUS = new Property(26, String.class, "MEMBER_SHIP_STATUS", false, "MEMBER__SHIP__STATUS");
        /**
         * The last ordinal is 27, so the table has 28 columns and the highest bind index is 28.
         */
        public final static Property MEMBER_SHIP_DUETS = new Property(27, String.class, "MEMBER_SHIP_DUETS", false, "MEMBER__SHIP__DUETS");
    }

    /**
     * This field stays null when the one-argument constructor is used, so attachEntity then passes
     * null to every object it attaches.
     */
    private DaoSession daoSession;


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is kept here as well as in the superclass so that attachEntity can hand it to
     * each object.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "USER_INFO" and
        // does nothing if the table is already there. With false it begins CREATE TABLE
        // "USER_INFO" and fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in Property ordinal order. UID is TEXT PRIMARY KEY NOT NULL, and
        // every other column accepts NULL, which is how null fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: UID
                "\"NICK\" TEXT," + // 1: NICK
                "\"ACCESS__TOKEN\" TEXT," + // 2: ACCESS_TOKEN
                "\"J__TOKEN\" TEXT," + // 3: J_TOKEN
                "\"AVA\" TEXT," + // 4: AVA
                "\"TYP\" TEXT," + // 5: TYP
                "\"TTS\" TEXT," + // 6: TTS
                "\"U\" TEXT," + // 7: U
                "\"IS__NEW\" INTEGER," + // 8: IS_NEW
                "\"SEGP\" TEXT," + // 9: SEGP
                "\"SEGTYPE\" TEXT," + // 10: SEGTYPE
                "\"CITY\" TEXT," + // 11: CITY
                "\"DESC\" TEXT," + // 12: DESC
                "\"BG\" TEXT," + // 13: BG
                "\"TAG__STRS\" TEXT," + // 14: TAG_STRS
                "\"KEY__GRPTASK\" INTEGER," + // 15: KEY_GRPTASK
                "\"GUAID\" TEXT," + // 16: GUAID
                "\"MOBILE\" TEXT," + // 17: MOBILE
                "\"FORUM__THREAD\" INTEGER," + // 18: FORUM_THREAD
                "\"FORUM__REPLY\" INTEGER," + // 19: FORUM_REPLY
                "\"FORUM__SEL\" INTEGER," + // 20: FORUM_SEL
                "\"FORUM__FAV\" INTEGER," + // 21: FORUM_FAV
                "\"FORUM__DONE\" INTEGER," + // 22: FORUM_DONE
                "\"CTS\" TEXT," + // 23: CTS
                "\"LAST__LOGIN__TIME\" TEXT," + // 24: LAST_LOGIN_TIME
                "\"IS__ON__LINE\" INTEGER," + // 25: IS_ON_LINE
                "\"MEMBER__SHIP__STATUS\" TEXT," + // 26: MEMBER_SHIP_STATUS
                "\"MEMBER__SHIP__DUETS\" TEXT);"); // 27: MEMBER_SHIP_DUETS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true produces DROP TABLE IF EXISTS "USER_INFO", which does not
        // fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first makes every parameter that is skipped below bind as NULL. Without it, a
        // reused statement would keep the value from the previous object for that column.
        stmt.clearBindings();
 
        // UID is bound with no null check because its column is NOT NULL and is the key.
        stmt.bindString(1, entity.getUID());
 
        String NICK = entity.getNICK();
        if (NICK != null) {
            // The bind index is the Property ordinal plus one: NICK has ordinal 1 and binds at 2.
            // A null field is skipped, so its column receives NULL.
            stmt.bindString(2, NICK);
        }
 
        String ACCESS_TOKEN = entity.getACCESS_TOKEN();
        if (ACCESS_TOKEN != null) {
            stmt.bindString(3, ACCESS_TOKEN);
        }
 
        String J_TOKEN = entity.getJ_TOKEN();
        if (J_TOKEN != null) {
            stmt.bindString(4, J_TOKEN);
        }
 
        String AVA = entity.getAVA();
        if (AVA != null) {
            stmt.bindString(5, AVA);
        }
 
        String TYP = entity.getTYP();
        if (TYP != null) {
            stmt.bindString(6, TYP);
        }
 
        String TTS = entity.getTTS();
        if (TTS != null) {
            stmt.bindString(7, TTS);
        }
 
        String U = entity.getU();
        if (U != null) {
            stmt.bindString(8, U);
        }
 
        Boolean IS_NEW = entity.getIS_NEW();
        if (IS_NEW != null) {
            // A Boolean is stored as 1 for true and 0 for false; readEntity turns it back with !=
            // 0.
            stmt.bindLong(9, IS_NEW ? 1L: 0L);
        }
 
        String SEGP = entity.getSEGP();
        if (SEGP != null) {
            stmt.bindString(10, SEGP);
        }
 
        String SEGTYPE = entity.getSEGTYPE();
        if (SEGTYPE != null) {
            stmt.bindString(11, SEGTYPE);
        }
 
        String CITY = entity.getCITY();
        if (CITY != null) {
            stmt.bindString(12, CITY);
        }
 
        String DESC = entity.getDESC();
        if (DESC != null) {
            stmt.bindString(13, DESC);
        }
 
        String BG = entity.getBG();
        if (BG != null) {
            stmt.bindString(14, BG);
        }
 
        String TAG_STRS = entity.getTAG_STRS();
        if (TAG_STRS != null) {
            stmt.bindString(15, TAG_STRS);
        }
 
        Boolean KEY_GRPTASK = entity.getKEY_GRPTASK();
        if (KEY_GRPTASK != null) {
            stmt.bindLong(16, KEY_GRPTASK ? 1L: 0L);
        }
 
        String GUAID = entity.getGUAID();
        if (GUAID != null) {
            stmt.bindString(17, GUAID);
        }
 
        String MOBILE = entity.getMOBILE();
        if (MOBILE != null) {
            stmt.bindString(18, MOBILE);
        }
 
        Long FORUM_THREAD = entity.getFORUM_THREAD();
        if (FORUM_THREAD != null) {
            // The Long is unboxed only after the null check, so a null field never reaches the
            // unboxing step.
            stmt.bindLong(19, FORUM_THREAD);
        }
 
        Long FORUM_REPLY = entity.getFORUM_REPLY();
        if (FORUM_REPLY != null) {
            stmt.bindLong(20, FORUM_REPLY);
        }
 
        Long FORUM_SEL = entity.getFORUM_SEL();
        if (FORUM_SEL != null) {
            stmt.bindLong(21, FORUM_SEL);
        }
 
        Long FORUM_FAV = entity.getFORUM_FAV();
        if (FORUM_FAV != null) {
            stmt.bindLong(22, FORUM_FAV);
        }
 
        Boolean FORUM_DONE = entity.getFORUM_DONE();
        if (FORUM_DONE != null) {
            stmt.bindLong(23, FORUM_DONE ? 1L: 0L);
        }
 
        String CTS = entity.getCTS();
        if (CTS != null) {
            stmt.bindString(24, CTS);
        }
 
        String LAST_LOGIN_TIME = entity.getLAST_LOGIN_TIME();
        if (LAST_LOGIN_TIME != null) {
            stmt.bindString(25, LAST_LOGIN_TIME);
        }
 
        Integer IS_ON_LINE = entity.getIS_ON_LINE();
        if (IS_ON_LINE != null) {
            // The Integer is widened to a long, because the statement only binds longs for INTEGER
            // columns.
            stmt.bindLong(26, IS_ON_LINE);
        }
 
        String MEMBER_SHIP_STATUS = entity.getMEMBER_SHIP_STATUS();
        if (MEMBER_SHIP_STATUS != null) {
            stmt.bindString(27, MEMBER_SHIP_STATUS);
        }
 
        String MEMBER_SHIP_DUETS = entity.getMEMBER_SHIP_DUETS();
        if (MEMBER_SHIP_DUETS != null) {
            // Index 28 is ordinal 27 plus one, the last column in the table.
            stmt.bindString(28, MEMBER_SHIP_DUETS);
        }
    }

    /**
     * Uses the same column-to-index mapping as the DatabaseStatement overload but for Android's
     * SQLiteStatement. Any change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        // Android's SQLiteStatement.bindString rejects a null value, so an object whose UID is
        // null fails here rather than being written.
        stmt.bindString(1, entity.getUID());
 
        String NICK = entity.getNICK();
        if (NICK != null) {
            stmt.bindString(2, NICK);
        }
 
        String ACCESS_TOKEN = entity.getACCESS_TOKEN();
        if (ACCESS_TOKEN != null) {
            stmt.bindString(3, ACCESS_TOKEN);
        }
 
        String J_TOKEN = entity.getJ_TOKEN();
        if (J_TOKEN != null) {
            stmt.bindString(4, J_TOKEN);
        }
 
        String AVA = entity.getAVA();
        if (AVA != null) {
            stmt.bindString(5, AVA);
        }
 
        String TYP = entity.getTYP();
        if (TYP != null) {
            stmt.bindString(6, TYP);
        }
 
        String TTS = entity.getTTS();
        if (TTS != null) {
            stmt.bindString(7, TTS);
        }
 
        String U = entity.getU();
        if (U != null) {
            stmt.bindString(8, U);
        }
 
        Boolean IS_NEW = entity.getIS_NEW();
        // True is written as 1 and false as 0, matching the DatabaseStatement overload.
        if (IS_NEW != null) {
            stmt.bindLong(9, IS_NEW ? 1L: 0L);
        }
 
        String SEGP = entity.getSEGP();
        if (SEGP != null) {
            stmt.bindString(10, SEGP);
        }
 
        String SEGTYPE = entity.getSEGTYPE();
        if (SEGTYPE != null) {
            stmt.bindString(11, SEGTYPE);
        }
 
        String CITY = entity.getCITY();
        if (CITY != null) {
            stmt.bindString(12, CITY);
        }
 
        String DESC = entity.getDESC();
        if (DESC != null) {
            stmt.bindString(13, DESC);
        }
 
        String BG = entity.getBG();
        if (BG != null) {
            stmt.bindString(14, BG);
        }
 
        String TAG_STRS = entity.getTAG_STRS();
        if (TAG_STRS != null) {
            stmt.bindString(15, TAG_STRS);
        }
 
        Boolean KEY_GRPTASK = entity.getKEY_GRPTASK();
        if (KEY_GRPTASK != null) {
            stmt.bindLong(16, KEY_GRPTASK ? 1L: 0L);
        }
 
        String GUAID = entity.getGUAID();
        if (GUAID != null) {
            stmt.bindString(17, GUAID);
        }
 
        String MOBILE = entity.getMOBILE();
        if (MOBILE != null) {
            stmt.bindString(18, MOBILE);
        }
 
        Long FORUM_THREAD = entity.getFORUM_THREAD();
        if (FORUM_THREAD != null) {
            stmt.bindLong(19, FORUM_THREAD);
        }
 
        Long FORUM_REPLY = entity.getFORUM_REPLY();
        if (FORUM_REPLY != null) {
            stmt.bindLong(20, FORUM_REPLY);
        }
 
        Long FORUM_SEL = entity.getFORUM_SEL();
        if (FORUM_SEL != null) {
            stmt.bindLong(21, FORUM_SEL);
        }
 
        Long FORUM_FAV = entity.getFORUM_FAV();
        if (FORUM_FAV != null) {
            stmt.bindLong(22, FORUM_FAV);
        }
 
        Boolean FORUM_DONE = entity.getFORUM_DONE();
        if (FORUM_DONE != null) {
            stmt.bindLong(23, FORUM_DONE ? 1L: 0L);
        }
 
        String CTS = entity.getCTS();
        if (CTS != null) {
            stmt.bindString(24, CTS);
        }
 
        String LAST_LOGIN_TIME = entity.getLAST_LOGIN_TIME();
        if (LAST_LOGIN_TIME != null) {
            stmt.bindString(25, LAST_LOGIN_TIME);
        }
 
        Integer IS_ON_LINE = entity.getIS_ON_LINE();
        if (IS_ON_LINE != null) {
            // IS_ON_LINE is widened from Integer to long, as in the other overload.
            stmt.bindLong(26, IS_ON_LINE);
        }
 
        String MEMBER_SHIP_STATUS = entity.getMEMBER_SHIP_STATUS();
        if (MEMBER_SHIP_STATUS != null) {
            stmt.bindString(27, MEMBER_SHIP_STATUS);
        }
 
        String MEMBER_SHIP_DUETS = entity.getMEMBER_SHIP_DUETS();
        if (MEMBER_SHIP_DUETS != null) {
            stmt.bindString(28, MEMBER_SHIP_DUETS);
        }
    }

    /**
     * The rowId from the insert is ignored. The key is the caller-supplied UID string, so the key
     * after insert is just the object's own UID.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        return entity.getUID();
    }
    
    /**
     * Returns null for a null object instead of throwing. Otherwise it returns the UID that is
     * used as the identity key.
     */
    @Override
    public String getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getUID();
        } else {
            return null;
        }
    }

    /**
     * Every call throws UnsupportedOperationException, so code that needs the key of a UserInfo
     * must use getKey.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");    
    }

    /**
     * Returning true tells AbstractDao that an existing object can be refilled in place through
     * the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The superclass registration runs first, and then the object receives this DAO's session,
     * which is null when the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(UserInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
    @Override 
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The constructor receives all 28 values in ordinal order, read starting at offset. With
        // offset 5, UID comes from cursor column 5 and MEMBER_SHIP_DUETS from column 32. UID is
        // read without an isNull check because its column is NOT NULL. Every other column is
        // checked first, so a NULL stays null instead of becoming 0 or false. Booleans are read
        // with getShort != 0, so a stored 1 gives true and 0 gives false.
        UserInfo entity = new UserInfo( //
            cursor.getString(offset + 0), // UID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // NICK
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ACCESS_TOKEN
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // J_TOKEN
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AVA
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TYP
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TTS
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // U
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // IS_NEW
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SEGP
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SEGTYPE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CITY
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DESC
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BG
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TAG_STRS
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // KEY_GRPTASK
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // GUAID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // MOBILE
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // FORUM_THREAD
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // FORUM_REPLY
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // FORUM_SEL
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // FORUM_FAV
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // FORUM_DONE
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // CTS
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // LAST_LOGIN_TIME
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // IS_ON_LINE
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // MEMBER_SHIP_STATUS
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // MEMBER_SHIP_DUETS
        );
        return entity;
    }
     
    @Override 
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of the given object, including UID, from the same columns the
        // constructor path uses. A NULL column sets its field back to null.
        entity.setUID(cursor.getString(offset + 0));
        entity.setNICK(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setACCESS_TOKEN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJ_TOKEN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAVA(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTYP(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTTS(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setU(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // As in the constructor path, NULL gives null and a nonzero short gives true.
        entity.setIS_NEW(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setSEGP(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSEGTYPE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCITY(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDESC(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBG(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTAG_STRS(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setKEY_GRPTASK(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setGUAID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMOBILE(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFORUM_THREAD(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setFORUM_REPLY(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setFORUM_SEL(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setFORUM_FAV(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setFORUM_DONE(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setCTS(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLAST_LOGIN_TIME(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // IS_ON_LINE is the one column read with getInt, matching its Integer type.
        entity.setIS_ON_LINE(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setMEMBER_SHIP_STATUS(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMEMBER_SHIP_DUETS(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the UID at offset + 0, so the key can be taken without building a whole
        // object.
        return cursor.getString(offset + 0);
    }    
}
