/*
 * Keeps a persisted daily viewing-time limit in a single process-wide instance, with all state in
 * Prefs: an on/off switch, the limit in minutes, the amount recorded so far and the timestamp of
 * the last record. initialize moves a retired interval to a current one and resets the record when
 * the stored date is not today. write adds to the record within one calendar day and restarts it
 * on a new day. isLimitReached rereads every value and compares the record against the limit times
 * 60. The mutating and checking methods all lock on the shared TAG string, so they run one at a
 * time.
 */
package com.alvetro.lantaro.logic.timectrl;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import app.log.Logger;
import prefs.Prefs;

public class VideoTimeCtrlUnit {

    /**
     * Labels match TIME_INTERVALS by index, so both arrays must keep the same length and order.
     */
    public static final String[] TIME_INTERVALS_STRS = new String[] {
            "5分钟", "10分钟", "15分钟", "20分钟",
            "30分钟", "40分钟", "50分钟", "60分钟"
    };

    public static final int[] TIME_INTERVALS = {
            5, 10, 15, 20, 30, 40, 50, 60
    };

    /**
     * Matches TIME_INTERVALS_IN_SETTING by index; its extra first entry pairs with 0 and is also
     * returned when the limit is off or the stored value has no match.
     */
    public static final String[] TIME_INTERVALS_STRS_IN_SETTING = new String[] {
            "未设置", "5分钟", "10分钟", "15分钟", "20分钟",
            "30分钟", "40分钟", "50分钟", "60分钟"
    };

    public static final int[] TIME_INTERVALS_IN_SETTING = {
            0, 5, 10, 15, 20, 30, 40, 50, 60
    };

    /**
     * Must stay sorted ascending because initialize looks values up here with Arrays.binarySearch.
     */
    private static final int[] TIME_INTERVALS_REMOVED_IN_3_2_1 = {
            25, 35, 45, 55
    };

    private static final String TAG = VideoTimeCtrlUnit.class.getSimpleName();

    private long lastTs;
    private int videoCtrlTime;
    /**
     * Compared against videoCtrlTime * 60, so a 15-minute limit is reached once this record
     * reaches 900.
     */
    private int videoCurTimeRecord;
    private boolean on;

    public static VideoTimeCtrlUnit getInstance() {
        return INSTANCE;
    }

    private static VideoTimeCtrlUnit INSTANCE = new VideoTimeCtrlUnit();

    private VideoTimeCtrlUnit() {

    }

    /**
     * Held only in memory and never saved to Prefs.
     */
    private boolean mIsPractise;

    private void read() {
        getLstCtrlTime();
        videoCurTimeRecord = Prefs.getInt("PREFS_KEY_VIDEO_CUR_TIME_RECORD", 0);
        lastTs = Prefs.getLong("PREFS_KEY_VIDEO_RECORD_LST_TS", 0L);
        on = Prefs.getBoolean("PREFS_KEY_IS_VIDEO_CTRL_TIME_ON", false);
    }

    /**
     * Dates are formatted in the default time zone, so "another day" means a different local
     * calendar date. A lastTs that was never stored is 0 and formats as the epoch date, so it also
     * clears the record. lastTs itself is left unchanged here.
     */
    public void clearRecordWhileInDiffDays() {
        long curTs = System.currentTimeMillis();
        Format formatter = new SimpleDateFormat("yyyy-MM-dd");

        String curTsStr = formatter.format(curTs);
        String lastTsStr = formatter.format(lastTs);

        Logger.warn(TAG, "curTsStr-->" + curTsStr + "," + "lastTsStr-->" + lastTsStr);

        if (curTsStr != null && !curTsStr.equalsIgnoreCase(lastTsStr)) {
            videoCurTimeRecord = 0;
            Prefs.saveInt("PREFS_KEY_VIDEO_CUR_TIME_RECORD", 0);
            Logger.verbose(TAG, "[write] other day");
        }
    }

    public boolean getIsTimeLimitOn() {
        on = Prefs.getBoolean("PREFS_KEY_IS_VIDEO_CTRL_TIME_ON", false);
        return on;
    }

    public int getLstCtrlTime() {
        // Falls back to TIME_INTERVALS[2], which is 15 minutes, when nothing has been saved.
        videoCtrlTime = Prefs.getInt(
                "PREFS_KEY_VIDEO_CTRL_TIME", TIME_INTERVALS[2]);
        Logger.verbose(TAG, "[videoCtrlTime] videoCtrlTime = %d", videoCtrlTime);
        return videoCtrlTime;
    }

