/*
 * Holds one BabyPicBookRecordDetail row (ID, CHAR, SCORE, RECORD_ID) and links it to its parent
 * BabyPicBookRecord through RECORD_ID. After __setDaoSession attaches it, delete, update and
 * refresh forward to the detail DAO, and getBabyPicBookRecord can load the parent. Without an
 * attached DAO these calls, and any parent reload, throw DaoException. The cached parent is kept
 * together with the key it was loaded for.
 */
package com.alvetro.lantaro.logic.db.daometa;

import org.greenrobot.greendao.DaoException;

public class BabyPicBookRecordDetail {

    private String ID;
    private String CHAR;
    private Integer SCORE;
    private String RECORD_ID;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BabyPicBookRecordDetailDao myDao;

    private com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecord babyPicBookRecord;
    /**
     * Records which RECORD_ID value the cached babyPicBookRecord was loaded for. Being transient,
     * it is not serialized.
     */
    private transient String babyPicBookRecord__resolvedKey;

    public BabyPicBookRecordDetail() {
    }

    public BabyPicBookRecordDetail(String ID) {
        this.ID = ID;
    }

    public BabyPicBookRecordDetail(String ID, String CHAR, Integer SCORE, String RECORD_ID) {
        this.ID = ID;
        this.CHAR = CHAR;
        this.SCORE = SCORE;
        this.RECORD_ID = RECORD_ID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBabyPicBookRecordDetailDao() : null;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCHAR() {
        return CHAR;
    }

    public void setCHAR(String CHAR) {
        this.CHAR = CHAR;
    }

    public Integer getSCORE() {
        return SCORE;
    }

    public void setSCORE(Integer SCORE) {
        this.SCORE = SCORE;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    /** To-one relationship, resolved on first access. */
    public BabyPicBookRecord getBabyPicBookRecord() {
        String __key = this.RECORD_ID;
        // The test compares references, not contents. A reload happens when nothing has been
        // resolved yet, or when RECORD_ID now holds a different String object than the one last
        // resolved, e.g. after setRECORD_ID.
        if (babyPicBookRecord__resolvedKey == null || babyPicBookRecord__resolvedKey != __key) {
            __throwIfDetached();
            com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDao targetDao = daoSession.getBabyPicBookRecordDao();
            // The load runs outside the lock, so this entity's monitor is not held while the
            // parent DAO queries.
            com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecord babyPicBookRecordNew = targetDao.load(__key);
            synchronized (this) {
                // The parent and its key are written together under the lock, so a reader sees a
                // matching pair.
                babyPicBookRecord = babyPicBookRecordNew;
            	babyPicBookRecord__resolvedKey = __key;
            }
        }
        return babyPicBookRecord;
    }

    public void setBabyPicBookRecord(BabyPicBookRecord babyPicBookRecord) {
        synchronized (this) {
            this.babyPicBookRecord = babyPicBookRecord;
            // Passing null clears RECORD_ID as well. Setting the resolved key to that same
            // reference means the next getBabyPicBookRecord returns this object without querying.
            RECORD_ID = babyPicBookRecord == null ? null : babyPicBookRecord.getRECORD_ID();
            babyPicBookRecord__resolvedKey = RECORD_ID;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao stays null until __setDaoSession receives a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
