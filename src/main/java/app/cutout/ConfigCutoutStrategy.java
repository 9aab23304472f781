/*
 * Decides whether the device declares a built-in display cutout by reading a framework string
 * resource; if it does, the inset is the height from DeviceInfo.cutoutHeight, otherwise 0.
 * measureInsets asks hasConfigCutout first, so the height is looked up only when the resource
 * exists and is non-empty.
 */
package app.cutout;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import device.DeviceInfo;
import window.WindowMeasureBase;

/**
 * 使用系统配置的方式
 */
public class ConfigCutoutStrategy extends WindowMeasureBase {

    @Override
    public int measureInsets(Window w) {
        if (!hasConfigCutout(w)) {
            return 0;
        }
        return DeviceInfo.cutoutHeight(w.getContext());
    }

    public boolean hasConfigCutout(Window w) {
        if (w == null) {
            return false;
        }

        boolean ret = false;
        // Any exception while resolving or reading the resource is swallowed and reported as no
        // cutout.
        try {
            Resources res = w.getContext().getResources();
            // getIdentifier searches the framework's own string resources and returns 0 when the
            // name is absent, which leaves spec null and the result false.
            int cutoutResId = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (cutoutResId > 0) {
                spec = res.getString(cutoutResId);
            }
            ret = spec != null && !TextUtils.isEmpty(spec);
        } catch (Exception e) {
        }
        return ret;
    }
}
