/*
 * Reports whether the current process runs as 64-bit, detecting this once and caching the answer
 * for every later call. is64Bit reads the volatile cache, and only on a miss takes the lock and
 * calls detect64Bit.
 */
package app.util6;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Utility class to detect whether the current process runs 32-bit or 64-bit
 */

public class Bitness {
    private static volatile Boolean cachedIs64;
    private static final byte[] lock = new byte[0];

    public static boolean is64Bit() {
        Boolean is64 = cachedIs64;
        if (is64 != null) {
            return is64;
        }

        // Double-checked locking: the cache is re-read under the lock so that concurrent first
        // callers run detection only once.
        synchronized (lock) {
            is64 = cachedIs64;
            if (is64 != null) {
                return is64;
            }

            is64 = detect64Bit();
            cachedIs64 = is64;
        }

        return is64;
    }

    private static boolean detect64Bit() {
        boolean is64 = false;
        try {
            // From API 23 the public Process API answers directly, and older releases fall back to
            // reflection on VMRuntime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return android.os.Process.is64Bit();
            }
            // Any missing class, missing method, null result, non-Boolean result or thrown error
            // leaves the answer false.
            final Class<?> cls = Class.forName("dalvik.system.VMRuntime");
            final Method getRuntime = cls.getDeclaredMethod("getRuntime");
            if (getRuntime == null) {
                return false;
            }
            final Object vmRuntime = getRuntime.invoke(null);
            if (vmRuntime == null) {
                return false;
            }
            final Method is64Bit = cls.getDeclaredMethod("is64Bit");
            if (is64Bit == null) {
                return false;
            }
            final Object ret = is64Bit.invoke(vmRuntime);
            if (ret instanceof Boolean) {
                is64 = (Boolean) ret;
            }
        } catch (Throwable ignore) {
        }
        return is64;
    }
}
