// Stand-in for the Tencent Cloud oral-evaluation (SOE) SDK recorder (com.tencent.cloud.soe.utils), written
// from this app's callers. The microphone is a device this build does not have.
// startRecord records nothing: it answers (on the main thread) the listener's onError.
package com.tencent.cloud.soe.utils;

import android.os.Handler;
import android.os.Looper;

public class FrameRecorder {
    public static final String ERROR_NO_MICROPHONE = "recorder unavailable: no microphone in this build";

    private final boolean isFrameMode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String recPath;

    public FrameRecorder(boolean isFrameMode) {
        this.isFrameMode = isFrameMode;
    }

    public void startRecord(boolean isCompress, final RecorderListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_MICROPHONE);
            }
        });
    }

    public void stopRecord(boolean notifyLastFrame) {
    }

    /** Never recording here. */
    public boolean isbRecording() {
        return false;
    }

    public void setRecPath(String path) {
        this.recPath = path;
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
