/*
 * Decides when single-word recording should stop automatically, from a stream of decibel samples.
 * Each onDbValue call stores the sample, recomputes the elapsed time and the current quiet run,
 * logs and tracks the figures, and posts a stop to the listener on the main looper when the
 * StopResult has its condition set. Timing restarts on the first sample after construction, reset
 * or clear.
 */
package com.bravomex.android.asr.utils;

import android.os.Handler;
import android.os.Looper;

import app.settings.AutoStopConfig;
import app.log.Logger;
import tracker.AutoStopTracker;

import java.util.HashMap;

public class DbAutoStopDetectorWord extends RecordStopDetector {
    private final String _tag = "DbAutoStopDetectorWord";

    private static HashMap<Object, DbAutoStopDetectorWord> instances = new HashMap<>();

    private long startTime = -1L;

    private long lowDbStartTime = -1L;

    private boolean active = false;

    private boolean started = false;

    private double dbValue;

    private StopRecordListener listener;

    private final int threshold = 55;//db阈值

    @Override
    public void onDbValue(Object dbValue) {
        // The sample must be a boxed Double; any other type throws ClassCastException.
        this.dbValue = (Double) dbValue;
        final StopResult result = checkStopCondition();

        if (result != null && result.getCondition()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStopRecord(result.getType());
                        // Dropping the listener turns later stop results into no-ops until
                        // setListener is called again.
                        listener = null;
                    }
                }
            });
        }
    }


    @Override
    public void reset() {
        startTime = -1L;
        lowDbStartTime = -1L;
        active = false;
        started = false;
    }

    @Override
    public void setListener(StopRecordListener listener) {
        this.listener = listener;
    }


    @Override
    public void clear() {
        startTime = -1L;
        lowDbStartTime = -1L;
        active = false;
        started = false;
    }

    public StopResult checkStopCondition() {
        // Logs every sample and flags the ones above 55.
        Logger.debug(_tag, "[meetCondition] mDbValue : " + dbValue + (dbValue > 55 ? ",超过55分贝了-----" : ""));
        long currentTimeStamp = System.currentTimeMillis();
        if (!started) {
            startTime = currentTimeStamp;
            started = true;
        }
        // lowDbStartTime holds the time of the first quiet sample in an unbroken run. A sample
        // above 55 ends the run, and exactly 55 counts as quiet.
        if (dbValue <= threshold && lowDbStartTime == -1) {
            lowDbStartTime = currentTimeStamp;
        } else if (dbValue > threshold) {
            lowDbStartTime = -1;
        }
        long reachDuration = -1;

        long allmuteTime = new TodRecordConfig().getMin_rec();

        long muteTime = new TodRecordConfig().getMin_db();

        long minRecordTime = 0;

        long maxDuration = -1;

        AutoStopConfig config = AutoStopConfig.INSTANCE;

        // Word limits are read from the shared config on every sample, with Word defaults when no
        // config is loaded.
        if (config.getConfig() != null) {
            minRecordTime = config.getConfig().getWord().getMin_rec();
            maxDuration = config.getConfig().getWord().getMin_db();
        } else {
            minRecordTime = new Word().getMin_rec();
            maxDuration = new Word().getMin_db();
        }

        //根据分贝持续的值来获取时间
        long belowMuteTime = 0;
        // belowMuteTime stays 0 until the quiet run exceeds maxDuration, so the tracker sees quiet
        // time only once it counts toward reach.
        if (lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > maxDuration) {
            belowMuteTime = currentTimeStamp - lowDbStartTime;
        }

        reachDuration = currentTimeStamp - startTime;

        // The last tracking field here is minRecordTime/maxDuration, not the elapsed time.
        AutoStopTracker.getInstance().track("word", (int) dbValue, reachDuration, belowMuteTime, minRecordTime + "/" + maxDuration);

        String info = "word:db: " + dbValue + " 总时间：" + reachDuration + " 低分贝时间：" + belowMuteTime + " 额外信息: " + minRecordTime + "/" + maxDuration + " mStartTimeStampBelow40Db:" + lowDbStartTime;
        Logger.debug(_tag, "word_test" + info);

        // mute uses the TodRecordConfig limits: elapsed time beyond getMin_rec and a quiet run
        // longer than getMin_db.
        boolean mute = reachDuration > allmuteTime && lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > muteTime;
        // Example: with minRecordTime 600 and maxDuration 500, recording 900 ms with quiet
        // since 300 ms gives reach (600 > 500, 900 > 600).
        boolean reach = reachDuration > minRecordTime && lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > maxDuration;
        return detectStop(mute, reach);
    }
}
