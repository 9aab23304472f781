/*
 * Converts dp to px by display density, rounding to the nearest integer for the Int results.
 */
package app.util7

import android.content.Context
import android.content.res.Resources

/**
 * dp to px with the system display density.
 */
object DensityUtils {
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dpToPxFloat(dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // A null context uses the system density; 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        return (dp * density + 0.5f).toInt()
    }
}
