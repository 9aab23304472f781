// Stand-in for the Tencent Cloud oral-evaluation (SOE) SDK recorder (com.tencent.cloud.soe.utils), written
// from this app's callers. The microphone is a device this build does not have.
// Told the level, each recorded frame (flag 1 = the last) and errors.
package com.tencent.cloud.soe.utils;

public interface RecorderListener {
    void dispatchDecibelValue(Double value);

    void didOutputAudio(byte[] buffer, long len, int frameFlag);

    void onError(String message);
}
