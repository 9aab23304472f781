/*
 * Wraps one greenDAO session over the SQLite database named by DB_USER and offers typed read and
 * write helpers for user, baby, group, splash, play, picture-book, native game, TBL task,
 * sub-record and drawing tables. The lazily built singleton opens the database through
 * DbUpgradeOpenHelper once, creates one DaoSession from it and caches one DAO per table in fields.
 * Each data method null-checks its DAO and then calls greenDAO on it, so work runs synchronously
 * on the calling thread. Most writes use insertOrReplace by primary key, while login data is
 * replaced wholesale by deleteAll followed by insertInTx. onDestroy closes the helper.
 */
package com.alvetro.lantaro.logic.db;

import android.database.sqlite.SQLiteOpenHelper;

import com.alvetro.lantaro.logic.db.daometa.BabyInfo;
import com.alvetro.lantaro.logic.db.daometa.BabyInfoDao;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameDetail;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameDetailDao;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameDraw;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameDrawDao;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameRecord;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameRecordDao;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameSubRecord;
import com.alvetro.lantaro.logic.db.daometa.BabyNativeGameSubRecordDao;
import com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecord;
import com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDao;
import com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDetail;
import com.alvetro.lantaro.logic.db.daometa.BabyPicBookRecordDetailDao;
import com.alvetro.lantaro.logic.db.daometa.BabyTblTaskRecord;
import com.alvetro.lantaro.logic.db.daometa.BabyTblTaskRecordDao;
import com.alvetro.lantaro.logic.db.daometa.DaoMaster;
import com.alvetro.lantaro.logic.db.daometa.DaoSession;
import com.alvetro.lantaro.logic.db.daometa.GroupInfo;
import com.alvetro.lantaro.logic.db.daometa.GroupInfoDao;
import com.alvetro.lantaro.logic.db.daometa.PlayRecord;
import com.alvetro.lantaro.logic.db.daometa.PlayRecordDao;
import com.alvetro.lantaro.logic.db.daometa.PreviewRecord;
import com.alvetro.lantaro.logic.db.daometa.PreviewRecordDao;
import com.alvetro.lantaro.logic.db.daometa.SplashRecord;
import com.alvetro.lantaro.logic.db.daometa.SplashRecordDao;
import com.alvetro.lantaro.logic.db.daometa.UserInfo;
import com.alvetro.lantaro.logic.db.daometa.UserInfoDao;
import com.alvetro.lantaro.logic.network.json.GroupInfoTemplate;
import com.alvetro.lantaro.logic.network.json.HomeTemplate;
import com.alvetro.lantaro.logic.network.json.UserInfoTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crash.ErrorReporter2;

import app.context.AppContextHolder;

import app.util7.StringUtils;

/**
 * Dao层数据库管理类
 * 整合了DaoMaster，DaoSession，OpenHelper，DAO 引入app的数据库访问
 */

public class DaoDbManager {

    /**
     * Database name handed to the open helper; a different value opens a different database file,
     * and data written under the old name is not read.
     */
    public static final String DB_USER = "lantaro_user";

    /**
     * Kept as a field so that onDestroy can close the database later.
     */
    private DaoMaster.OpenHelper helper;
    private DaoMaster daoMaster;
    /**
     * Source of every DAO field below; all of them share this one session.
     */
    private DaoSession daoSession;


    /**
     * These DAO fields are assigned once in initialize and never reassigned afterwards.
     */
    private UserInfoDao userInfoDao;
    private BabyInfoDao babyInfoDao;
    private GroupInfoDao groupInfoDao;
    private SplashRecordDao splashRecordDao;
    private PlayRecordDao playRecordDao;

    // 课程绘本
    private BabyPicBookRecordDao picBookRecordDao;
    private BabyPicBookRecordDetailDao picBookRecordDetailDao;

    // native game
    private BabyNativeGameRecordDao nativeGameRecordDao;
    private BabyNativeGameDetailDao nativeGameDetailDao;

    private BabyTblTaskRecordDao tblTaskRecordDao;
    private BabyNativeGameSubRecordDao nativeGameSubRecordDao;
    private PreviewRecordDao previewRecordDao;

