/*
 * Decides when phoneme recording should stop automatically, from a stream of decibel samples. Each
 * onDbValue call stores the sample, recomputes the elapsed time and the current quiet run, reports
 * the figures to AutoStopTracker under pron, and posts a stop to the listener on the main looper
 * when the StopResult has its condition set. Timing restarts on the first sample after
 * construction, reset or clear.
 */
package com.bravomex.android.asr.utils;

import android.os.Handler;
import android.os.Looper;

import app.settings.AutoStopConfig;
import tracker.AutoStopTracker;

import java.util.HashMap;

public class PhonemeAutoStopDetector extends RecordStopDetector {

    private static HashMap<Object, PhonemeAutoStopDetector> instances = new HashMap<>();

    private long startTime = -1L;

    private long lowDbStartTime = -1L;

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
        started = false;
    }

    public StopResult checkStopCondition() {
        long currentTimeStamp = System.currentTimeMillis();
        if (!started) {
            startTime = currentTimeStamp;
            started = true;
        }
        // lowDbStartTime keeps the start of an unbroken quiet run; a sample above 55 ends it, and
        // exactly 55 counts as quiet.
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

        // Phoneme limits are read from the shared config on every sample, with Phoneme defaults
        // when no config is loaded.
        if (config.getConfig() != null) {
            minRecordTime = config.getConfig().getPhoneme().getMin_rec();
            maxDuration = config.getConfig().getPhoneme().getMin_db();
        } else {
            minRecordTime = new Phoneme().getMin_rec();
            maxDuration = new Phoneme().getMin_db();
        }

        //根据分贝持续的值来获取时间
        long belowMuteTime = 0;
        // belowMuteTime stays 0 until the quiet run exceeds maxDuration, so the tracker sees quiet
        // time only once it counts toward reach.
        if (lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > maxDuration) {
            belowMuteTime = currentTimeStamp - lowDbStartTime;
        }

        reachDuration = currentTimeStamp - startTime;

        AutoStopTracker.getInstance().track("pron", (int) dbValue, reachDuration, belowMuteTime, reachDuration + "/" + maxDuration);

        // mute uses the TodRecordConfig limits: elapsed time beyond getMin_rec and a quiet run
        // longer than getMin_db.
        boolean mute = reachDuration > allmuteTime && lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > muteTime;
        // Example: with minRecordTime 1000 and maxDuration 800, quiet from 1500 ms to a
        // sample at 2400 ms gives reach (900 > 800, 2400 > 1000).
        boolean reach = reachDuration > minRecordTime && lowDbStartTime != -1L && currentTimeStamp - lowDbStartTime > maxDuration;

        return detectStop(mute, reach);
    }
}
