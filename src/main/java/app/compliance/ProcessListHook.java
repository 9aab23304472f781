/*
 * Substitutes a process list from BinderClient for each ActivityManager.getRunningAppProcesses
 * call that Lancet weaves this proxy into, with callers limited by the NameRegex filter on class
 * names. In debug builds it also logs the caller's stack and the system's own list beside it. On
 * any failure it reports the error and returns the system list instead.
 */
package app.compliance;

import android.app.ActivityManager;
import android.util.Log;

import com.alvetro.library.coremodel.util.AppConfig;
import com.alvetro.library.process.BinderClient;

import java.io.IOException;
import java.util.List;

import app.crash.ErrorReporter2;
import processinfo.ProcessInfoFormatter;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.NameRegex;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

class ProcessListHook {

    private static final String LOG_TAG = "PolicyComplianceAsm";

    /**
     * 劫持ActivityManager.getRunningAppProcesses
     */
    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @Proxy("getRunningAppProcesses")
    @TargetClass(scope = Scope.ALL, value = "android.app.ActivityManager")
    static List<ActivityManager.RunningAppProcessInfo> filterRunningAppProcesses(ActivityManager activityManager) {
        try {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = BinderClient.getInstance().getRunningProcesses();
            if (AppConfig.INSTANCE.isDebugMode()) {
                // The IOException is never thrown; it is created only so its stack trace shows
                // which caller reached the proxy.
                Log.d(LOG_TAG, Log.getStackTraceString(new IOException()));
                for (ActivityManager.RunningAppProcessInfo r : runningAppProcesses) {
                }
                // This real system list is only logged here and never returned to the caller.
                List<ActivityManager.RunningAppProcessInfo> systemProcesses = activityManager.getRunningAppProcesses();
                if (AppConfig.INSTANCE.isDebugMode()) {
                    for (ActivityManager.RunningAppProcessInfo r : systemProcesses) {
                        Log.d(LOG_TAG, "系统获取进程 " + ProcessInfoFormatter.format(r));
                    }
                }
            }

            return runningAppProcesses;
        } catch (Throwable e) {
            // Any Throwable is reported and swallowed, including the NullPointerException the
            // debug loop would raise on a null list from BinderClient.
            ErrorReporter2.report(e);
        }
        return activityManager.getRunningAppProcesses();
    }
}
