/*
 * Context extensions decide whether the calling process is the app's main process. The main
 * process name comes from the package's ApplicationInfo. The current pid is then matched against
 * the running app processes reported by ActivityManager.
 */
package app.config

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Process

fun Context.getMainProcessName(): String? {
    val pm = packageManager
    val ai: ApplicationInfo =
        pm?.getApplicationInfo(packageName, 0) ?: return null
    return ai.processName
}

fun Context.isMainProcess(): Boolean {
    return isPidOfProcessName(Process.myPid(), getMainProcessName())
}

fun Context.isPidOfProcessName(pid: Int, processName: String?): Boolean {
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    if (activityManager != null) {
        val runningAppProcessInfoList = activityManager.runningAppProcesses
        if (runningAppProcessInfoList != null) {
            for (processInfo in runningAppProcessInfoList) {
                if (processInfo != null && processInfo.pid == pid &&
                    processInfo.processName == processName
                ) {
                    return true
                }
            }
        }
    }
    // The result is also false when the service or process list is unavailable, or when no entry
    // matches both pid and name.
    return false
}
