/*
 * Reads Android system properties by calling SystemProperties.get(String) through reflection. The
 * singleton's constructor resolves the class and its get method once and keeps the Method in a
 * static field; getProperty then invokes it and trims the result. If the class is missing, the
 * lookup leaves a null Method, and getProperty then falls back to an empty string. The same
 * fallback applies when invocation throws, so callers get an empty string rather than an
 * exception.
 */
package app.device;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemPropertyReader {
    private static final String TAG = "c";


    private static SystemPropertyReader instance = null;

    private static Method getPropMethod;

    private SystemPropertyReader() {
        getPropMethod = lookupGetMethod(loadClass2(
                "android.os.SystemProperties"));
    }

    /**
     * Tries Class.forName first, then the system class loader; returns null when both fail, and
     * lookupGetMethod turns that into a null Method.
     */
    private Class loadClass2(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage());
            try {
                return ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException e2) {
                Log.e(TAG, e2.getMessage());
                return null;
            }
        }
    }

    public static SystemPropertyReader getInstance() {
        if (instance == null) {
            synchronized (SystemPropertyReader.class) {
                if (instance == null) {
                    instance = new SystemPropertyReader();
                }
            }
        }
        return instance;
    }

    private Method lookupGetMethod(Class cls) {
        if (cls == null) {
            return null;
        }
        try {
            return cls.getMethod("get", String.class);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * 在输入值为null时，返回空字符串
     */
    public final String getProperty(String key) {
        String result;
        if (key == null) {
            return "";
        }
        try {
            Method method = getPropMethod;
            // get is static, so the receiver is null; a null Method yields a null value and falls
            // through to the empty result.
            String value = (String) (method != null ? method.invoke(null, new Object[]{key}) : null);
            if (value != null) {
                result = value.trim();
                return result;
            }
        } catch (Exception e) {
            // do nothing
        }
        // Reached for a null property value or any reflection exception, so callers never receive
        // null.
        result = "";
        return result;
    }

}
