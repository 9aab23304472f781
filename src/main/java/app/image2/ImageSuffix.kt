/*
 * The suffix is recomputed from the app context on every read, so it follows the current display
 * metrics.
 */
package app.image2

import android.util.DisplayMetrics
import app.util6.AppContext
import app.util6.AppText

// 按屏幕密度与宽高比选择图片资源后缀
object ImageSuffix {
    val suffix: String
        get() {
            val densityDpi = AppContext.context.resources.displayMetrics.densityDpi
            // Up to high density maps to _h, up to xhigh maps to _xh, and up to xxhigh gets an
            // aspect-based choice. Anything denser falls back to _xh.
            return if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                "_h.png"
            } else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
                "_xh.png"
            } else if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
                var longSide = AppText.getScreenWidth(AppContext.context)
                var shortSide = AppText.getScreenHeight(AppContext.context)
                // Swapping the sides makes the ratio independent of orientation.
                if (longSide <= shortSide) {
                    val temp = longSide
                    longSide = shortSide
                    shortSide = temp
                }
                // Screens longer than 16:9 pick _xxh1. For example, 2340x1080 gives about 2.17 >
                // 1.78, while 1920x1080 is not greater and stays _xxh.
                if (longSide / (shortSide * 1.0f) > 16.0f / 9) {
                    "_xxh1.png"
                } else {
                    "_xxh.png"
                }
            } else {
                "_xh.png"
            }
        }
}
