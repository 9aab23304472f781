/*
 * Defines Lancet proxy hooks for two privacy-sensitive system calls, and in this program they are
 * also called directly. The android id is read from the system once and then served from the
 * default MMKV store under "AndroidId". The running-process list comes from BinderClient instead
 * of ActivityManager. Both methods report any Throwable to ErrorReporter2 and fall back to the
 * plain system call. In debug mode they log the caller's stack, captured through a new
 * IOException.
 */
package app.util6;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.List;

import app.crash.ErrorReporter2;
import com.alvetro.library.coremodel.util.AppConfig;
import com.alvetro.library.process.BinderClient;
import processinfo.ProcessInfoFormatter;
import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.NameRegex;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

// Nothing weaves these hooks into the app here; AppText calls them directly, so each Origin.call()
// (what Lancet replaces with the hooked call when it weaves) is written as that call.
class PolicyHooks {

    /**
     * Serves the android id from a local cache, querying the system only once.
     */
    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @TargetClass(value = "android.provider.Settings$Secure", scope = Scope.ALL)
    @Proxy("getString")
    static String hookSecureGetString(ContentResolver contentResolver, String type) {
        try {
            // Only the android id is cached. Every other Settings.Secure key is passed straight
            // through to the system.
            if (Settings.Secure.ANDROID_ID.equals(type)) {
                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "App尝试获取androidId" + Log.getStackTraceString(new IOException()));
                }
                // "GGR" is a default that marks a missing cache entry, so the system is queried
                // only when nothing has been stored yet.
                String androidId = MMKV.defaultMMKV().decodeString("AndroidId", "GGR");
                if ("GGR".equals(androidId)) {
                    androidId = Settings.Secure.getString(contentResolver, type);
                    // The value is stored before it is returned, so later calls hit the cache.
                    MMKV.defaultMMKV().encode("AndroidId", androidId);
                    if (AppConfig.INSTANCE.isDebugMode()) {
                        Log.e("PolicyComplianceAsm", "调用了系统Secure的getString获取 androidId的方法  " + androidId);
                    }
                } else {
                    if (AppConfig.INSTANCE.isDebugMode()) {
                        Log.d("PolicyComplianceAsm", "获取了本地的Secure的 androidId" + Log.getStackTraceString(new IOException()));
                    }
                }
                return androidId;
            }
            return Settings.Secure.getString(contentResolver, type);
        } catch (Throwable e) {
            ErrorReporter2.report(e);
            return Settings.Secure.getString(contentResolver, type);
        }
    }


    /**
     * Returns the process list from the local process client instead of the system.
     */
    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @TargetClass(scope = Scope.ALL, value = "android.app.ActivityManager")
    @Proxy("getRunningAppProcesses")
    static List hookRunningAppProcesses(ActivityManager activityManager) {
        try {
            // The list from the process client is what the caller receives, even in debug mode.
            List<ActivityManager.RunningAppProcessInfo> agentProcess = BinderClient.getInstance().getRunningProcesses();
            if (AppConfig.INSTANCE.isDebugMode()) {
                Log.d("PolicyComplianceAsm", Log.getStackTraceString(new IOException()));
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : agentProcess) {
                }
                // In debug mode the system list is also fetched, but only so that each entry can
                // be logged for comparison.
                List<ActivityManager.RunningAppProcessInfo> systemProcess = activityManager.getRunningAppProcesses();
                if (AppConfig.INSTANCE.isDebugMode()) {
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : systemProcess) {
                        Log.d("PolicyComplianceAsm", "系统获取进程 " + ProcessInfoFormatter.format(runningAppProcessInfo));
                    }
                }
            }
            return agentProcess;
        } catch (Throwable e) {
            ErrorReporter2.report(e);
            // If the client call or the logging throws, the caller gets the real system list.
            return activityManager.getRunningAppProcesses();
        }
    }


}
