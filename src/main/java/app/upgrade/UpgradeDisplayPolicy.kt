/*
 * Decides whether an upgrade prompt may appear, and keeps the counters behind that decision in a
 * private SharedPreferences file. shouldShowUpgrade checks device API level, a usable download URL
 * and a newer version. It then lets manual checks and force-type upgrades through. Otherwise it
 * compares daily, weekly and per-version show counts with the upgrade's frequency limits, plus a
 * ten-minute gap since the last show. It resets counters when the version, week or date changes,
 * while only recordShow adds to them. It also resolves channel download URLs, formats version
 * numbers and reads digests of the installed APK.
 */
package app.upgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.util6.AppText
import app.channel.ChannelReader
import com.alvetro.library.coremodel.update.bean.UpgradeInfo
import com.alvetro.library.coremodel.util.AppConfig
import app.log.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class UpgradeDisplayPolicy(context: Context) {
    /**
     * Every reader falls back to its default when this is null or the key is missing: 0 for
     * counts, -1 for version, week and time.
     */
    private val preferences: SharedPreferences? = context.getSharedPreferences(
        "upgrade_info_sp",
        Context.MODE_PRIVATE
    )

    companion object {
        private const val SP_KEY_CURRENT_DATE = "current_date" //用来区分显示天数记录
        private const val SP_KEY_TODAY_SHOW_COUNT = "today_show_count" //当天弹窗次数
        private const val SP_KEY_ALL_SHOW_COUNT = "all_show_count" //同一版本弹窗次数
        private const val SP_KEY_CURRENT_VERSION = "current_version" //用来区分是否更新升级次数
        private const val SP_KEY_CURRENT_WEEK = "current_week" //用来区分显示周数
        private const val SP_KEY_WEEK_SHOW_COUNT = "week_show_count" //同一周弹窗次数

        // Stored as epoch millis. -1 means cleared, which makes the ten-minute gap check pass.
        private const val SP_KEY_PRE_SHOW_DIALOG_TIME = "pre_show_dialog_time" //上次弹窗显示时间.
    }

    /**
     * A single Calendar is reset to now on each getCalendar call and mutated in place, so read
     * from it before the next call.
     */
    @get:JvmName("lazyCalendar") private val calendar: Calendar by lazy { Calendar.getInstance() }
    /**
     * The day key uses the default locale and time zone; a new day is detected by string
     * inequality.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    private fun getCurrentDate(): String? = preferences?.getString(SP_KEY_CURRENT_DATE, null)

    private fun getTodayShowCount(): Int = preferences?.getInt(SP_KEY_TODAY_SHOW_COUNT, 0) ?: 0

    private fun getAllShowCount(): Int = preferences?.getInt(SP_KEY_ALL_SHOW_COUNT, 0) ?: 0

    /**
     * -1 means no version stored yet, so the first real version compares as changed.
     */
    private fun getCurrentVersion(): Int = preferences?.getInt(SP_KEY_CURRENT_VERSION, -1) ?: -1

    private fun getCurrentWeek(): Int = preferences?.getInt(SP_KEY_CURRENT_WEEK, -1) ?: -1

    private fun getWeekShowCount(): Int = preferences?.getInt(SP_KEY_WEEK_SHOW_COUNT, 0) ?: 0

    private fun getCalendar(): Calendar = calendar.apply { timeInMillis = System.currentTimeMillis() }

    private fun isDateChanged(currentDate: String, storeDate: String?): Boolean =
        currentDate != storeDate

    private fun isVersionChanged(currentVersion: Int, latestVersion: Int): Boolean =
        currentVersion != latestVersion

    private fun isWeekChanged(currentWeek: Int, calendarWeek: Int): Boolean =
        currentWeek != calendarWeek

    /**
     * Saving a date also overwrites today's count. The version and week savers pair up the same
     * way, so a period key is never written without its counter.
     */
    private fun saveCurrentDate(date: String, todayShowCount: Int) {
        preferences?.edit()?.putString(SP_KEY_CURRENT_DATE, date)?.apply()
        saveTodayShowCount(todayShowCount)
    }

    private fun saveCurrentVersion(version: Int, allShowCount: Int) {
        preferences?.edit()?.putInt(SP_KEY_CURRENT_VERSION, version)?.apply()
        saveAllShowCount(allShowCount)
    }

    private fun saveCurrentWeek(week: Int, weekShowCount: Int) {
        preferences?.edit()?.putInt(SP_KEY_CURRENT_WEEK, week)?.apply()
        saveWeekShowCount(weekShowCount)
    }

    private fun saveTodayShowCount(todayShowCount: Int) {
        preferences?.edit()?.putInt(SP_KEY_TODAY_SHOW_COUNT, todayShowCount)?.apply()
    }

    private fun saveAllShowCount(allShowCount: Int) {
        preferences?.edit()?.putInt(SP_KEY_ALL_SHOW_COUNT, allShowCount)?.apply()
    }

    private fun saveWeekShowCount(weekShowCount: Int) {
        preferences?.edit()?.putInt(SP_KEY_WEEK_SHOW_COUNT, weekShowCount)?.apply()
    }


    /**
     * Stamps the last-show time on every call, but bumps counters only when isShowDialog is true.
     * A new version starts all three counters at 1. Otherwise the total grows by one, and the week
     * and day counters restart at 1 when their key changed or grow by one. Example: same version
     * and week, stored date yesterday: total 3→4, week 2→3, today reset to 1.
     */
    fun recordShow(isShowDialog: Boolean, version: Int) {
        savePreShowDialogTime()

        if (!isShowDialog) return
        val currentDate = dateFormat.format(getCalendar().time)
        // WEEK_OF_YEAR follows the default locale's week rules, and only the number is compared.
        val calendarWeek = getCalendar().get(Calendar.WEEK_OF_YEAR)
        val storeVersion = getCurrentVersion()
        if (isVersionChanged(storeVersion, version)) {
            saveCurrentVersion(version, 1)
            saveCurrentWeek(calendarWeek, 1)
            saveCurrentDate(currentDate, 1)
        } else {
            var allShowCount = getAllShowCount()
            allShowCount++
            saveAllShowCount(allShowCount)

            val currentWeek = getCurrentWeek()
            var weekShowCount = getWeekShowCount()
            if (isWeekChanged(currentWeek, calendarWeek)) {
                saveCurrentWeek(calendarWeek, 1)
            } else {
                weekShowCount++
                saveWeekShowCount(weekShowCount)
            }

            val storeDate = getCurrentDate()
            var todayShowCount: Int
            if (isDateChanged(currentDate, storeDate)) {
                todayShowCount = 1
                saveCurrentDate(currentDate, todayShowCount)
            } else { // 先读后增
                todayShowCount = getTodayShowCount()
                todayShowCount++
                saveTodayShowCount(todayShowCount)
            }
        }
    }

    /**
     * Path of the installed APK. Null for a null context; any throwable is printed and turned into
     * null.
     */
    private fun getSourceDir(context: Context?): String? {
        return try {
            val applicationInfo = context?.applicationInfo ?: return null
            applicationInfo.sourceDir
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getApkMd5(context: Context?): String? {
        return ChannelReader.getMd5(File(getSourceDir(context)!!))
    }

    fun getApkSha1(context: Context?): String? {
        return ChannelReader.getSha1(File(getSourceDir(context)!!))
    }

    /**
     * The first entry whose chl_nm equals AppConfig's channel wins. With no match or no list, it
     * falls back to defaultChannelUrl, which may itself be null or blank.
     */
    fun getChannelDownloadUrl(upgradeInfo: UpgradeInfo): String? {
        upgradeInfo.channelUrls?.let {
            for (url in it) {
                if (AppConfig.getChannel() == url.chl_nm) {
                    Logger.info(
                        ApkUpgradeManager.TAG,
                        "getChannelUrl:" + url.chl_nm + "->" + url.chl_download_link
                    )
                    return url.chl_download_link
                }
            }
        }

        Logger.info(
            ApkUpgradeManager.TAG,
            "getChannelUrl:defaultChannelUrl->" + upgradeInfo.defaultChannelUrl
        )
        return upgradeInfo.defaultChannelUrl
    }

    /**
     * -1 when never stored or cleared.
     */
    fun getPreShowDialogTime(): Long = preferences?.getLong(SP_KEY_PRE_SHOW_DIALOG_TIME, -1) ?: -1

    /**
     * Unpacks a packed int into major, then two-digit minor and patch fields, without
     * zero-padding. 10203 gives v1.2.3, and 10005 gives v1.0.5.
     */
    fun formatVersion(version: Int): String {
        val major = version / 10000
        val minorAndPatch = (version - major * 10000)
        val minor = minorAndPatch / 100
        val patch = minorAndPatch - minor * 100
        return "v$major.$minor.$patch"
    }

    /**
     * Opens the system screen for allowing installs from this package, and the result returns to
     * the activity under request code 4200. Does nothing for a null activity.
     */
    fun gotoInstallPermissionSetting(activity: Activity?) {
        activity?.apply {
            val packageURI = Uri.parse("package:$packageName")
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
            startActivityForResult(intent, 4200)

            Logger.info(ApkUpgradeManager.TAG, "gotoInstallPermissionSetting")
        }
    }

    /**
     * Rejections before the manual and force checks never touch stored counters. Frequency
     * bookkeeping happens only for automatic, non-force checks.
     */
    fun shouldShowUpgrade(upgradeInfo: UpgradeInfo?, isManualCheck: Boolean): Boolean {
        upgradeInfo ?: return false

        if (upgradeInfo.minSdkVersion > Build.VERSION.SDK_INT) {
            Logger.info(
                ApkUpgradeManager.TAG,
                "info.minSdkVersion > Build.VERSION.SDK_INT->" + upgradeInfo.minSdkVersion + ">" + Build.VERSION.SDK_INT
            )
            return false
        }

        // The next check also rejects a channel match whose link is blank, even when a default URL
        // exists.
        if (upgradeInfo.channelUrls.isNullOrEmpty() && upgradeInfo.defaultChannelUrl.isNullOrBlank()) {
            Logger.info(
                ApkUpgradeManager.TAG,
                "channelUrls isNullOrEmpty or defaultChannelUrl isNullOrBlank"
            )
            return false
        }

        if (getChannelDownloadUrl(upgradeInfo).isNullOrBlank()) {
            return false
        }

        val localVersion = AppText.versionCode
        if (upgradeInfo.version <= localVersion) {
            return false
        }

        if (isManualCheck) {
            return true
        }

        if (upgradeInfo.type == "force") {
            Logger.info(ApkUpgradeManager.TAG, "type is ${upgradeInfo.type}")
            return true
        }

        // Without a frequency block, a guided upgrade never shows on an automatic check.
        val frequencyConfig = upgradeInfo.frequency ?: return false

        var todayShowedCount: Int
        var weekShowedCount: Int
        var totalShowedCount: Int

        val currentDate = dateFormat.format(getCalendar().time)
        val storeVersion = getCurrentVersion()
        val calendarWeek = getCalendar().get(Calendar.WEEK_OF_YEAR)
        // A new version resets all three counters and the last-show time. A new week or day resets
        // only its own counter, and also clears the last-show time so the gap check passes.
        if (isVersionChanged(storeVersion, upgradeInfo.version)) { //新版本
            saveCurrentVersion(upgradeInfo.version, 0)
            saveCurrentWeek(calendarWeek, 0)
            saveCurrentDate(currentDate, 0)

            clearPreShowDialogTime()

            todayShowedCount = 0
            weekShowedCount = 0
            totalShowedCount = 0
        } else { //不是新版本
            totalShowedCount = getAllShowCount()
            val currentWeek = getCurrentWeek()
            if (isWeekChanged(currentWeek, calendarWeek)) { //新的1周
                saveCurrentWeek(calendarWeek, 0)
                clearPreShowDialogTime()
                weekShowedCount = 0
            } else {
                weekShowedCount = getWeekShowCount()
            }

            val storeDate = getCurrentDate()
            if (isDateChanged(currentDate, storeDate)) { //新的1天
                saveCurrentDate(currentDate, 0)

                clearPreShowDialogTime()

                todayShowedCount = 0
            } else {
                todayShowedCount = getTodayShowCount()
            }
        }

        Logger.info(
            ApkUpgradeManager.TAG,
            "todayShowedCount:$todayShowedCount,weekShowedCount:$weekShowedCount,totalShowedCount:$totalShowedCount"
        )
        // All four conditions must hold. Example: daily 2, weekly 5, all 10, with 1 shown today, 4
        // this week, 7 in total and the last show 15 minutes ago. Then 1<2, 4<5, 7<10 and 900000 >
        // 600000 ms, so the result is true; a show 5 minutes ago makes it false.
        return todayShowedCount < frequencyConfig.daily &&
                weekShowedCount < frequencyConfig.weekly &&
                totalShowedCount < frequencyConfig.all &&
                (System.currentTimeMillis() - (getPreShowDialogTime())) > (10 * 60 * 1000)
    }

    /**
     * Writing -1 makes the next gap check pass at once.
     */
    fun clearPreShowDialogTime() {
        preferences?.edit()?.putLong(SP_KEY_PRE_SHOW_DIALOG_TIME, -1)?.apply()
    }

    /**
     * recordShow calls this on every call, whether or not a dialog was shown.
     */
    fun savePreShowDialogTime() {
        preferences?.edit()?.putLong(SP_KEY_PRE_SHOW_DIALOG_TIME, System.currentTimeMillis())?.apply()
    }
}
