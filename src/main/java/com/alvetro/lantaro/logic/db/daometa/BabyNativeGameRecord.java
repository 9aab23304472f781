package com.alvetro.lantaro.logic.db.daometa;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "BABY_NATIVE_GAME_RECORD".
 */
public class BabyNativeGameRecord {

    private String RECORD_ID ;
    private String SECTION_ID;
    private String SUB_LESSON_ID;
    private String LESSON_ID;
    private Integer SCORE;
    private String AUDIO;
    private String REMOTE_AUDIO;
    private Integer REAL_SCORE;
    private String CONTENT;
    private String SKILL;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BabyNativeGameRecordDao myDao;

    /**
     * A null list means not loaded yet, or reset, and triggers a query on the next get.
     */
    private List<BabyNativeGameDetail> DETAILS;
    private List<BabyNativeGameSubRecord> SUBS;

    private List<BabyNativeGameDraw> DRAW_ITEMS;

    public BabyNativeGameRecord() {
    }

    public BabyNativeGameRecord(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public BabyNativeGameRecord(String RECORD_ID, String SECTION_ID, String SUB_LESSON_ID, String LESSON_ID, Integer SCORE, String AUDIO, String REMOTE_AUDIO, Integer REAL_SCORE, String CONTENT, String SKILL) {
        this.RECORD_ID = RECORD_ID;
        this.SECTION_ID = SECTION_ID;
        this.SUB_LESSON_ID = SUB_LESSON_ID;
        this.LESSON_ID = LESSON_ID;
        this.SCORE = SCORE;
        this.AUDIO = AUDIO;
        this.REMOTE_AUDIO = REMOTE_AUDIO;
        this.REAL_SCORE = REAL_SCORE;
        this.CONTENT = CONTENT;
        this.SKILL = SKILL;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete(), update(), refresh()
        // and the lazy getters then throw DaoException.
        myDao = daoSession != null ? daoSession.getBabyNativeGameRecordDao() : null;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public String getSECTION_ID() {
        return SECTION_ID;
    }

    public void setSECTION_ID(String SECTION_ID) {
        this.SECTION_ID = SECTION_ID;
    }

    public String getSUB_LESSON_ID() {
        return SUB_LESSON_ID;
    }

    public void setSUB_LESSON_ID(String SUB_LESSON_ID) {
        this.SUB_LESSON_ID = SUB_LESSON_ID;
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

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getSKILL() {
        return SKILL;
    }

    public void setSKILL(String SKILL) {
        this.SKILL = SKILL;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<BabyNativeGameDetail> getDETAILS() {
        // Lazily loads on first access, or after resetDETAILS(). The query runs outside the lock,
        // and only the first result stored under the lock is kept, so threads racing here all end
        // up returning the same list. A losing thread's query result is thrown away.
        if (DETAILS == null) {
            __throwIfDetached();
            BabyNativeGameDetailDao targetDao = daoSession.getBabyNativeGameDetailDao();
            // Children are looked up by this record's RECORD_ID, so changing RECORD_ID after
            // loading does not refresh the cached list.
            List<BabyNativeGameDetail> DETAILSNew = targetDao._queryBabyNativeGameRecord_DETAILS(RECORD_ID);
            synchronized (this) {
                if(DETAILS == null) {
                    DETAILS = DETAILSNew;
                }
            }
        }
        return DETAILS;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDETAILS() {
        // Only clears the cache; lists already handed out stay with their callers and are not
        // updated.
        DETAILS = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<BabyNativeGameSubRecord> getSUBS() {
        if (SUBS == null) {
            __throwIfDetached();
            BabyNativeGameSubRecordDao targetDao = daoSession.getBabyNativeGameSubRecordDao();
            List<BabyNativeGameSubRecord> SUBSNew = targetDao._queryBabyNativeGameRecord_SUBS(RECORD_ID);
            synchronized (this) {
                if(SUBS == null) {
                    SUBS = SUBSNew;
                }
            }
        }
        return SUBS;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSUBS() {
        SUBS = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<BabyNativeGameDraw> getDRAW_ITEMS() {
        if (DRAW_ITEMS == null) {
            __throwIfDetached();
            BabyNativeGameDrawDao targetDao = daoSession.getBabyNativeGameDrawDao();
            List<BabyNativeGameDraw> DRAW_ITEMSNew = targetDao._queryBabyNativeGameRecord_DRAW_ITEMS(RECORD_ID);
            synchronized (this) {
                if(DRAW_ITEMS == null) {
                    DRAW_ITEMS = DRAW_ITEMSNew;
                }
            }
        }
        return DRAW_ITEMS;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDRAW_ITEMS() {
        DRAW_ITEMS = null;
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

    /**
     * Guards every operation that needs the DAO or session: it fails for entities built with a
     * constructor and never attached.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
