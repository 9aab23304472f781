/*
 * Contract for detectors that take decibel samples and report the kind of stop they detect.
 */
package com.bravomex.android.asr.utils;

public interface IConditionDetector {
    enum StopRecordType {
        mute,
        allmute,
        reach,
    }

    void onDbValue(Object dbValue);

    void reset();

    void setListener(StopRecordListener listener);

    void clear();

}
