// Stand-in for vivo Push (com.vivo.push), written from this app's callers. The push service is a device service this build does not have.
// Turning push on or off answers (on the main thread) that push is not supported; there is no regId.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {
    /** The state every request answers with: push is not supported on this system. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static volatile PushClient sInstance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PushClient getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushClient.class) {
                if (sInstance == null) {
                    sInstance = new PushClient();
                }
            }
        }
        return sInstance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        answer(listener);
    }

    public void turnOffPush(IPushActionListener listener) {
        answer(listener);
    }

    private void answer(final IPushActionListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(STATE_NOT_SUPPORTED);
            }
        });
    }

    public String getRegId() {
        return "";
    }
}
