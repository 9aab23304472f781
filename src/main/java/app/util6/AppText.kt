/*
 * Gathers device and app facts for the rest of the app: a device identifier, version data, the
 * process name, screen sizes, orientation and install age, plus helpers that put a window into
 * immersive full screen. Most members read the shared AppContext.context, so it must be set before
 * first use. Package data comes through getOwnPackageInfo, and stored values come through
 * PreferenceStore. The identifier is worked out once per process and kept in memory, while the
 * other getters read fresh values on each call.
 */
package app.util6

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.annotation.RequiresApi
import app.log.Logger
import java.util.Locale
import java.util.UUID
import kotlin.math.min

@Suppress("UNUSED")
object AppText {
    /** A large or bigger screen counts as a tablet. */
    /**
     * Whether the app with this package name is installed (the package manager knows it).
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the next
        // line means the package is installed; flags 0 asks for no extra data.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isTablet(context: Context): Boolean {
        // The masked size is compared as a number, so both LARGE and XLARGE layouts return true;
        // isLargeScreen runs the same test.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * In-memory cache for identifyId; it is not stored anywhere, so a new process computes it
     * again and, on the UUID branch, gets a different value.
     */
    private var cachedIdentifyId: String? = null
    /**
     * Build IdentifyID
     */
    val identifyId: String?
        get() {
            // The value is computed only while the cache is null or empty; once it holds a
            // non-empty value, that value is returned unchanged.
            if (TextUtils.isEmpty(cachedIdentifyId)) {
                // Sources are tried in this order and the first non-empty one wins:
                // defaultIdentifier, the OAID from preferences, the Android ID, then a fresh
                // random UUID.
                cachedIdentifyId = when {
                    !defaultIdentifier.isNullOrEmpty() -> {
                        defaultIdentifier
                    }
                    !oaid.isNullOrEmpty() -> {
                        oaid
                    }
                    getAndroidId().isNotEmpty() -> {
                        getAndroidId()
                    }
                    else -> {
                        generateUuid()
                    }
                }
            }
            // Logs on every read, including reads served from the cache.
            Logger.debug("DeviceUtil", "[produceIdentifyID] %s", cachedIdentifyId)
            return cachedIdentifyId
        }

    /**
     * 获取显示屏幕对象
     */
    private fun getDisplayMetrics(): DisplayMetrics {
        return AppContext.context.resources.displayMetrics
    }

    /**
     * Get AppVersionCode
     *
     * @return -1表示失败， versionCode
     */
    val versionCode: Int
        get() {
            // Returns -1 when the package name is empty or the package info cannot be read.
            if (TextUtils.isEmpty(AppContext.context.packageName)) {
                return -1
            }
            val packageInfo = getOwnPackageInfo(AppContext.context.packageName)
            if (packageInfo != null) {
                return packageInfo.versionCode
            }
            return -1
        }

    val versionName: String?
        get() {
            if (TextUtils.isEmpty(AppContext.context.packageName)) {
                return null
            }
            // Fails the same way as versionCode, but returns null instead of -1.
            val packageInfo = getOwnPackageInfo(AppContext.context.packageName)
            if (packageInfo != null) {
                return packageInfo.versionName
            }
            return null
        }

    /**
     * 获取当前app进程的进程名
     *
     * @return 进程的名字
     */
    fun getCurrentProcessName(context: Context): String {
        val pid = Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Searches the list from PolicyHooks.hookRunningAppProcesses for the entry whose pid
        // matches this process. It returns an empty string when that list is null or has no match.
        if (PolicyHooks.hookRunningAppProcesses(mActivityManager) != null) {
            @Suppress("UNCHECKED_CAST")
            for (appProcess in PolicyHooks.hookRunningAppProcesses(mActivityManager) as List<ActivityManager.RunningAppProcessInfo>) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
        }
        return ""
    }

