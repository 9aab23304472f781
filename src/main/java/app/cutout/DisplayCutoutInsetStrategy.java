/*
 * Reads the cutout inset of a window from the DisplayCutout in its decor view's root window
 * insets, giving the safe top inset in portrait and the safe left inset in any other orientation.
 * Missing root insets or a missing cutout give 0.
 */
package app.cutout;

import android.content.res.Configuration;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import window.WindowMeasureBase;

/**
 * 使用 DisplayCutout 的方式
 */
public class DisplayCutoutInsetStrategy extends WindowMeasureBase {

    @Override
    public int measureInsets(Window window) {
        View decorView = window.getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        // Root insets are null while the decor view is not attached to a window, so measuring
        // before that yields 0.
        if (insets == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout == null || cutout.getBoundingRects() == null) {
            return 0;
        }
        // Landscape and undefined orientations both fall to the left inset.
        boolean isPortrait = window.getDecorView().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return isPortrait ? cutout.getSafeInsetTop() : cutout.getSafeInsetLeft();
    }
}
