package app.util6

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import me.jessyan.autosize.AutoSize

/**
 * Screen class and AutoSize adaptation: the design width is 375 dp on phones and 480 dp on pads,
 * the same widths AutoSizeAdapter configures.
 */
object ScreenSizeHelper {

    fun isPad(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    fun adapt(activity: Activity) {
        AutoSize.autoConvertDensity(activity, if (isPad(activity)) 480f else 375f, true)
    }
}