    private BabyNativeGameDrawDao nativeGameDrawDao;

    /**
     * volatile is required for the double-checked locking in getInstance, so that a thread reading
     * a non-null reference also sees the fields that initialize set.
     */
    private static volatile DaoDbManager INSTANCE;

    /**
     * Opening happens eagerly, so the first getInstance call pays for creating or upgrading the
     * database on its own thread.
     */
    private DaoDbManager() {
        initialize();
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops a second
     * thread that waited on the lock from building another manager and opening the database twice.
     */
    public static DaoDbManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DaoDbManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DaoDbManager();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Order matters: the helper must exist before a writable database can be opened, the session
     * is built on that database, and every DAO is taken from the session.
     */
    private void initialize() {
        // 使用支持安全升级的 OpenHelper 打开数据库
        this.helper = new DbUpgradeOpenHelper(AppContextHolder.getAppContext(), DB_USER, null);

        // getWritableDatabase is where the SQLiteOpenHelper runs its create or upgrade callbacks
        // if the schema needs them.
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        // 在 daoMaster的基础上创建一个session, 一个session代表一个数据库连接
        daoSession = daoMaster.newSession();
        userInfoDao = daoSession.getUserInfoDao();
        babyInfoDao = daoSession.getBabyInfoDao();
        groupInfoDao = daoSession.getGroupInfoDao();
        splashRecordDao = daoSession.getSplashRecordDao();
        playRecordDao = daoSession.getPlayRecordDao();

        picBookRecordDao = daoSession.getBabyPicBookRecordDao();
        picBookRecordDetailDao = daoSession.getBabyPicBookRecordDetailDao();

        nativeGameRecordDao = daoSession.getBabyNativeGameRecordDao();
        nativeGameDetailDao = daoSession.getBabyNativeGameDetailDao();

        tblTaskRecordDao = daoSession.getBabyTblTaskRecordDao();
        nativeGameSubRecordDao = daoSession.getBabyNativeGameSubRecordDao();
        previewRecordDao = daoSession.getPreviewRecordDao();

        nativeGameDrawDao = daoSession.getBabyNativeGameDrawDao();

    }

    /**
     * Only the user, baby and group tables are cleared here; play, splash, picture-book, game and
     * task records stay in place.
     */
    public void clearUserInfoWhenLogout() {
        if (null != userInfoDao) {
            userInfoDao.deleteAll();
        }
        if (null != babyInfoDao) {
            babyInfoDao.deleteAll();
        }
        if (null != groupInfoDao) {
            groupInfoDao.deleteAll();
        }
    }

    /**
     * Throws IllegalArgumentException when the template or its data is null. The user, baby and
     * group tables are each emptied and refilled, so afterwards they hold only this user's row,
     * babies and groups.
     */
    public void storeUserInfo(UserInfoTemplate userInfoJson) {
        if (userInfoJson == null || userInfoJson.data == null) {
            throw new IllegalArgumentException("User info is null.");
        }

        // The tag list is flattened into one string and stored in the course column.
        String course = StringUtils.joinList(userInfoJson.data.tag);
        // Missing nested objects get defaults: with no forum block the four counters are 0 and the
        // done flag is false, and with no membership both membership fields are empty strings.
        UserInfo userInfo = new UserInfo(userInfoJson.data._id, userInfoJson.data.nick, userInfoJson.data.access_token,
                userInfoJson.data.tok, userInfoJson.data.ava, userInfoJson.data.typ, userInfoJson.data.tts,
                userInfoJson.data.u, userInfoJson.data.isNew, userInfoJson.data.userInfoSegP, userInfoJson.data.userInfoSegType,
                userInfoJson.data.city, userInfoJson.data.desc, userInfoJson.data.bg, course, userInfoJson.data.grptask,
                userInfoJson.data.guaid, userInfoJson.data.mobile, userInfoJson.data.forum == null ? 0L : userInfoJson.data.forum.thread,
                userInfoJson.data.forum == null ? 0L : userInfoJson.data.forum.reply, userInfoJson.data.forum == null ? 0L : userInfoJson.data.forum.sel,
                userInfoJson.data.forum == null ? 0L : userInfoJson.data.forum.fav, userInfoJson.data.forum != null && userInfoJson.data.forum.done,
                userInfoJson.data.cts, userInfoJson.data.last_login_time, userInfoJson.data.getOnLine(),
                userInfoJson.data.membership == null ? "" : userInfoJson.data.membership.status,
                userInfoJson.data.membership == null ? "" : userInfoJson.data.membership.duets);
        // Deleting before inserting keeps at most one user row, which readUserInfoFromDb depends
        // on when it returns the first row.
        if (null != userInfoDao) {
            userInfoDao.deleteAll();
            userInfoDao.insertInTx(userInfo);
        }

        List<BabyInfo> babyInfos = new ArrayList<>();
        // Each baby is stamped with the owning user id so that readBabyInfosFromDb(userId) can
        // find it again.
        for (UserInfoTemplate.BabyInfoData data : userInfoJson.data.getB()) {
            BabyInfo babyInfo = new BabyInfo(data._id, data.nick, data.bd, data.prt, data.ava, data.gender,
                    data.level, userInfoJson.data._id);
            babyInfos.add(babyInfo);
        }

        if (null != babyInfoDao) {
            babyInfoDao.deleteAll();
            babyInfoDao.insertInTx(babyInfos);
        }

        List<GroupInfo> groupInfoList = new ArrayList<>();
        for (GroupInfoTemplate.GroupData data : userInfoJson.data.groups) {
            GroupInfo groupInfo = new GroupInfo(data._id, data.title, userInfoJson.data._id);
            groupInfoList.add(groupInfo);
        }

        if (null != groupInfoDao) {
            groupInfoDao.deleteAll();
            groupInfoDao.insertInTx(groupInfoList);
        }
    }

    /**
     * Clears every stored group and keeps only the joined one. Example: a user with two stored
     * groups joins a third, and afterwards the table holds just that third group, linked to
     * personId.
     */
    public void upateGroupInfoAfterJoinSucceed(GroupInfoTemplate groupInfoJson, String personId) {
        List<GroupInfo> groupInfoList = new ArrayList<>();
        GroupInfo groupInfo = new GroupInfo(groupInfoJson.data._id, groupInfoJson.data.title, personId);
        groupInfoList.add(groupInfo);

        if (null != groupInfoDao) {
            groupInfoDao.deleteAll();
            groupInfoDao.insertInTx(groupInfoList);
        }
    }

    // 通过DAO对数据库进行操作
    public List<BabyInfo> readBabyInfosFromDb(String userId) {
        // Returns null only when the DAO is missing. When no baby matches userId the result is an
        // empty list.
        return babyInfoDao != null ? babyInfoDao.queryBuilder()
                .where(BabyInfoDao.Properties.BABY_USER_ID.eq(userId)).list() : null;
    }

    public List<GroupInfo> readGroupInfoFromDb(String userId) {
        return groupInfoDao != null ?
                groupInfoDao.queryBuilder().where(GroupInfoDao.Properties.GROUP_USER_ID.eq(userId)).list()
                : null;
    }

    /**
     * Returns the first row of the table, or null when the table is empty; storeUserInfo keeps the
     * table at one row.
     */
    public UserInfo readUserInfoFromDb() {
        if (null != userInfoDao) {
            List<UserInfo> allUserInfo = userInfoDao.loadAll();
            if (allUserInfo.size() > 0) {
                return allUserInfo.get(0);
            }
        }
        return null;
    }

    /**
     * A failure while closing is passed to ErrorReporter2 and not rethrown, so the caller's
     * teardown goes on.
     */
    public void onDestroy() {
        if (helper != null) {
            try {
                helper.close();    // 处理异常
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }


    /**
     * 预览与闪屏部分
     */
    public void insertOrUpdatePreviewRecord(PreviewRecord record) {
        // insertOrReplace overwrites any stored row that has the same primary key, so calling it
        // again updates the record in place.
        if (null != previewRecordDao) {
            previewRecordDao.insertOrReplace(record);
        }
    }

    /**
     * Both conditions must hold; returns null when nothing matches or the DAO is missing.
     */
    public PreviewRecord queryPreviewRecord(String babyId, String lessonId) {
        if (null != previewRecordDao) {
            // babyId is compared against the Baby_id column. With several matches, the first row
            // is returned.
            List<PreviewRecord> recordList = previewRecordDao.queryBuilder()
                    .where(PreviewRecordDao.Properties.Baby_id.eq(babyId))
                    .where(PreviewRecordDao.Properties.Lesson_id.eq(lessonId)).list();
            if (recordList != null && recordList.size() > 0) {
                return recordList.get(0);
            }
        }

        return null;
    }


    // 插入闪屏点击记录
    public void updateSplashRecordClick(SplashRecord record) {
        // The click and show variants run the same insertOrReplace, so the fields set on the
        // passed record decide what is stored.
        if (null != splashRecordDao) {
            splashRecordDao.insertOrReplace(record);
        }
    }

    // 插入闪屏展示记录
    public void updateSplashRecordShow(SplashRecord record) {
        if (null != splashRecordDao) {
            splashRecordDao.insertOrReplace(record);
        }
    }

    // 查询闪屏展示记录
    public SplashRecord querySplashRecord(String splashId) {
        // unique() returns null when no row matches and throws a greenDAO DaoException when more
        // than one row has this splash id.
        if (null != splashRecordDao) {
            return splashRecordDao.queryBuilder()
                    .where(SplashRecordDao.Properties.SPLAHS_ID.eq(splashId))
                    .unique();
        }

        return null;
    }

    /**
     * Keeps only records for splashes in the current list. Example: the list holds ids a and b and
     * the table holds a and c, so c is deleted and a stays.
     */
    public void deleteSplashRecordNotIn(List<HomeTemplate.DataBean.Splash> list) {
        if (null != splashRecordDao) {
            List<String> splashList = new ArrayList<>();
            for (HomeTemplate.DataBean.Splash splash : list) {
                splashList.add(splash._id);
            }
            List<SplashRecord> records = splashRecordDao.queryBuilder()
                    .where(SplashRecordDao.Properties.SPLAHS_ID.notIn(splashList)).list();
            // The matching rows are deleted in one transaction.
            splashRecordDao.deleteInTx(records);
        }
    }

    public void deleteAllSplashRecord() {
        if (null != splashRecordDao) {
            splashRecordDao.deleteAll();
        }
    }

    /**
     * Play部分
     */
    // 插入播放记录
    public void updatePlayRecord(PlayRecord record) {
        if (null != playRecordDao) {
            playRecordDao.insertOrReplace(record);
        }
    }

    /**
     * courseId is passed as the primary key, so at most one play record is removed.
     */
    public void deletePlayRecord(String courseId) {
        if (null != playRecordDao) {
            playRecordDao.deleteByKey(courseId);
        }
    }

    // 查询播放记录
    public PlayRecord queryPlayRecord(String courseId) {
        // Matches on the COURSE_ID column and returns null when none exists; unique() throws if
        // several rows match.
        if (null != playRecordDao) {
            return playRecordDao.queryBuilder()
                    .where(PlayRecordDao.Properties.COURSE_ID.eq(courseId))
                    .unique();
        }

        return null;
    }

    /*******************************课程绘本**********************************************/

    //使用greendao插入数据(表中如果有相同的值的话，后者会替换前者数据)
    public void updatePicBookRead(BabyPicBookRecord picBookRecord) {
        if (null != picBookRecordDao) {
            picBookRecordDao.insertOrReplace(picBookRecord);
        }
    }

    /**
     * The whole list is written in one transaction, so a failure part-way leaves none of these
     * rows written.
     */
    public void updatePicBookRecordDetail(List<BabyPicBookRecordDetail> babyPicBookRecordDetails) {
        if (null != picBookRecordDetailDao) {
            picBookRecordDetailDao.insertOrReplaceInTx(babyPicBookRecordDetails);
        }
    }

    /**
     * The detail table is cleared before the record table.
     */
    public void deleteAllPicBookRecord() {
        if (null != picBookRecordDetailDao) {
            picBookRecordDetailDao.deleteAll();
        }

        if (null != picBookRecordDao) {
            picBookRecordDao.deleteAll();
        }
    }

    /**
     * The ids are primary keys and are deleted in one transaction; detail rows are not touched
     * here and must be removed through deletePicBookRecordDetail.
     */
    public void deletePicBookRecord(List<String> recordId) {
        if (null != picBookRecordDao) {
            picBookRecordDao.deleteByKeyInTx(recordId);
        }
    }

    public void deletePicBookRecordDetail(List<String> recordId) {
        if (null != picBookRecordDetailDao) {
            picBookRecordDetailDao.deleteByKeyInTx(recordId);
        }
    }

    /**
     * Matches the sub-lesson and record ids that begin with userId, then keys the result by unit
     * id. With two matches for unit U1 the one read later replaces the earlier one in the map.
     * Returns null, not an empty map, when nothing matches.
     */
    public Map<String, BabyPicBookRecord> queryPicBookRead(String userId, String subLessonId) {
        if (null != picBookRecordDao) {
            List<BabyPicBookRecord> recordList = picBookRecordDao.queryBuilder()
                    .where(BabyPicBookRecordDao.Properties.SUBLESSON_ID.eq(subLessonId))
                    .where(BabyPicBookRecordDao.Properties.RECORD_ID.like(userId + "%")).list();
            if (recordList != null && recordList.size() > 0) {
                Map<String, BabyPicBookRecord> result = new HashMap<>();
                for (BabyPicBookRecord record : recordList) {
                    // 预先加载关联的详情
                    record.getDETAILS();
                    result.put(record.getUNIT_ID(), record);
                }
                return result;
            }
        }

        return null;
    }

    /*****************************游戏**************************************************/
    public List<BabyNativeGameRecord> getNativeGameRecord(String userId, String subLessonId) {
        // Both conditions are combined in one where, and rows come back with the highest
        // SECTION_ID first. Unlike queryPicBookRead, an empty match returns an empty list instead
        // of null.
        if (null != nativeGameRecordDao) {
            List<BabyNativeGameRecord> records = nativeGameRecordDao.queryBuilder()
                    .where(BabyNativeGameRecordDao.Properties.SUB_LESSON_ID.eq(subLessonId),
                            BabyNativeGameRecordDao.Properties.RECORD_ID.like(userId + "%"))
                    .orderDesc(BabyNativeGameRecordDao.Properties.SECTION_ID).list();
            if (null != records) {
                for (BabyNativeGameRecord record : records) {
                    // 预先加载关联的详情
                    record.getDETAILS();
                }
            }

            return records;
        }

        return null;
    }

    /**
     * Even a single record is written inside its own transaction.
     */
    public void updateNativeGameRecord(BabyNativeGameRecord record) {
        if (null != nativeGameRecordDao) {
            nativeGameRecordDao.insertOrReplaceInTx(record);
        }
    }

    public void updateNativeGameDetail(List<BabyNativeGameDetail> details) {
        if (null != nativeGameDetailDao) {
            nativeGameDetailDao.insertOrReplaceInTx(details);
        }
    }

    /**
     * As with picture books, the detail table is cleared before the record table.
     */
    public void deleteAllNativeGameRecord() {
        if (null != nativeGameDetailDao) {
            nativeGameDetailDao.deleteAll();
        }

        if (null != nativeGameRecordDao) {
            nativeGameRecordDao.deleteAll();
        }
    }

    /**
     * Only the record rows with these primary keys go; their details need
     * deleteNativeGameRecordDetail.
     */
    public void deleteNativeGameRecord(List<String> recordId) {
        if (null != nativeGameRecordDao) {
            nativeGameRecordDao.deleteByKeyInTx(recordId);
        }
    }

    public void deleteNativeGameRecordDetail(List<String> detailId) {
        if (null != nativeGameDetailDao) {
            nativeGameDetailDao.deleteByKeyInTx(detailId);
        }
    }

    /*****************************TBL任务记录**************************************************/
    public void updateTblRecord(BabyTblTaskRecord record) {
        // Acts as an upsert keyed on baby id, lesson id and key. Example: a stored row (b1, l1,
        // k1, "old") and a passed record (b1, l1, k1, "new") make the stored row's value "new";
        // with no stored match the passed record is inserted. When several rows match, only the
        // first is updated.
        if (null != tblTaskRecordDao) {
            List<BabyTblTaskRecord> recordList = tblTaskRecordDao.queryBuilder()
                    .where(BabyTblTaskRecordDao.Properties.Bid.eq(record.getBid()))
                    .where(BabyTblTaskRecordDao.Properties.Lid.eq(record.getLid()))
                    .where(BabyTblTaskRecordDao.Properties.Key.eq(record.getKey())).list();

            if (recordList != null && recordList.size() > 0) {
                BabyTblTaskRecord taskRecord = recordList.get(0);
                taskRecord.setBid(record.getBid());
                taskRecord.setLid(record.getLid());
                taskRecord.setKey(record.getKey());
                taskRecord.setValue(record.getValue());
                // update writes through the loaded row, so its stored primary key is kept and any
                // key on the passed record is ignored.
                tblTaskRecordDao.update(taskRecord);
            } else {
                tblTaskRecordDao.insertInTx(record);
            }
        }
    }

    /**
     * With several matching rows the first is returned; null when none match or the DAO is
     * missing.
     */
    public BabyTblTaskRecord queryTblTaskRecord(String babyId, String lessonId, String key) {
        if (null != tblTaskRecordDao) {
            List<BabyTblTaskRecord> recordList = tblTaskRecordDao.queryBuilder()
                    .where(BabyTblTaskRecordDao.Properties.Bid.eq(babyId))
                    .where(BabyTblTaskRecordDao.Properties.Lid.eq(lessonId))
                    .where(BabyTblTaskRecordDao.Properties.Key.eq(key)).list();
            if (recordList != null && recordList.size() > 0) {
                return recordList.get(0);
            }
        }

        return null;
    }

    /**
     * Every key stored for this baby and lesson is removed by one SQL delete. Entities already
     * loaded in the session are not detached, so they can still be held in the session's cache.
     */
    public void deleteTblRecord(String babyId, String lessonId) {
        if (null != tblTaskRecordDao) {
            tblTaskRecordDao.queryBuilder()
                    .where(BabyTblTaskRecordDao.Properties.Bid.eq(babyId))
                    .where(BabyTblTaskRecordDao.Properties.Lid.eq(lessonId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public void deleteAllTblRecord() {
        if (null != tblTaskRecordDao) {
            tblTaskRecordDao.deleteAll();
        }
    }

    /*****************************子记录与绘画**************************************************/
    public void deleteAllNativeSubRecord() {
        if (null != nativeGameSubRecordDao) {
            nativeGameSubRecordDao.deleteAll();
        }
    }

    public void deleteAllNativeDraw() {
        if (null != nativeGameDrawDao) {
            nativeGameDrawDao.deleteAll();
        }
    }

    /**
     * Overwrites any stored sub-record with the same primary key.
     */
    public void updateNativeSubRecord(BabyNativeGameSubRecord record) {
        if (null != nativeGameSubRecordDao) {
            nativeGameSubRecordDao.insertOrReplace(record);
        }
    }

    /**
     * Overwrites any stored drawing with the same primary key.
     */
    public void updateNativeDraw(BabyNativeGameDraw record) {
        if (null != nativeGameDrawDao) {
            nativeGameDrawDao.insertOrReplace(record);
        }
    }

    /**
     * Drawings with these primary keys are deleted in one transaction; ids that are not stored are
     * skipped.
     */
    public void deleteNativeDraw(List<String> drawId) {
        if (null != nativeGameDrawDao) {
            nativeGameDrawDao.deleteByKeyInTx(drawId);
        }
    }

    /**
     * Sub-records with these primary keys are deleted in one transaction.
     */
    public void deleteNativeSubRecord(List<String> recordId) {
        if (null != nativeGameSubRecordDao) {
            nativeGameSubRecordDao.deleteByKeyInTx(recordId);
        }
    }

}
