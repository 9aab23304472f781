/*
 * Measures a cutout through the vendor class com.huawei.android.util.HwNotchSizeUtil, reached by
 * reflection with the window context's class loader. hasNotch calls its hasNotchInScreen, and
 * measureInsets goes on only when that returns true, then calls getNotchSize and returns the
 * second element of the array it gives. Reflection failures in either step are swallowed, so
 * devices without the class get 0.
 */
package app.cutout;

import android.util.Log;
import android.view.Window;

import java.lang.reflect.Method;

import window.WindowMeasureBase;

/**
 * 华为刘海屏处理
 */
public class HuaweiCutoutStrategy extends WindowMeasureBase {
    private static final String TAG = "b";

    @Override
    public int measureInsets(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        // Preset to {0, 0} so that when the reflective lookup fails there is still an element to
        // return.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = window.getContext().getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } finally {
            // A return inside finally runs on every path, so the result is always ret[1]; when
            // getNotchSize could not be called this is 0.
            return ret[1];
        }
    }

    public boolean hasNotch(Window window) {
        boolean ret = false;
        // A null window or a device without the class or method ends in one of the catches, which
        // logs under TAG and leaves ret false for finally to return.
        try {
            ClassLoader cl = window.getContext().getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.d(TAG, "hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }
}
