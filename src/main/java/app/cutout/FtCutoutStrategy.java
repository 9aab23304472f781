/*
 * Detects a cutout through the class android.util.FtFeature, loaded by reflection with the window
 * context's class loader, and when that check passes reports DeviceInfo.cutoutHeight for the
 * window's context; otherwise the inset is 0. measureInsets runs hasFtCutout first, so the height
 * is fetched only after a positive answer.
 */
package app.cutout;

import android.view.Window;

import device.DeviceInfo;
import window.WindowMeasureBase;

import java.lang.reflect.Method;

/**
 * 通过 FtFeature 判断的刘海屏处理
 */
public class FtCutoutStrategy extends WindowMeasureBase {

    /**
     * Both reflective fields are overwritten on every hasFtCutout call and read nowhere else in
     * this class.
     */
    private Class ftClass;

    private Method featureMethod;

    @Override
    public int measureInsets(Window w) {
        if (!hasFtCutout(w)) {
            return 0;
        }
        return DeviceInfo.cutoutHeight(w.getContext());
    }

    public boolean hasFtCutout(Window w) {
        if (w == null) {
            return false;
        }
        ClassLoader cl = w.getContext().getClassLoader();
        boolean ret = false;
        try {
            ftClass = cl.loadClass("android.util.FtFeature");
            featureMethod = ftClass.getMethod("isFeatureSupport", int.class);
            // The boolean result is unboxed from invoke; a missing class, missing method or failed
            // call is caught as Throwable and leaves ret false, so such devices report no cutout.
            ret = (boolean) featureMethod.invoke(ftClass, 0x00000020);
        } catch (Throwable t) {
        }
        return ret;
    }
}
