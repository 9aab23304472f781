/*
 * Fallback strategy that reports a cutout inset of 0 for every window.
 */
package app.cutout;

import android.view.Window;

import window.WindowMeasureBase;

/**
 * 默认方式
 */
public class DefaultCutoutStrategy extends WindowMeasureBase {

    @Override
    public int measureInsets(Window window) {
        return 0;
    }
}
