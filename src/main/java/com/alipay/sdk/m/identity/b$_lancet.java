/*
 * Replaces call sites of four device-identifier APIs with cached lookups, so each real system
 * query happens once. Device id and subscriber id are held in static fields of
 * ProcessInfoFormatter for the life of the process, while serial and android_id are stored in the
 * default MMKV instance and survive restarts. Every one of these caches uses the string GGR to
 * mean not yet fetched. Each hook logs with a stack trace only in debug mode, and on any Throwable
 * it reports through ErrorReporter2 and falls back to the direct system call.
 */
package com.alipay.sdk.m.identity;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alvetro.library.coremodel.util.AppConfig;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import app.crash.ErrorReporter2;
import processinfo.ProcessInfoFormatter;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.NameRegex;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

class b$_lancet {

    /**
     * Lancet applies this proxy to getDeviceId call sites in every class whose name does not
     * contain the PolicyComplianceAsm name; the regex's negative lookahead checks this at each
     * character.
     */
    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @Proxy("getDeviceId")
    @TargetClass(scope = Scope.ALL, value = "android.telephony.TelephonyManager")
    static String com_alvetro_library_asm_PolicyComplianceAsm_getDeviceId(TelephonyManager telephonyManager) {
        try {
            if (AppConfig.INSTANCE.isDebugMode()) {
                // The IOException is never thrown; it only captures the current call stack for the
                // log.
                Log.d("PolicyComplianceAsm", "App尝试获取deviceId " + Log.getStackTraceString(new IOException()));
            }
            // The system is queried only while the field still holds GGR; after one call its
            // result, null included, is returned as is on every later call.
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
        // Reached only after a reported failure; if this direct call throws too, the exception
        // reaches the caller.
        return telephonyManager.getDeviceId();
    }

    /**
     * Same scheme as getDeviceId, using the cachedSubscriberId field.
     */
    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @Proxy("getSubscriberId")
    @TargetClass(scope = Scope.ALL, value = "android.telephony.TelephonyManager")
    static String com_alvetro_library_asm_PolicyComplianceAsm_getSubscriberId(TelephonyManager telephonyManager) {
        try {
            if (AppConfig.INSTANCE.isDebugMode()) {
                Log.d("PolicyComplianceAsm", "App尝试获取SubscriberId" + Log.getStackTraceString(new IOException()));
            }
            if ("GGR".equals(ProcessInfoFormatter.cachedSubscriberId)) {
                ProcessInfoFormatter.cachedSubscriberId = telephonyManager.getSubscriberId();
                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "调用了系统TelephonyManager.getSubscriberId方法  " + ProcessInfoFormatter.cachedSubscriberId);
                }
            }
            return ProcessInfoFormatter.cachedSubscriberId;
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable);
        }
        return telephonyManager.getSubscriberId();
    }

    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @Proxy("getSerial")
    @TargetClass(scope = Scope.ALL, value = "android.os.Build")
    static String com_alvetro_library_asm_PolicyComplianceAsm_getSerial() {
        String serial = "GGR";
        try {
            if (AppConfig.INSTANCE.isDebugMode()) {
                Log.d("PolicyComplianceAsm", "App尝试获取Build.getSerial()" + Log.getStackTraceString(new IOException()));
            }
            // Reads the persisted serial, with GGR returned when the key is absent.
            serial = MMKV.defaultMMKV().decodeString("AndroidSerial","GGR");
            if ("GGR".equals(serial)) {
                serial = Build.getSerial();
                // Storing the fetched serial lets later processes skip Build.getSerial.
                MMKV.defaultMMKV().encode("AndroidSerial", serial);
                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "调用了系统Build的getSerial获取serial的方法  " + serial);
                }
            } else {
                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "获取了本地Build的serial " + Log.getStackTraceString(new IOException()));
                }
            }
            return serial;
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable);
        }
        // Fallback after a reported failure, including one raised by MMKV itself.
        serial = Build.getSerial();
        return serial;
    }

    @NameRegex("^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    @Proxy("getString")
    @TargetClass(scope = Scope.ALL, value = "android.provider.Settings$Secure")
    static String com_alvetro_library_asm_PolicyComplianceAsm_getString(ContentResolver contentResolver, String str) {
        String android_id = "GGR";
        try {
            // Only the android_id key is cached; every other key goes straight to
            // Settings.Secure.getString.
            if ("android_id".equals(str)) {
                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "App尝试获取androidId" + Log.getStackTraceString(new IOException()));
                }
                android_id = MMKV.defaultMMKV().decodeString("AndroidId", "GGR");
                if ("GGR".equals(android_id)) {
                    android_id = Settings.Secure.getString(contentResolver, str);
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
            return Settings.Secure.getString(contentResolver, str);
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable);
            // If the direct lookup also throws, that exception reaches the caller.
            return Settings.Secure.getString(contentResolver, str);
        }
    }

    private b$_lancet() {}
}
