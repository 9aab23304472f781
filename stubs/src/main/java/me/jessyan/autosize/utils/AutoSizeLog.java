// Stand-in for AndroidAutoSize (me.jessyan:autosize, JessYanCoding), written from this app's callers:
// its log, printed only when AutoSizeConfig.setLog(true).
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";
    private static boolean isPrint = false;

    private AutoSizeLog() {
    }

    public static void setDebug(boolean debug) {
        isPrint = debug;
    }

    public static void d(String message) {
        if (isPrint) {
            Log.d(TAG, message);
        }
    }

    public static void w(String message) {
        if (isPrint) {
            Log.w(TAG, message);
        }
    }
}
