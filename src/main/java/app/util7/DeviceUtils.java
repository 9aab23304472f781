package app.util7;

import android.util.DisplayMetrics;

import app.util6.AppContext;
import app.util6.AppText;

/**
 * The app window's size in pixels (dialog7 BaseTextDialog sizes its dialogs from it), the installed
 * version.
 */
public final class DeviceUtils {

    public static int getAppWidth() {
        return metrics().widthPixels;
    }

    public static int getAppHeight() {
        return metrics().heightPixels;
    }

    public static int getVersionCode() {
        return AppText.INSTANCE.getVersionCode();
    }

    public static String getVersionName() {
        return AppText.INSTANCE.getVersionName();
    }

    private static DisplayMetrics metrics() {
        return AppContext.context.getResources().getDisplayMetrics();
    }
}
