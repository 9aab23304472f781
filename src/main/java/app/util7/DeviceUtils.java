package app.util7;

import android.util.DisplayMetrics;

import app.util6.AppContext;

/**
 * The app window's size in pixels (dialog7 BaseTextDialog sizes its dialogs from it).
 */
public final class DeviceUtils {

    public static int getAppWidth() {
        return metrics().widthPixels;
    }

    public static int getAppHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return AppContext.context.getResources().getDisplayMetrics();
    }
}
