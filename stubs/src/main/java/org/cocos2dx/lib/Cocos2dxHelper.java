// Stand-in for the Cocos2d-x Java runtime (org.cocos2dx.lib), written from this app's callers and the two
// runtime files the first commit holds in this package (Cocos2dxVideoToysHelper/View). The engine (native
// GL renderer and JavaScript VM) is not rebuilt here.
// Static access to the running game activity.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

public final class Cocos2dxHelper {

    private static Cocos2dxActivity sActivity;

    private Cocos2dxHelper() {
    }

    static void init(Cocos2dxActivity activity) {
        sActivity = activity;
    }

    static void clear(Cocos2dxActivity activity) {
        if (sActivity == activity) {
            sActivity = null;
        }
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void runOnGLThread(Runnable runnable) {
        Cocos2dxActivity activity = sActivity;
        if (activity != null) {
            activity.runOnGLThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void setKeepScreenOn(final boolean value) {
        final Cocos2dxActivity activity = sActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (value) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }
}
