/*
 * Signals a stop when the recording has stayed quiet, at or below 55, from its start. The check
 * runs once, at the first sample more than 1000 ms after the first sample, and passes the same
 * flag as both detectStop conditions; only reset clears the flag and the timing so the check can
 * run again.
 */
package com.bravomex.android.asr.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SilenceTimeoutDetector extends RecordStopDetector {

    private static HashMap<Object, SilenceTimeoutDetector> instances = new HashMap<>();

    private long startTime = -1L;

    private long lowDbStartTime = -1L;

    private boolean triggered = false;

    private boolean started = false;

    private double dbValue;

    private StopRecordListener listener;

    private final int threshold = 55;

    @Override
    public void onDbValue(Object dbValue) {
        this.dbValue = (Double) dbValue;
        final StopResult result = checkSilenceCondition();

        if (result != null && result.getCondition()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // The listener is kept after it fires; the triggered flag is what limits
                        // this to one stop until reset.
                        listener.onStopRecord(result.getType());
                    }
                }
            });
        }
    }


    @Override
    public void reset() {
        startTime = -1L;
        lowDbStartTime = -1L;
        triggered = false;
        started = false;
    }


    @Override
    public void setListener(StopRecordListener listener) {
        this.listener = listener;
    }


    @Override
    public void clear() {
    }

    public StopResult checkSilenceCondition() {
        long currentTimeStamp = System.currentTimeMillis();
        if (!started) {
            startTime = currentTimeStamp;
            started = true;
        }
        if (dbValue <= threshold && lowDbStartTime == -1) {
            lowDbStartTime = currentTimeStamp;
        } else if (dbValue > threshold) {
            lowDbStartTime = -1;
        }
        final int mStartRecordTimeout = 1000;
        boolean triggerNoSound = false;
        // checked only once, the first time the recording has run past the timeout
        if ((currentTimeStamp - startTime) > mStartRecordTimeout && !triggered) {
            triggered = true;
            // Example: quiet from the first sample at 0 ms, then a sample at 1100 ms, gives 1100 >
            // 1000 and so a stop. A loud sample at 400 ms, then quiet from 500 ms, gives only 600
            // at 1100 ms: no stop, and no further check until reset.
            triggerNoSound = lowDbStartTime != -1 && (currentTimeStamp - lowDbStartTime) > mStartRecordTimeout;
        }
        return detectStop(triggerNoSound, triggerNoSound);
    }
}
