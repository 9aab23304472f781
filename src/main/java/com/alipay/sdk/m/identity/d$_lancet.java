/*
 * Caches getDeviceId and android_id lookups the same way b$_lancet does. The device id lives in
 * the static field of deviceinfo.ProcessInfoFormatter, and android_id lives in the default MMKV
 * instance, with GGR meaning not yet fetched. Direct Settings lookups go through d_2.access$000
 * instead of Settings.Secure. On any Throwable each hook reports it through ErrorReporter2 and
 * then calls the system directly.
 */
package com.alipay.sdk.m.identity;

import android.content.ContentResolver;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alvetro.library.coremodel.util.AppConfig;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import app.crash.ErrorReporter2;
import deviceinfo.ProcessInfoFormatter;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.NameRegex;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

class d$_lancet {

    /**
     * Applied to getDeviceId call sites in classes whose names do not contain the
     * PolicyComplianceAsm name; its cache field belongs to deviceinfo.ProcessInfoFormatter, not
     * the processinfo one.
     */
    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @Proxy("getDeviceId")
    @TargetClass(scope = Scope.ALL, value = "android.telephony.TelephonyManager")
    static String com_alvetro_library_asm_PolicyComplianceAsm_getDeviceId(TelephonyManager telephonyManager) {
        try {
            if (AppConfig.INSTANCE.isDebugMode()) {
                Log.d("PolicyComplianceAsm", "App尝试获取deviceId " + Log.getStackTraceString(new IOException()));
            }
            // Only GGR triggers a system query; any other value, null included, is returned
            // without one.
            if ("GGR".equals(ProcessInfoFormatter.cachedDeviceId)) {
                ProcessInfoFormatter.cachedDeviceId = telephonyManager.getDeviceId();
                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "调用了系统TelephonyManager.getDeviceId()方法  " + ProcessInfoFormatter.cachedDeviceId);
                }
            }
            return ProcessInfoFormatter.cachedDeviceId;
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable);
        }
        // Reached only after a reported failure; a second exception here propagates to the caller.
        return telephonyManager.getDeviceId();
    }

    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @Proxy("getString")
    @TargetClass(scope = Scope.ALL, value = "android.provider.Settings$Secure")
    static String com_alvetro_library_asm_PolicyComplianceAsm_getString(ContentResolver contentResolver, String str) {
        String android_id = "GGR";
        try {
            // Keys other than android_id pass through to d_2.access$000 without caching.
            if ("android_id".equals(str)) {
                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "App尝试获取androidId" + Log.getStackTraceString(new IOException()));
                }
                android_id = MMKV.defaultMMKV().decodeString("AndroidId", "GGR");
                if ("GGR".equals(android_id)) {
                    android_id = d_2.access$000(contentResolver, str);
                    // Persisting the value lets later processes reuse it without another lookup.
                    MMKV.defaultMMKV().encode("AndroidId", android_id);
                    if (AppConfig.INSTANCE.isDebugMode()) {
                        Log.e("PolicyComplianceAsm", "调用了系统Secure的getString获取 androidId的方法  " + android_id);
                    }
                } else {
                    if (AppConfig.INSTANCE.isDebugMode()) {
                        Log.d("PolicyComplianceAsm", "获取了本地的Secure的 androidId" + Log.getStackTraceString(new IOException()));
                    }
                }
                return android_id;
            }
            return d_2.access$000(contentResolver, str);
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable);
            // A failure here propagates to the caller after the first error was reported.
            return d_2.access$000(contentResolver, str);
        }
    }

    private d$_lancet() {}
}
