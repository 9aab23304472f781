package processinfo;

import android.app.ActivityManager;

/**
 * One line describing a running process, for the compliance logs.
 */
public class ProcessInfoFormatter {

    public static String format(ActivityManager.RunningAppProcessInfo info) {
        return "processName=" + info.processName + ", pid=" + info.pid + ", uid=" + info.uid
                + ", importance=" + info.importance;
    }
}
