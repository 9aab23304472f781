/*
 * Records whether the app last ran as 32-bit or 64-bit, and clears WebView data when that changes.
 * syncBitness compares the stored flag with Bitness.is64Bit(). On a mismatch it stores the new
 * value and calls clearWebViewCache, which empties the WebView Chromium preferences and deletes
 * the GPUCache directory.
 */
package app.util6;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;

import app.log.Logger;

/**
 * Clears WebView caches when the app's bitness differs from the one recorded last time.
 */
public class WebViewBitnessHelper {

    private static final String PREF = "pre_apk_bit";

    public static void syncBitness(Context context) {
        SharedPreferences sp = context.getSharedPreferences("WebViewAdapter64bit", Context.MODE_PRIVATE);
        // -1 means no value has been recorded yet, so the first run only stores the current
        // bitness.
        int bit = sp.getInt(PREF, -1);
        // 第一次安装，直接存入64位或者32位标志位
        if (bit == -1) {
            sp.edit().putInt(PREF, Bitness.is64Bit() ? 64 : 32).apply();
            return;
        }
        if (Bitness.is64Bit() && bit == 64) {
            return;
        }
        if (!Bitness.is64Bit() && bit == 32) {
            return;
        }
        // 到这就是apk位数和上次记录的不一样的情况，那就需要重新记录和删除缓存
        sp.edit().putInt(PREF, Bitness.is64Bit() ? 64 : 32).apply();
        // The new bitness is already saved, so the cache is cleared only once for each change.
        clearWebViewCache(context);
    }

    private static void clearWebViewCache(Context context) {
        // Below API 24 nothing is cleared, even though the flag has already been updated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        try {
            SharedPreferences webViewChromiumPrefs = context.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = webViewChromiumPrefs.edit().clear();
            if (editor != null) {
                editor.apply();
            }
            // Targets GPUCache inside the app's private "webview" directory.
            deleteRecursively(new File(context.getDir("webview", Context.MODE_PRIVATE).toString() + File.separator + "GPUCache"));
        } catch (Exception e) {
            Logger.error("WebViewAdapter64bitUtil", "", e, 1);
        }
    }

    private static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        // Children are deleted first, so the directory is empty when its own delete is attempted.
        final boolean isSuccessDelete = file.delete();
        logDebug("delete isSuccessDelete: " + isSuccessDelete + " fileName: " + file);
    }

    private static void logDebug(String msg) {
        Logger.debug("WebViewAdapter64bitUtil", msg);
    }
}
