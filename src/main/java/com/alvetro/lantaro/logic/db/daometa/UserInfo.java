/*
 * Holds one user's stored profile fields and lazily loads that user's BabyInfo and GroupInfo lists
 * through the DAO session. Once __setDaoSession attaches a session, the object can delete, update
 * and refresh itself through its UserInfoDao. The relation getters query the target DAOs by UID
 * the first time they are called and cache each list until the matching reset method clears it, so
 * later database changes stay unseen until a reset. An object with no session throws DaoException
 * from delete, update, refresh and from a relation getter whose list is not yet loaded, while its
 * plain getters and setters keep working.
 */
package com.alvetro.lantaro.logic.db.daometa;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class UserInfo {

    private String UID;
    private String NICK;
    private String ACCESS_TOKEN;
    private String J_TOKEN;
    private String AVA;
    private String TYP;
    private String TTS;
    private String U;
    private Boolean IS_NEW;
    private String SEGP;
    private String SEGTYPE;
    private String CITY;
    private String DESC;
    private String BG;
    private String TAG_STRS;
    private Boolean KEY_GRPTASK;
    private String GUAID;
    private String MOBILE;
    private Long FORUM_THREAD;
    private Long FORUM_REPLY;
    private Long FORUM_SEL;
    private Long FORUM_FAV;
    private Boolean FORUM_DONE;
    private String CTS;
    private String LAST_LOGIN_TIME;
    private Integer IS_ON_LINE;
    private String MEMBER_SHIP_STATUS;
    private String MEMBER_SHIP_DUETS;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserInfoDao myDao;

    /**
     * Null means not yet loaded; getUserToBabies fills it and resetUserToBabies sets it back to
     * null.
     */
    private List<BabyInfo> userToBabies;
    private List<GroupInfo> userToGroups;

    public UserInfo() {
    }

    /**
     * Only UID is set; every other field and both relation lists start null.
     */
    public UserInfo(String UID) {
        this.UID = UID;
    }

    /**
     * Sets the 28 column fields in declaration order, while the session, the DAO and the relation
     * lists stay unset until the object is attached.
     */
    public UserInfo(String UID, String NICK, String ACCESS_TOKEN, String J_TOKEN, String AVA, String TYP, String TTS, String U, Boolean IS_NEW, String SEGP, String SEGTYPE, String CITY, String DESC, String BG, String TAG_STRS, Boolean KEY_GRPTASK, String GUAID, String MOBILE, Long FORUM_THREAD, Long FORUM_REPLY, Long FORUM_SEL, Long FORUM_FAV, Boolean FORUM_DONE, String CTS, String LAST_LOGIN_TIME, Integer IS_ON_LINE, String MEMBER_SHIP_STATUS, String MEMBER_SHIP_DUETS) {
        this.UID = UID;
        this.NICK = NICK;
        this.ACCESS_TOKEN = ACCESS_TOKEN;
        this.J_TOKEN = J_TOKEN;
        this.AVA = AVA;
        this.TYP = TYP;
        this.TTS = TTS;
        this.U = U;
        this.IS_NEW = IS_NEW;
        this.SEGP = SEGP;
        this.SEGTYPE = SEGTYPE;
        this.CITY = CITY;
        this.DESC = DESC;
        this.BG = BG;
        this.TAG_STRS = TAG_STRS;
        this.KEY_GRPTASK = KEY_GRPTASK;
        this.GUAID = GUAID;
        this.MOBILE = MOBILE;
        this.FORUM_THREAD = FORUM_THREAD;
        this.FORUM_REPLY = FORUM_REPLY;
        this.FORUM_SEL = FORUM_SEL;
        this.FORUM_FAV = FORUM_FAV;
        this.FORUM_DONE = FORUM_DONE;
        this.CTS = CTS;
        this.LAST_LOGIN_TIME = LAST_LOGIN_TIME;
        this.IS_ON_LINE = IS_ON_LINE;
        this.MEMBER_SHIP_STATUS = MEMBER_SHIP_STATUS;
        this.MEMBER_SHIP_DUETS = MEMBER_SHIP_DUETS;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Fetching the DAO once here lets delete, update and refresh use it directly, and passing
        // null detaches the object again.
        myDao = daoSession != null ? daoSession.getUserInfoDao() : null;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public String getAVA() {
        return AVA;
    }

    public String getBG() {
        return BG;
    }

    public String getCITY() {
        return CITY;
    }

    public String getCTS() {
        return CTS;
    }

    public String getDESC() {
        return DESC;
    }

    public Boolean getFORUM_DONE() {
        return FORUM_DONE;
    }

    public Long getFORUM_FAV() {
        return FORUM_FAV;
    }

    public Long getFORUM_REPLY() {
        return FORUM_REPLY;
    }

    public Long getFORUM_SEL() {
        return FORUM_SEL;
    }

    public Long getFORUM_THREAD() {
        return FORUM_THREAD;
    }

    public String getGUAID() {
        return GUAID;
    }

    public Boolean getIS_NEW() {
        return IS_NEW;
    }

    public Integer getIS_ON_LINE() {
        return IS_ON_LINE;
    }

    public String getJ_TOKEN() {
        return J_TOKEN;
    }

    public Boolean getKEY_GRPTASK() {
        return KEY_GRPTASK;
    }

    public String getLAST_LOGIN_TIME() {
        return LAST_LOGIN_TIME;
    }

    public String getMEMBER_SHIP_DUETS() {
        return MEMBER_SHIP_DUETS;
    }

    public String getMEMBER_SHIP_STATUS() {
        return MEMBER_SHIP_STATUS;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getNICK() {
        return NICK;
    }

    public String getSEGP() {
        return SEGP;
    }

    public String getSEGTYPE() {
        return SEGTYPE;
    }

    public String getTAG_STRS() {
        return TAG_STRS;
    }

    public String getTTS() {
        return TTS;
    }

    public String getTYP() {
        return TYP;
    }

    public String getU() {
        return U;
    }

    public String getUID() {
        return UID;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<BabyInfo> getUserToBabies() {
        if (userToBabies == null) {
            // The detach check comes first because daoSession would otherwise be null and the next
            // line would fail with a less clear error.
            __throwIfDetached();
            BabyInfoDao targetDao = daoSession.getBabyInfoDao();
            // Queries by the current UID, so if UID changes after this list is loaded, the cached
            // list still reflects the old UID until resetUserToBabies is called.
            List<BabyInfo> userToBabiesNew = targetDao._queryUserInfo_UserToBabies(UID);
            // The query runs outside the lock, so two threads arriving together may both query,
            // but only the first result is stored and both then return that same list.
            synchronized (this) {
                if(userToBabies == null) {
                    userToBabies = userToBabiesNew;
                }
            }
        }
        // This is the cached list itself, so changes to it do not reach the database.
        return userToBabies;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<GroupInfo> getUserToGroups() {
        if (userToGroups == null) {
            __throwIfDetached();
            GroupInfoDao targetDao = daoSession.getGroupInfoDao();
            // Same lazy pattern as getUserToBabies: query by UID outside the lock and keep only
            // the first result stored under it.
            List<GroupInfo> userToGroupsNew = targetDao._queryUserInfo_UserToGroups(UID);
            synchronized (this) {
                if(userToGroups == null) {
                    userToGroups = userToGroupsNew;
                }
            }
        }
        return userToGroups;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserToBabies() {
        // Synchronized on this, the same lock the getters take before storing a list, so a reset
        // cannot interleave with a store.
        userToBabies = null;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserToGroups() {
        userToGroups = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        // Throws DaoException through __throwIfDetached when no session is attached; otherwise the
        // stored row with this object's key is deleted.
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // Writes the current field values back to the stored row with the same key.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads the fields from the database into this same instance, overwriting unsaved
        // changes made through the setters.
        myDao.refresh(this);
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public void setAVA(String AVA) {
        this.AVA = AVA;
    }

    public void setBG(String BG) {
        this.BG = BG;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setCTS(String CTS) {
        this.CTS = CTS;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public void setFORUM_DONE(Boolean FORUM_DONE) {
        this.FORUM_DONE = FORUM_DONE;
    }

    public void setFORUM_FAV(Long FORUM_FAV) {
        this.FORUM_FAV = FORUM_FAV;
    }

    public void setFORUM_REPLY(Long FORUM_REPLY) {
        this.FORUM_REPLY = FORUM_REPLY;
    }

    public void setFORUM_SEL(Long FORUM_SEL) {
        this.FORUM_SEL = FORUM_SEL;
    }

    public void setFORUM_THREAD(Long FORUM_THREAD) {
        this.FORUM_THREAD = FORUM_THREAD;
    }

    public void setGUAID(String GUAID) {
        this.GUAID = GUAID;
    }

    public void setIS_NEW(Boolean IS_NEW) {
        this.IS_NEW = IS_NEW;
    }

    public void setIS_ON_LINE(Integer IS_ON_LINE) {
        this.IS_ON_LINE = IS_ON_LINE;
    }

    public void setJ_TOKEN(String J_TOKEN) {
        this.J_TOKEN = J_TOKEN;
    }

    public void setKEY_GRPTASK(Boolean KEY_GRPTASK) {
        this.KEY_GRPTASK = KEY_GRPTASK;
    }

    public void setLAST_LOGIN_TIME(String LAST_LOGIN_TIME) {
        this.LAST_LOGIN_TIME = LAST_LOGIN_TIME;
    }

    public void setMEMBER_SHIP_DUETS(String MEMBER_SHIP_DUETS) {
        this.MEMBER_SHIP_DUETS = MEMBER_SHIP_DUETS;
    }

    public void setMEMBER_SHIP_STATUS(String MEMBER_SHIP_STATUS) {
        this.MEMBER_SHIP_STATUS = MEMBER_SHIP_STATUS;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setNICK(String NICK) {
        this.NICK = NICK;
    }

    public void setSEGP(String SEGP) {
        this.SEGP = SEGP;
    }

    public void setSEGTYPE(String SEGTYPE) {
        this.SEGTYPE = SEGTYPE;
    }

    public void setTAG_STRS(String TAG_STRS) {
        this.TAG_STRS = TAG_STRS;
    }

    public void setTTS(String TTS) {
        this.TTS = TTS;
    }

    public void setTYP(String TYP) {
        this.TYP = TYP;
    }

    public void setU(String U) {
        this.U = U;
    }

    public void setUID(String UID) {
        // A new UID changes which babies and groups the relation getters look up, but only after
        // the matching reset, since loaded lists stay cached.
        this.UID = UID;
    }

    private void __throwIfDetached() {
        // Only myDao is checked, because __setDaoSession sets it together with daoSession and
        // leaves it null exactly when no session was given.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
