/*
 * Converts dp to pixels using the display metrics of AutoSizeConfig's application resources. On
 * MIUI it uses the metrics read through tmpMetricsField instead, and falls back to the application
 * metrics if reading that field fails.
 */
package app.util6

import android.util.DisplayMetrics
import me.jessyan.autosize.AutoSizeConfig

object DimenUtil {
    private fun getAppDisplayMetrics(): DisplayMetrics {
        var appDisplayMetrics = AutoSizeConfig.getInstance().application.resources.displayMetrics
        if (AutoSizeConfig.getInstance().isMiui && AutoSizeConfig.getInstance().tmpMetricsField != null) {
            try {
                appDisplayMetrics =
                    AutoSizeConfig.getInstance().tmpMetricsField[AutoSizeConfig.getInstance().application.resources] as DisplayMetrics
            } catch (ignored: Exception) {
                // keep the application's display metrics
            }
        }
        return appDisplayMetrics
    }

    /**
     * Dp 转化为 px
     */
    fun dpToPx(dp: Int): Int {
        // Adding 0.5f before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (dp * getAppDisplayMetrics().density + 0.5f).toInt()
    }
}
