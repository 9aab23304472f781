/*
 * Decides when sentence recording should stop automatically, from a stream of decibel samples.
 * Each onDbValue call stores the sample, recomputes the elapsed time and the current quiet run,
 * reports the figures to AutoStopTracker, and posts a stop to the listener on the main looper when
 * the StopResult has its condition set. Timing restarts on the first sample after construction,
 * reset or clear.
 */
package com.bravomex.android.asr.utils;

import android.os.Handler;
import android.os.Looper;

import app.settings.AutoStopConfig;
import tracker.AutoStopTracker;

import java.util.HashMap;

public class DbAutoStopDetectorSentence extends RecordStopDetector {
    private final String _tag = "DbAutoStopDetectorSentence";

    private static HashMap<Object, DbAutoStopDetectorSentence> instances = new HashMap<>();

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

        // Sentence limits are read from the shared config on every sample, with Sentence defaults
        // when no config is loaded.
        if (config.getConfig() != null) {
            minRecordTime = config.getConfig().getSentence().getMin_rec();
            maxDuration = config.getConfig().getSentence().getMin_db();
        } else {
            minRecordTime = new Sentence().getMin_rec();
            maxDuration = new Sentence().getMin_db();
        }

        //根据分贝持续的值来获取时间
        long belowMuteTime = 0;
        if (lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > maxDuration) {
            belowMuteTime = currentTimeStamp - lowDbStartTime;
        }

        reachDuration = currentTimeStamp - startTime;

        AutoStopTracker.getInstance().track("sentence", (int) dbValue, reachDuration, belowMuteTime, minRecordTime + "/" + maxDuration);

        boolean mute = reachDuration > allmuteTime && lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > muteTime;
        // Example: with minRecordTime 1000 and maxDuration 700, a quiet run from 2000 ms to a
        // sample at 2800 ms gives reach, since 800 > 700 and 2800 > 1000.
        boolean reach = reachDuration > minRecordTime && lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > maxDuration;

        return detectStop(mute, reach);
    }
}
