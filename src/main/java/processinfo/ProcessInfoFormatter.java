package processinfo;

import android.app.ActivityManager;

/**
 * One line describing a running process, for the compliance logs.
 */
public class ProcessInfoFormatter {

    /** The MAC address the privacy hook serves; "GGR" until it was read from the system once. */
    public static String macAddress = "GGR";

    /** The device id and subscriber id the privacy hooks serve; "GGR" until read from the system once. */
    public static String cachedDeviceId = "GGR";

    public static String cachedSubscriberId = "GGR";

    public static String format(ActivityManager.RunningAppProcessInfo info) {
        return "processName=" + info.processName + ", pid=" + info.pid + ", uid=" + info.uid
                + ", importance=" + info.importance;
    }
}
