/*
 * Builds one greenDAO session over a database, holding a DAO for each of thirteen entity types.
 * The constructor runs in three fixed steps. It takes each entity's DaoConfig from the supplied
 * map and gives it an identity scope of the requested type. It builds each DAO from that config
 * and this session. It then registers each DAO under its entity class. The configs stay in fields
 * so clear() can empty every identity scope later. The getters hand out the same DAO instances for
 * the life of the session, and entities such as GroupInfo reach their related DAOs through them.
 */
package com.alvetro.lantaro.logic.db.daometa;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, thirteen in all, kept after construction only so that clear() can reach
     * each identity scope.
     */
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig babyInfoDaoConfig;
    private final DaoConfig groupInfoDaoConfig;
    private final DaoConfig splashRecordDaoConfig;
    private final DaoConfig playRecordDaoConfig;
    private final DaoConfig babyPicBookRecordDaoConfig;
    private final DaoConfig babyPicBookRecordDetailDaoConfig;
    private final DaoConfig babyNativeGameRecordDaoConfig;
    private final DaoConfig babyNativeGameDetailDaoConfig;
    private final DaoConfig babyNativeGameSubRecordDaoConfig;
    private final DaoConfig babyNativeGameDrawDaoConfig;
    private final DaoConfig babyTblTaskRecordDaoConfig;
    private final DaoConfig previewRecordDaoConfig;

    /**
     * Each DAO is created once in the constructor with this session and returned unchanged by its
     * getter.
     */
    private final UserInfoDao userInfoDao;
    private final BabyInfoDao babyInfoDao;
    private final GroupInfoDao groupInfoDao;
    private final SplashRecordDao splashRecordDao;
    private final PlayRecordDao playRecordDao;
    private final BabyPicBookRecordDao babyPicBookRecordDao;
    private final BabyPicBookRecordDetailDao babyPicBookRecordDetailDao;
    private final BabyNativeGameRecordDao babyNativeGameRecordDao;
    private final BabyNativeGameDetailDao babyNativeGameDetailDao;
    private final BabyNativeGameSubRecordDao babyNativeGameSubRecordDao;
    private final BabyNativeGameDrawDao babyNativeGameDrawDao;
    private final BabyTblTaskRecordDao babyTblTaskRecordDao;
    private final PreviewRecordDao previewRecordDao;

    /**
     * The map must hold an entry for every one of the thirteen DAO classes; a missing entry makes
     * get return null and the following clone() call throw NullPointerException.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone, not the map's entry, receives the identity scope, and it is the clone that is
        // stored in the field and later passed to the DAO.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        babyInfoDaoConfig = daoConfigMap.get(BabyInfoDao.class).clone();
        babyInfoDaoConfig.initIdentityScope(type);

        groupInfoDaoConfig = daoConfigMap.get(GroupInfoDao.class).clone();
        groupInfoDaoConfig.initIdentityScope(type);

        splashRecordDaoConfig = daoConfigMap.get(SplashRecordDao.class).clone();
        splashRecordDaoConfig.initIdentityScope(type);

        playRecordDaoConfig = daoConfigMap.get(PlayRecordDao.class).clone();
        playRecordDaoConfig.initIdentityScope(type);

        babyPicBookRecordDaoConfig = daoConfigMap.get(BabyPicBookRecordDao.class).clone();
        babyPicBookRecordDaoConfig.initIdentityScope(type);

        babyPicBookRecordDetailDaoConfig = daoConfigMap.get(BabyPicBookRecordDetailDao.class).clone();
        babyPicBookRecordDetailDaoConfig.initIdentityScope(type);

        babyNativeGameRecordDaoConfig = daoConfigMap.get(BabyNativeGameRecordDao.class).clone();
        babyNativeGameRecordDaoConfig.initIdentityScope(type);

        babyNativeGameDetailDaoConfig = daoConfigMap.get(BabyNativeGameDetailDao.class).clone();
        babyNativeGameDetailDaoConfig.initIdentityScope(type);

        babyNativeGameSubRecordDaoConfig = daoConfigMap.get(BabyNativeGameSubRecordDao.class).clone();
        babyNativeGameSubRecordDaoConfig.initIdentityScope(type);

        babyNativeGameDrawDaoConfig = daoConfigMap.get(BabyNativeGameDrawDao.class).clone();
        babyNativeGameDrawDaoConfig.initIdentityScope(type);

        babyTblTaskRecordDaoConfig = daoConfigMap.get(BabyTblTaskRecordDao.class).clone();
        babyTblTaskRecordDaoConfig.initIdentityScope(type);

        previewRecordDaoConfig = daoConfigMap.get(PreviewRecordDao.class).clone();
        previewRecordDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope. Each DAO gets this
        // session so that the entities it attaches can resolve relations through the session's
        // other DAOs; GroupInfo reaches UserInfoDao this way.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        babyInfoDao = new BabyInfoDao(babyInfoDaoConfig, this);
        groupInfoDao = new GroupInfoDao(groupInfoDaoConfig, this);
        splashRecordDao = new SplashRecordDao(splashRecordDaoConfig, this);
        playRecordDao = new PlayRecordDao(playRecordDaoConfig, this);
        babyPicBookRecordDao = new BabyPicBookRecordDao(babyPicBookRecordDaoConfig, this);
        babyPicBookRecordDetailDao = new BabyPicBookRecordDetailDao(babyPicBookRecordDetailDaoConfig, this);
        babyNativeGameRecordDao = new BabyNativeGameRecordDao(babyNativeGameRecordDaoConfig, this);
        babyNativeGameDetailDao = new BabyNativeGameDetailDao(babyNativeGameDetailDaoConfig, this);
        babyNativeGameSubRecordDao = new BabyNativeGameSubRecordDao(babyNativeGameSubRecordDaoConfig, this);
        babyNativeGameDrawDao = new BabyNativeGameDrawDao(babyNativeGameDrawDaoConfig, this);
        babyTblTaskRecordDao = new BabyTblTaskRecordDao(babyTblTaskRecordDaoConfig, this);
        previewRecordDao = new PreviewRecordDao(previewRecordDaoConfig, this);

        // Registration in the base session maps each entity class to its DAO, so that
        // session-level operations on an entity object can find the right DAO.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(BabyInfo.class, babyInfoDao);
        registerDao(GroupInfo.class, groupInfoDao);
        registerDao(SplashRecord.class, splashRecordDao);
        registerDao(PlayRecord.class, playRecordDao);
        registerDao(BabyPicBookRecord.class, babyPicBookRecordDao);
        registerDao(BabyPicBookRecordDetail.class, babyPicBookRecordDetailDao);
        registerDao(BabyNativeGameRecord.class, babyNativeGameRecordDao);
        registerDao(BabyNativeGameDetail.class, babyNativeGameDetailDao);
        registerDao(BabyNativeGameSubRecord.class, babyNativeGameSubRecordDao);
        registerDao(BabyNativeGameDraw.class, babyNativeGameDrawDao);
        registerDao(BabyTblTaskRecord.class, babyTblTaskRecordDao);
        registerDao(PreviewRecord.class, previewRecordDao);
    }
    
    /**
     * Empties the identity scope of each of the thirteen configs, so objects cached by earlier
     * loads are no longer returned from the cache and later loads read the rows again.
     */
    public void clear() {
        userInfoDaoConfig.clearIdentityScope();
        babyInfoDaoConfig.clearIdentityScope();
        groupInfoDaoConfig.clearIdentityScope();
        splashRecordDaoConfig.clearIdentityScope();
        playRecordDaoConfig.clearIdentityScope();
        babyPicBookRecordDaoConfig.clearIdentityScope();
        babyPicBookRecordDetailDaoConfig.clearIdentityScope();
        babyNativeGameRecordDaoConfig.clearIdentityScope();
        babyNativeGameDetailDaoConfig.clearIdentityScope();
        babyNativeGameSubRecordDaoConfig.clearIdentityScope();
        babyNativeGameDrawDaoConfig.clearIdentityScope();
        babyTblTaskRecordDaoConfig.clearIdentityScope();
        previewRecordDaoConfig.clearIdentityScope();
    }

    /**
     * These getters only return the instances built in the constructor; GroupInfo.getUserInfo and
     * the deep loads in GroupInfoDao reach UserInfoDao through getUserInfoDao.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public BabyInfoDao getBabyInfoDao() {
        return babyInfoDao;
    }

    public GroupInfoDao getGroupInfoDao() {
        return groupInfoDao;
    }

    public SplashRecordDao getSplashRecordDao() {
        return splashRecordDao;
    }

    public PlayRecordDao getPlayRecordDao() {
        return playRecordDao;
    }

    public BabyPicBookRecordDao getBabyPicBookRecordDao() {
        return babyPicBookRecordDao;
    }

    public BabyPicBookRecordDetailDao getBabyPicBookRecordDetailDao() {
        return babyPicBookRecordDetailDao;
    }

    public BabyNativeGameRecordDao getBabyNativeGameRecordDao() {
        return babyNativeGameRecordDao;
    }

    public BabyNativeGameDetailDao getBabyNativeGameDetailDao() {
        return babyNativeGameDetailDao;
    }

    public BabyNativeGameSubRecordDao getBabyNativeGameSubRecordDao() {
        return babyNativeGameSubRecordDao;
    }

    public BabyNativeGameDrawDao getBabyNativeGameDrawDao() {
        return babyNativeGameDrawDao;
    }

    public BabyTblTaskRecordDao getBabyTblTaskRecordDao() {
        return babyTblTaskRecordDao;
    }

    public PreviewRecordDao getPreviewRecordDao() {
        return previewRecordDao;
    }

}
