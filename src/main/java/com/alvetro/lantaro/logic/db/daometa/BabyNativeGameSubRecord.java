package com.alvetro.lantaro.logic.db.daometa;

import org.greenrobot.greendao.DaoException;

/**
 * Entity belonging to a {@link BabyNativeGameRecord} through RECORD_ID.
 */
public class BabyNativeGameSubRecord {

    private String sub_record_id;
    private String value;
    private String RECORD_ID;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BabyNativeGameSubRecordDao myDao;

    /**
     * Cached parent; valid only for the key stored in babyNativeGameRecord__resolvedKey.
     */
    private BabyNativeGameRecord babyNativeGameRecord;
    private transient String babyNativeGameRecord__resolvedKey;


    public BabyNativeGameSubRecord() {
    }

    public BabyNativeGameSubRecord(String sub_record_id) {
        this.sub_record_id = sub_record_id;
    }

    public BabyNativeGameSubRecord(String sub_record_id, String value, String RECORD_ID) {
        this.sub_record_id = sub_record_id;
        this.value = value;
        this.RECORD_ID = RECORD_ID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBabyNativeGameSubRecordDao() : null;
    }

    public String getSub_record_id() {
        return sub_record_id;
    }

    public void setSub_record_id(String sub_record_id) {
        this.sub_record_id = sub_record_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    /** To-one relationship, resolved on first access. */
    public BabyNativeGameRecord getBabyNativeGameRecord() {
        String __key = this.RECORD_ID;
        // The key is compared by reference, not equals: the cache is reused only while RECORD_ID
        // is the same String instance. An equal but distinct string, or a null RECORD_ID, sends
        // every call to the DAO.
        if (babyNativeGameRecord__resolvedKey == null || babyNativeGameRecord__resolvedKey != __key) {
            __throwIfDetached();
            BabyNativeGameRecordDao targetDao = daoSession.getBabyNativeGameRecordDao();
            // The loaded result is cached for this key even when no parent row was found.
            BabyNativeGameRecord babyNativeGameRecordNew = targetDao.load(__key);
            synchronized (this) {
                babyNativeGameRecord = babyNativeGameRecordNew;
            	babyNativeGameRecord__resolvedKey = __key;
            }
        }
        return babyNativeGameRecord;
    }

    public void setBabyNativeGameRecord(BabyNativeGameRecord babyNativeGameRecord) {
        synchronized (this) {
            this.babyNativeGameRecord = babyNativeGameRecord;
            // Setting the parent also rewrites the foreign key; null clears both. Recording the
            // resolved key means the next get returns this object without a query.
            RECORD_ID = babyNativeGameRecord == null ? null : babyNativeGameRecord.getRECORD_ID();
            babyNativeGameRecord__resolvedKey = RECORD_ID;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
