/*
 * Holds one GROUP_INFO row: an id, a title and the UID of its user. It can resolve that user
 * lazily through the DaoSession that GroupInfoDao attaches to it. After attachment it can also
 * delete, update or refresh itself through its own DAO. The cached user is tracked together with
 * the key it was loaded for, so a changed GROUP_USER_ID causes a fresh load on the next get.
 */
package com.alvetro.lantaro.logic.db.daometa;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "GROUP_INFO".
 */
public class GroupInfo {

    private String GROUP_ID;
    private String GROUP_TITLE;
    private String GROUP_USER_ID;

    /**
     * The foreign key value that userInfo was last loaded or set for. getUserInfo loads again
     * whenever this is null or is not the same String object as GROUP_USER_ID.
     */
    private transient String userInfo__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient GroupInfoDao myDao;

    /**
     * The cached related user. getUserInfo or setUserInfo fills it, and so does
     * GroupInfoDao.loadCurrentDeep from a joined row.
     */
    private UserInfo userInfo;

    public GroupInfo() {
    }

    public GroupInfo(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public GroupInfo(String GROUP_ID, String GROUP_TITLE, String GROUP_USER_ID) {
        this.GROUP_ID = GROUP_ID;
        this.GROUP_TITLE = GROUP_TITLE;
        this.GROUP_USER_ID = GROUP_USER_ID;
    }

    /**
     * GroupInfoDao.attachEntity calls this. Passing null clears both references, after which
     * delete, update, refresh and the load path of getUserInfo throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGroupInfoDao() : null;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getGROUP_TITLE() {
        return GROUP_TITLE;
    }

    public void setGROUP_TITLE(String GROUP_TITLE) {
        this.GROUP_TITLE = GROUP_TITLE;
    }

    public String getGROUP_USER_ID() {
        return GROUP_USER_ID;
    }

    public void setGROUP_USER_ID(String GROUP_USER_ID) {
        this.GROUP_USER_ID = GROUP_USER_ID;
    }

    /** To-one relationship, resolved on first access. */
    public UserInfo getUserInfo() {
        // Example: after setUserInfo(u), the resolved key is the same String as GROUP_USER_ID, so
        // the cached u is returned. After setGROUP_USER_ID(other), the two differ and
        // UserInfoDao.load(other) runs. A null key leaves the resolved key null, so every call
        // goes through the load again.
        String __key = this.GROUP_USER_ID;
        if (userInfo__resolvedKey == null || userInfo__resolvedKey != __key) {
            __throwIfDetached();
            UserInfo userInfoNew = daoSession.getUserInfoDao().load(__key);
            // The load runs outside the lock; only the two assignments are synchronized, so the
            // cached user and its key change together.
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
            // Keeps the foreign key in step with the object. A null user clears GROUP_USER_ID;
            // otherwise it takes the user's UID, and that same string becomes the resolved key, so
            // the next get does not reload.
            GROUP_USER_ID = userInfo == null ? null : userInfo.getUID();
            userInfo__resolvedKey = GROUP_USER_ID;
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

    /**
     * Detachment is judged by myDao alone, which __setDaoSession sets together with daoSession.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