    public String getLstCtrlTimeStr() {
        int curTime = getLstCtrlTime();
        for (int i = 0; i < TIME_INTERVALS.length; i++) {
            if (curTime == TIME_INTERVALS[i]) {
                return TIME_INTERVALS_STRS[i];
            }
        }
        // A value with no match, such as a retired 25, gets the 15-minute label instead of
        // failing.
        return TIME_INTERVALS_STRS[2];
    }

    public String getLstCtrlTimeStrInSetting() {

        if (this.getIsTimeLimitOn()) {
            int curTime = getLstCtrlTime();
            for (int i = 0; i < TIME_INTERVALS_IN_SETTING.length; i++) {
                if (curTime == TIME_INTERVALS_IN_SETTING[i]) {
                    return TIME_INTERVALS_STRS_IN_SETTING[i];
                }
            }
        }
        return TIME_INTERVALS_STRS_IN_SETTING[0];
    }

    public void initialize() {

        synchronized (TAG) {
            int curTime = this.getLstCtrlTime();
            // A stored interval that is no longer offered moves up to the next one
            if (Arrays.binarySearch(TIME_INTERVALS_REMOVED_IN_3_2_1, curTime) >= 0) {
                // Example: a stored 35 is found in the array, becomes 40 and is saved through
                // setTime.
                curTime += 5;
                setTime(curTime);
            }

            // Runs after the migration so the cached fields hold the value just saved, and before
            // the day check so that check sees the stored lastTs.
            read();
            clearRecordWhileInDiffDays();
        }
    }

    public boolean isLimitReached() {

        boolean reached = false;

        synchronized (TAG) {
            read();

            Logger.verbose(TAG, "[isLimitReached] on = %b", on);

            if (on) {
                // A zero or negative limit never counts as reached; returning from inside the
                // block still releases the lock.
                if (videoCtrlTime <= 0) {
                    return false;
                }

                Logger.verbose(TAG, "[isLimitReached] videoCurTimeRecord = %d", videoCurTimeRecord);
                Logger.verbose(TAG, "[isLimitReached] videoCtrlTime = %d ", videoCtrlTime * 60);

                if (videoCurTimeRecord >= videoCtrlTime * 60) {
                    reached = true;
                }
            }
        }

        return reached;
    }

    public boolean isPractise() {
        return mIsPractise;
    }

    public void setIsPractise(boolean isPractise) {
        mIsPractise = isPractise;
    }

    public void setIsTimeLimitOn(boolean limitOn) {
        synchronized (TAG) {
            on = limitOn;
            Prefs.saveBoolean("PREFS_KEY_IS_VIDEO_CTRL_TIME_ON", on);
        }
    }

    public void setTime(int time) {
        synchronized (TAG) {
            videoCtrlTime = time;
            Prefs.saveInt("PREFS_KEY_VIDEO_CTRL_TIME", videoCtrlTime);
        }
    }

    /**
     * Records nothing while the limit is off. The cast to int keeps only the low 32 bits of values
     * beyond the int range.
     */
    public void write(long videoLen) {

        if (getIsTimeLimitOn()) {
            write((int) videoLen);
        }
    }

    /**
     * Stamps the current time without touching the record, so a later write on the same date adds
     * to the existing record instead of restarting it.
     */
    public void writeLastOpenVideoTimeLimitDay() {
        synchronized (TAG) {
            Prefs.putLong("PREFS_KEY_VIDEO_RECORD_LST_TS", System.currentTimeMillis());
        }
    }

    /**
     * Unlike write(long), this records even when the limit is off.
     */
    public void write(int videoLen) {

        synchronized (TAG) {

            long curTs = System.currentTimeMillis();
            Format formatter = new SimpleDateFormat("yyyy-MM-dd");

            String curTsStr = formatter.format(curTs);
            read();
            String lastTsStr = formatter.format(lastTs);

            // Example: on the same date, 300 already recorded plus 120 gives 420. On a new date
            // the record becomes 120.
            if (curTsStr != null && curTsStr.equalsIgnoreCase(lastTsStr)) {
                videoCurTimeRecord += videoLen;
                Prefs.saveInt("PREFS_KEY_VIDEO_CUR_TIME_RECORD", videoCurTimeRecord);
                Logger.verbose(TAG, "[write] same day");
            } else {
                videoCurTimeRecord = videoLen;
                Prefs.saveInt("PREFS_KEY_VIDEO_CUR_TIME_RECORD", videoCurTimeRecord);
                Logger.verbose(TAG, "[write] other day");
            }

            Logger.verbose(TAG, "[write] videoCurTimeRecord = %d", videoCurTimeRecord);
            lastTs = curTs;
            Prefs.putLong("PREFS_KEY_VIDEO_RECORD_LST_TS", lastTs);
        }
    }
}
