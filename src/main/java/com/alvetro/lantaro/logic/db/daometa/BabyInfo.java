/*
 * Holds one BABY_INFO row as plain string fields, plus a lazily resolved link to the owning
 * UserInfo. BabyInfoDao fills the fields from cursors and, on attach, hands over the DaoSession so
 * the entity can reach the database. delete, update and refresh throw DaoException on a detached
 * instance, and getUserInfo does the same when it has to load. setUserInfo and getUserInfo keep
 * the cached user, BABY_USER_ID and the resolved key in step.
 */
package com.alvetro.lantaro.logic.db.daometa;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "BABY_INFO".
 */
public class BabyInfo
{
    /**
     * Text primary key, stored in column BABY__ID; the DAO uses it as the entity key for load,
     * update and delete.
     */
    private String BABY_ID;

    private String BABY_NICK;

    private String BABY_BD;

    private String BABY_PRT;

    private String BABY_AVA;

    private String BABY_GENDER;
    private String BABY_LEVEL;

    /**
     * Foreign key to UserInfo's UID; the deep query joins on it, and getUserInfo loads by it.
     */
    private String BABY_USER_ID;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BabyInfoDao myDao;

    private UserInfo userInfo;
    /**
     * Key that the cached userInfo was loaded or set for; a mismatch with BABY_USER_ID makes
     * getUserInfo reload.
     */
    private transient String userInfo__resolvedKey;

    public BabyInfo()
    {
    }

    public BabyInfo(String BABY_ID, String BABY_NICK, String BABY_BD, String BABY_PRT, String BABY_AVA, String BABY_GENDER, String BABY_LEVEL, String BABY_USER_ID)
    {
        this.BABY_ID = BABY_ID;
        this.BABY_NICK = BABY_NICK;
        this.BABY_BD = BABY_BD;
        this.BABY_PRT = BABY_PRT;
        this.BABY_AVA = BABY_AVA;
        this.BABY_GENDER = BABY_GENDER;
        this.BABY_LEVEL = BABY_LEVEL;
        this.BABY_USER_ID = BABY_USER_ID;
    }

    public BabyInfo(String BABY_ID)
    {
        this.BABY_ID = BABY_ID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession)
    {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes the entity count as detached.
        myDao = daoSession != null ? daoSession.getBabyInfoDao() : null;
    }

    public String getBABY_ID()
    {
        return BABY_ID;
    }

    public void setBABY_ID(String BABY_ID)
    {
        this.BABY_ID = BABY_ID;
    }

    public String getBABY_NICK()
    {
        return BABY_NICK;
    }

    public void setBABY_NICK(String BABY_NICK)
    {
        this.BABY_NICK = BABY_NICK;
    }

    public String getBABY_BD()
    {
        return BABY_BD;
    }

    public void setBABY_BD(String BABY_BD)
    {
        this.BABY_BD = BABY_BD;
    }

    public String getBABY_PRT()
    {
        return BABY_PRT;
    }

    public void setBABY_PRT(String BABY_PRT)
    {
        this.BABY_PRT = BABY_PRT;
    }

    public String getBABY_AVA()
    {
        return BABY_AVA;
    }

    public void setBABY_AVA(String BABY_AVA)
    {
        this.BABY_AVA = BABY_AVA;
    }

    public String getBABY_GENDER()
    {
        return BABY_GENDER;
    }

    public void setBABY_GENDER(String BABY_GENDER)
    {
        this.BABY_GENDER = BABY_GENDER;
    }

    public String getBABY_LEVEL() {
        return BABY_LEVEL;
    }

    public void setBABY_LEVEL(String BABY_LEVEL) {
        this.BABY_LEVEL = BABY_LEVEL;
    }

    public String getBABY_USER_ID() {
        return BABY_USER_ID;
    }

    public void setBABY_USER_ID(String BABY_USER_ID) {
        this.BABY_USER_ID = BABY_USER_ID;
    }

    /** To-one relationship, resolved on first access. */
    public UserInfo getUserInfo() {
        String __key = this.BABY_USER_ID;
        // Compares references, not contents. setUserInfo assigns both fields from one string, so
        // they match. Calling setBABY_USER_ID("u2") while "u1" is cached makes them differ, and
        // the next call loads "u2" from UserInfoDao.
        if (userInfo__resolvedKey == null || userInfo__resolvedKey != __key) {
            __throwIfDetached();
            UserInfoDao targetDao = daoSession.getUserInfoDao();
            // The load runs outside the lock; only the assignment of the result and key is
            // synchronized, so those two always change together.
            UserInfo userInfoNew = targetDao.load(__key);
            synchronized (this) {
                userInfo = userInfoNew;
            	userInfo__resolvedKey = __key;
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        synchronized (this) {
            this.userInfo = userInfo;
            // Passing null clears the foreign key; otherwise the key becomes the user's UID.
            // Recording that key as resolved stops the next getUserInfo from reloading.
            BABY_USER_ID = userInfo == null ? null : userInfo.getUID();
            userInfo__resolvedKey = BABY_USER_ID;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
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
