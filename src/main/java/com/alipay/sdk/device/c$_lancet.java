/*
 * Intercepts each WifiInfo.getMacAddress call made from classes whose names match the regex and
 * returns a process-wide cached address instead. The first call finds the "GGR" sentinel, reads
 * the real address once and stores it in ProcessInfoFormatter.macAddress, and later calls return
 * that field. Debug builds log a stack trace for every attempt. Any throwable is reported, and the
 * call then falls back to a direct system read.
 */
package com.alipay.sdk.device;

import android.net.wifi.WifiInfo;
import android.util.Log;

import java.io.IOException;

import app.crash.ErrorReporter2;
import com.alvetro.library.coremodel.util.AppConfig;
import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.NameRegex;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;
import processinfo.ProcessInfoFormatter;

class c$_lancet {
    private c$_lancet () {}

    @Proxy("getMacAddress")
    @TargetClass(value = "android.net.wifi.WifiInfo", scope = Scope.ALL)
    @NameRegex(value = "^((?!com\\.jiliguala\\.library\\.asm\\.PolicyComplianceAsm).)*$")
    static String com_alvetro_library_asm_PolicyComplianceAsm_getMacAddress(WifiInfo wifiInfo) {
        try {
            if (AppConfig.INSTANCE.isDebugMode()) {
                // The new IOException is never thrown and only captures the caller's stack for the
                // log line.
                Log.d("PolicyComplianceAsm", "App尝试获取MacAddress" + Log.getStackTraceString(new IOException()));
            }
            // "GGR" marks a value that has not been read from the system yet
            if ("GGR".equals(ProcessInfoFormatter.macAddress)) {
                // Even a null result replaces the sentinel, so a null address is cached and the
                // system is not asked again.
                ProcessInfoFormatter.macAddress = wifiInfo.getMacAddress();

                if (AppConfig.INSTANCE.isDebugMode()) {
                    Log.d("PolicyComplianceAsm", "调用了系统WifiInfo.getMacAddress方法  " + ProcessInfoFormatter.macAddress);
                }
            }
            return ProcessInfoFormatter.macAddress;
        } catch (Throwable e) {
            ErrorReporter2.report(e);
            // This fallback skips the cache and leaves the cached field as it was.
            return wifiInfo.getMacAddress();
        }
    }
}
