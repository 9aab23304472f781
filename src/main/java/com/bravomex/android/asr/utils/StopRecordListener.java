/*
 * Callback that receives the kind of stop a detector detects.
 */
package com.bravomex.android.asr.utils;

public interface StopRecordListener {
    void onStopRecord(IConditionDetector.StopRecordType type);
}
