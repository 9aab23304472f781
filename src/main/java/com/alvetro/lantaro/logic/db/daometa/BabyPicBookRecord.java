package com.alvetro.lantaro.logic.db.daometa;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "BABY_PIC_BOOK_RECORD".
 */
public class BabyPicBookRecord {

    /**
     * RECORD_ID is the primary key and the value that getDETAILS uses to look up detail rows.
     */
    private String RECORD_ID;
    private String SUBLESSON_ID;
    private String UNIT_ID;
    private String LESSON_ID;
    private Integer SCORE;
    private String AUDIO;
    private String REMOTE_AUDIO;
    private Integer REAL_SCORE;
    private String MODE;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BabyPicBookRecordDao myDao;

    /**
     * Null means not loaded yet; getDETAILS fills it on first access.
     */
    private List<com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDetail> DETAILS;

    public BabyPicBookRecord() {
    }

    public BabyPicBookRecord(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public BabyPicBookRecord(String RECORD_ID, String SUBLESSON_ID, String UNIT_ID, String LESSON_ID, Integer SCORE, String AUDIO, String REMOTE_AUDIO, Integer REAL_SCORE, String MODE) {
        this.RECORD_ID = RECORD_ID;
        this.SUBLESSON_ID = SUBLESSON_ID;
        this.UNIT_ID = UNIT_ID;
        this.LESSON_ID = LESSON_ID;
        this.SCORE = SCORE;
        this.AUDIO = AUDIO;
        this.REMOTE_AUDIO = REMOTE_AUDIO;
        this.REAL_SCORE = REAL_SCORE;
        this.MODE = MODE;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so delete, update and refresh then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getBabyPicBookRecordDao() : null;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public String getSUBLESSON_ID() {
        return SUBLESSON_ID;
    }

    public void setSUBLESSON_ID(String SUBLESSON_ID) {
        this.SUBLESSON_ID = SUBLESSON_ID;
    }

    public String getUNIT_ID() {
        return UNIT_ID;
    }

    public void setUNIT_ID(String UNIT_ID) {
        this.UNIT_ID = UNIT_ID;
    }

    public String getLESSON_ID() {
        return LESSON_ID;
    }

    public void setLESSON_ID(String LESSON_ID) {
        this.LESSON_ID = LESSON_ID;
    }

    public Integer getSCORE() {
        return SCORE;
    }

    public void setSCORE(Integer SCORE) {
        this.SCORE = SCORE;
    }

    public String getAUDIO() {
        return AUDIO;
    }

    public void setAUDIO(String AUDIO) {
        this.AUDIO = AUDIO;
    }

    public String getREMOTE_AUDIO() {
        return REMOTE_AUDIO;
    }

    public void setREMOTE_AUDIO(String REMOTE_AUDIO) {
        this.REMOTE_AUDIO = REMOTE_AUDIO;
    }

    public Integer getREAL_SCORE() {
        return REAL_SCORE;
    }

    public void setREAL_SCORE(Integer REAL_SCORE) {
        this.REAL_SCORE = REAL_SCORE;
    }

    public String getMODE() {
        return MODE;
    }

    public void setMODE(String MODE) {
        this.MODE = MODE;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDetail> getDETAILS() {
        // The query runs outside the lock. If two threads race, the first list assigned is kept
        // and the other is discarded.
        if (DETAILS == null) {
            // The session is needed for the query, so a detached entity throws here.
            __throwIfDetached();
            List<com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDetail> DETAILSNew = daoSession.getBabyPicBookRecordDetailDao()._queryBabyPicBookRecord_DETAILS(RECORD_ID);
            synchronized (this) {
                if(DETAILS == null) {
                    DETAILS = DETAILSNew;
                }
            }
        }
        return DETAILS;
    }

    /**
     * Replaces the cached list in memory only; nothing is written. resetDETAILS or a fresh entity
     * brings back the stored rows.
     */
    public void setTempDetails(List<com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDetail> data) {
        DETAILS = data;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDETAILS() {
        DETAILS = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Precondition: the entity was loaded or inserted through a session, otherwise
        // DaoException.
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
