/*
 * Configures AndroidAutoSize for the app and decides how each activity is adapted. init sets a
 * design width of 375 dp on phones or 480 dp on tablets and width-based scaling on the full device
 * size, then installs adaptActivity as the strategy. Before every adaptation,
 * ScreenSizeAdaptListener refreshes the screen width and height through ScreenRange.
 * ScreenConfigListener does the same on configuration changes and then reconverts the density of
 * the application resources.
 */
package app.autosize

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import app.range.ScreenRange
import app.util6.AppContext
import app.util6.ScreenSizeHelper
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.external.ExternalAdaptInfo
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog
import me.jessyan.autosize.utils.ScreenUtils
import java.util.Locale

object AutoSizeAdapter {

    /**
     * Decision order: a cancel entry or adapt info for the target class, checked only while the
     * external adapt manager is running, wins first, then CustomAdapt. Any other target has
     * adaptation cancelled, so only targets covered by one of these get scaled.
     */
    private fun adaptActivity(target: Any, activity: Activity) {
        if (AutoSizeConfig.getInstance().externalAdaptManager.isRun) {
            if (AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(target.javaClass)) {
                AutoSize.cancelAdapt(activity)
                return
            }
            val info = AutoSizeConfig.getInstance().externalAdaptManager.getExternalAdaptInfoOfActivity(
                    target.javaClass
                )
            if (info != null) {
                AutoSizeLog.d(
                    String.format(
                        Locale.ENGLISH,
                        "%s used %s for adaptation!",
                        target.javaClass.name,
                        ExternalAdaptInfo::class.java.name
                    )
                )
                AutoSize.autoConvertDensityOfExternalAdaptInfo(
                    activity, info
                )
                return
            }
        }
        if (target is CustomAdapt) {
            AutoSizeLog.d(
                String.format(
                    Locale.ENGLISH, "%s implemented by %s!", target.javaClass.name, CustomAdapt::class.java.name
                )
            )
            AutoSize.autoConvertDensityOfCustomAdapt(activity, target)
        } else {
            AutoSizeLog.d(
                String.format(
                    Locale.ENGLISH, "%s canceled the adaptation!", target.javaClass.name
                )
            )
            AutoSize.cancelAdapt(activity)
        }
    }

    fun init(app: Application) {
        AutoSize.checkAndInit(app)
        // A wider design on tablets means each design dp maps to fewer pixels, so layouts are not
        // scaled up as much as on phones of the same width.
        val designWidthInDp = if (!ScreenSizeHelper.isPad(AppContext.get())) 375 else 480
        //AutoSize 初始化配置
        AutoSizeConfig.getInstance().setLog(true) //是否打印 AutoSize 的内部日志
            .setDesignWidthInDp(designWidthInDp) // 设计图的宽度, 单位 dp
            .setBaseOnWidth(true)
            .setUseDeviceSize(true)

        AutoSizeConfig.getInstance().setOnAdaptListener(ScreenSizeAdaptListener())
        app.registerComponentCallbacks(ScreenConfigListener(app, designWidthInDp))

        // 自定义适配策略
        AutoSizeConfig.getInstance()
            .setAutoAdaptStrategy { target, activity -> adaptActivity(target, activity) }
    }

    class ScreenSizeAdaptListener : onAdaptListener {
        override fun onAdaptAfter(target: Any?, activity: Activity?) {

        }

        override fun onAdaptBefore(target: Any?, activity: Activity?) {
            // Index 0 of the size array is the width and index 1 the height. ScreenRange derives
            // from both the values AutoSize scales against.
            val width: Int = ScreenUtils.getScreenSize(activity)[0]
            val height: Int = ScreenUtils.getScreenSize(activity)[1]
            // These are set before each adaptation so the density is computed from the size
            // measured now rather than from an earlier value.
            AutoSizeConfig.getInstance().setScreenWidth(ScreenRange.width(width, height))
            AutoSizeConfig.getInstance().setScreenHeight(ScreenRange.height(width, height))
        }
    }

    /**
     * designWidthInDp is the same value init gives AutoSizeConfig, which keeps the
     * application-level conversion consistent with per-activity adaptation.
     */
    class ScreenConfigListener(private val application: Application, private val designWidthInDp: Int) : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            val screenSize = ScreenUtils.getScreenSize(application.applicationContext)
            val width: Int = screenSize[0]
            val height: Int = screenSize[1]
            AutoSizeConfig.getInstance().setScreenWidth(ScreenRange.width(width, height));
            AutoSizeConfig.getInstance().setScreenHeight(ScreenRange.height(width, height));
            // Refreshing the size alone does not touch resources that were already converted, so
            // the density is reapplied here; true selects width-based conversion.
            AutoSizeCompat.autoConvertDensity(application.resources, designWidthInDp.toFloat(), true)
        }

        override fun onLowMemory() {
            //空实现
        }
    }
}
