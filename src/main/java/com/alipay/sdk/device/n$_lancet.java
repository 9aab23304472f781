/*
 * Intercepts Settings.Secure.getString calls made from classes whose names match the regex. For
 * the "android_id" key, the value is kept in default MMKV storage under "AndroidId". The first
 * lookup fetches it through n_2.a and saves it, and later calls, even after an app restart, return
 * the stored copy. Other keys pass straight to n_2.a without caching. Any throwable is reported
 * and answered with an uncached n_2.a lookup.
 */
package com.alipay.sdk.device;

import android.content.ContentResolver;
import android.util.Log;

import com.alvetro.library.coremodel.util.AppConfig;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import app.crash.ErrorReporter2;
import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.NameRegex;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

class n$_lancet {

    private n$_lancet () {}

    @Proxy("getString")
    @TargetClass(value = "android.provider.Settings$Secure", scope = Scope.ALL)
    @NameRegex(value = "^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    static String com_alvetro_library_asm_PolicyComplianceAsm_getString(ContentResolver contentResolver, String name) {
        try {
            if ("android_id".equals(name)) {
                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "App尝试获取androidId" + Log.getStackTraceString(new IOException()));
                }
                // "GGR" means no android id has been cached yet
                String message = MMKV.defaultMMKV().decodeString("AndroidId", "GGR");
                if ("GGR".equals(message)) {
                    message = n_2.a(contentResolver, name);
                    // The value is saved before it is returned, so the next call, in this process
                    // or a later one, skips the fetch.
                    MMKV.defaultMMKV().encode("AndroidId", message);
                    if (AppConfig.INSTANCE.isDebugMode()) {
                        Log.e("PolicyComplianceAsm", "调用了系统Secure的getString获取 androidId的方法  " + message);
                    }
                } else {
                    if (AppConfig.INSTANCE.isDebugMode()) {
                        Log.d("PolicyComplianceAsm", "获取了本地的Secure的 androidId" + Log.getStackTraceString(new IOException()));
                    }
                }
                return message;
            } else {
                // Only android_id is cached, and every other setting is looked up fresh on each
                // call.
                return n_2.a(contentResolver, name);
            }
        } catch (Throwable e) {
            ErrorReporter2.report(e);
            // A failure in MMKV access or in logging still leads to the uncached lookup rather
            // than an exception for the caller.
            return n_2.a(contentResolver, name);
        }
    }
}