    /**
     * Build Android ID
     */
    private fun getAndroidId(): String {
        // The system may have no Android ID (null): then it counts as empty.
        return PolicyHooks.hookSecureGetString(
            AppContext.context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""
    }

    /**
     * 获取设备默认唯一标识
     */
    val defaultIdentifier: String
        get() = ""

    /**
     * 获取设备厂商和型号
     */
    val deviceModel: String
        get() = Build.MANUFACTURER + " " + Build.MODEL

    /**
     * 设置系统是否为全面屏模式
     */
    fun setImmersiveMode(window: Window?) {
        // With a null window, decorView is null and the safe calls make the whole method do
        // nothing.
        val decorView = window?.decorView
        decorView?.systemUiVisibility = navigationBarTranslucentFlag
        // Whenever system UI visibility changes, for example when a swipe reveals the bars, the
        // listener writes the full immersive flag set back.
        decorView?.setOnSystemUiVisibilityChangeListener {
            applySystemUiFlags(decorView, navigationBarTranslucentFlag, it)
        }
    }

    /**
     * 是否为全面屏模式
     */
    fun isImmersiveMode(window: Window?): Boolean {
        val decorView = window?.decorView ?: return false
        // Uses exact equality, so any extra or missing flag in the current visibility gives false.
        return navigationBarTranslucentFlag == decorView.systemUiVisibility
    }

    /**
     * 获取 状态栏 & 导航栏 的 沉浸配置
     */
    private const val navigationBarTranslucentFlag: Int =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )

    /**
     * 设置系统是否为全面屏模式
     */
    private fun applySystemUiFlags(decorView: View, currentFlags: Int, visibility: Int) {
        // Writes currentFlags back, replacing the visibility the system just reported.
        decorView.systemUiVisibility = currentFlags
    }

    fun generateUuid(): String {
        // A random version-4 UUID; each call makes a new one, so only identifyId's cache keeps it
        // stable within a process.
        val uuid = UUID.randomUUID().toString()
        Logger.warn("DeviceUtil", "UUID:%s", uuid)
        return uuid
    }

    /**
     * 设置全屏显示
     */
    fun setFullScreen(activity: Activity) {
        val window = activity.window
        // FLAG_FULLSCREEN hides the status bar at the window level, on top of the view flags that
        // setImmersiveMode sets.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setImmersiveMode(window)
    }

    /**
     * 比较两个版本号。
     *
     * @return 当前版本比较新版本 ，0：相同，-1：小于，1大于
     */
    fun compareVersion(oldVersionName: String, newVersionName: String): Int {
        return try {
            // Splits on a literal dot; the backslash escape is needed because a bare "." regex
            // would match any character.
            val oldVersions: Array<String> =
                "\\.".toRegex().split(oldVersionName).toTypedArray()
            val newVersions: Array<String> =
                "\\.".toRegex().split(newVersionName).toTypedArray()
            // Only positions present in both versions are compared, each as an integer. For
            // example, "1.10" against "1.9" compares 10 with 9, not the text.
            val actualLength = min(oldVersions.size, newVersions.size)
            var compareResult = 0
            // Trace for "1.2.3" against "1.10": at index 0, 1 equals 1; at index 1, 2 < 10, so the
            // result is -1 and the loop stops.
            for (i in 0 until actualLength) {
                val iOld = oldVersions[i].toInt()
                val iNew = newVersions[i].toInt()
                if (iOld < iNew) {
                    compareResult = -1
                    break
                }
                if (iOld > iNew) {
                    compareResult = 1
                    break
                }
            }

            // With an equal shared prefix, the shorter version counts as older, so "1.2" against
            // "1.2.0" gives -1 even though the extra part is 0.
            if (compareResult == 0 && oldVersions.size != newVersions.size) {
                compareResult = if (oldVersions.size <= newVersions.size) -1 else 1
            }
            compareResult
        } catch (e: Exception) {
            // Any non-numeric part, such as "1.2-beta", makes toInt throw, and the method then
            // returns 1.
            1
        }
    }

    /**
     * @return 距离首次安装app是否已经过了一周
     */
    val isInstalledOverWeek: Boolean
        get() {
            val daysPassed = installDays
            // True once at least 7 whole days have passed.
            return daysPassed >= 7
        }

    /**
     * Integer division floors the elapsed milliseconds to whole days: 864,000,000 ms / 1000 /
     * 86400 = 10. If "app_first_install_time" was never stored, the default -1 is subtracted,
     * giving days since the epoch, so isInstalledOverWeek is then true.
     */
    val installDays: Long
        get() = ((System.currentTimeMillis().minus(
            PreferenceStore.getPrefs().getLong(
                "app_first_install_time",
                -1
            )
        )) / 1000 / 86400)

    /**
     * 检查APP是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // GET_META_DATA also loads the package metadata, but only non-null is checked, so the
            // answer matches isAppInstalled.
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        } catch (ignored: PackageManager.NameNotFoundException) {
            null
        } != null
    }

    /**
     * 设备OAID
     *
     * @return OAID
     */
    val oaid: String?
        get() = PreferenceStore.getPrefs().getString("PREFS_DEVICE_OAID", "")

