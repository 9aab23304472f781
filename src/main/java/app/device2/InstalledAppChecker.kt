/*
 * Answers whether a package is installed by asking the app context's package manager for that
 * package's info. The only public check is for the package in WECHAT_PACKAGE, and callers reach
 * the class through its single instance.
 */
package app.device2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.log.Logger
import app.util6.AppContext

/**
 * 任务：判断用户机器上是否安装有指定应用（例如：微信、QQ、微博等）
 */
class InstalledAppChecker private constructor() {

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        var pi: PackageInfo? = null
        try {
            val pm: PackageManager = context.getPackageManager()
            // For an absent package this throws NameNotFoundException, which is logged as fatal;
            // pi then stays null and the method returns false.
            pi = pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.fatalError(TAG, "", e)
        }
        return pi != null
    }

    fun isWeChatInstalled(): Boolean {
        // Uses AppContext.context rather than a caller's context, so it needs no arguments.
        return isPackageInstalled(AppContext.context, WECHAT_PACKAGE)
    }

    companion object {
        private val TAG = InstalledAppChecker::class.java.name
        private val WECHAT_PACKAGE = "com.tencent.mm"
        private val WECHAT_LAUNCHER_ACTIVITY = "com.tencent.mm.ui.LauncherUI"
        private val WECHAT_SCAN_SOURCE = "LauncherUI.From.Scaner.Shortcut"

        private val QQ_PACKAGE = "com.tencent.mobileqq"

        private val WEIBO_PACKAGE = "com.sina.weibo"

        private val WEIBO_INTL_PACKAGE = "com.sina.weibog3"

        private val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

        private val APP_PACKAGE = "com.example.library"

        @JvmStatic
        val instance = InstalledAppChecker()
    }
}
