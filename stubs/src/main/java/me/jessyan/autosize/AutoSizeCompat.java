// Stand-in for AndroidAutoSize (me.jessyan:autosize, JessYanCoding), written from this app's callers:
// the same density change on a bare Resources (e.g. from an Activity's getResources()).
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Uses the configured design size and direction. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isBaseOnWidth()) {
            autoConvertDensity(resources, config.getDesignWidthInDp(), true);
        } else {
            autoConvertDensity(resources, config.getDesignHeightInDp(), false);
        }
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSize.applyDensity(resources, sizeInDp, isBaseOnWidth);
    }
}