    /**
     * 安装时间
     */
    val isFirstInstall: Boolean
        get() {
            val packageName = AppContext.context.packageName
            val pInfo = getOwnPackageInfo(packageName)
            Logger.warn(
                "DeviceUtil",
                "[isFirstInstall] firstInstallTime :" + pInfo?.firstInstallTime + ",lastUpdateTime:" + pInfo?.lastUpdateTime
            )
            // First install and last update times stay equal until the app is first updated. If
            // the package info cannot be read, both sides are null and the result is true.
            return pInfo?.firstInstallTime == pInfo?.lastUpdateTime
        }


    private fun getOwnPackageInfo(pkgName: String?): PackageInfo? {
        // pkgName only guards against empty input; the lookup below always uses the app's own
        // package name.
        if (TextUtils.isEmpty(pkgName)) {
            return null
        }
        val packageManager = AppContext.context.packageManager
        return try {
            packageManager.getPackageInfo(AppContext.context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.error("DeviceUtil", "Error caught in getVersionName.", e)
            null
        }
    }


    /**
     * A null manufacturer becomes an empty string; otherwise the value is trimmed.
     */
    val manufacturer: String
        get() = Build.MANUFACTURER?.trim() ?: ""

    /**
     * 判断是否是横竖屏  true-横屏幕 false-竖屏
     */
    fun isLandscape(context: Context): Boolean {
        // Only ORIENTATION_LANDSCAPE counts; portrait and undefined orientations return false.
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 判断是否是平板 true-平板 false-手机
     */
    fun isLargeScreen(context: Context): Boolean {
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    val userAgent: String
        get() {
            val agent =
                "; GGR : $versionCode; AndroidVersion : $versionName"
            // Appends the version code and name to the platform http.agent property; if that
            // property is unset, the next line starts from "Java" plus java.version instead.
            var userAgent: String? = System.getProperty("http.agent")?.plus(agent)
            if (userAgent == null) {
                userAgent = "Java" + System.getProperty("java.version") + agent
            }
            // The combined string passes through StringUtils.removeNonLatin before it is logged
            // and returned.
            userAgent = StringUtils.removeNonLatin(userAgent)
            Logger.verbose("DeviceUtil", "user_agent = %s", userAgent)
            return userAgent
        }

    /**
     * Lowercasing with Locale.ROOT keeps the match the same whatever the device locale is.
     */
    val isSamsung: Boolean
        get() = manufacturer.lowercase(Locale.ROOT).contains("samsung")

    private fun getRealDisplayMetrics(context: Context): DisplayMetrics {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // Real metrics give the full physical display size, including the area under the system
        // bars.
        windowManager.defaultDisplay.getRealMetrics(dm)
        return dm
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun getWindowMetrics(context: Context): WindowMetrics {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.currentWindowMetrics
    }

    fun getScreenWidth(context: Context): Int {
        // On API 30 and above this reads the current window bounds; below that it reads the real
        // display size.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindowMetrics(context).bounds.width()
        } else {
            getRealDisplayMetrics(context).widthPixels
        }
    }

    fun getScreenHeight(context: Context): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindowMetrics(context).bounds.height()
        } else {
            getRealDisplayMetrics(context).heightPixels
        }
    }

    fun getDisplayWidth(): Int {
        // Reads the app's resource display metrics rather than the real display, so the result can
        // differ from getScreenWidth.
        val dm = getDisplayMetrics()
        return dm.widthPixels
    }

    fun getDisplayHeight(): Int {
        val dm = getDisplayMetrics()
        return dm.heightPixels
    }

    fun getWindowWidth(context: Context, inDp: Boolean): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // When inDp is true, pixels are divided by density and truncated, e.g. 1080 px at density
        // 2.625 gives 411.43, which becomes 411.
        return if (inDp) {
            (width / displayMetrics.density).toInt()
        } else width
    }

    /** The width of a login dialog: the window's, in dp when inDp. */
    fun dialogWidth(context: Context, inDp: Boolean): Int = getWindowWidth(context, inDp)

    fun getDensityDpi(): Int {
        val dm: DisplayMetrics = getDisplayMetrics()
        // Dots per inch from the app's resource display metrics.
        return dm.densityDpi
    }

    /**
     * The device's IMEI, which the install activation reports (TrackingReporter). Apps cannot
     * read the IMEI on current Android: empty.
     */
    fun getImei(): String = ""
}
