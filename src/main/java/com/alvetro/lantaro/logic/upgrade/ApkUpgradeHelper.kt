/*
 * Decides whether an app upgrade dialog may be shown, and records each showing, using counters
 * kept in a private SharedPreferences file for the current day, week and advertised version.
 * isShowDialog checks the UpgradeInfo against the device SDK level, a download link for this
 * build's channel and the installed version code, then resets counters when the version, week or
 * date changed and compares them with the frequency limits. updateShowedStatus is meant to follow
 * a shown dialog: it stamps the show time and bumps the same counters, so both calls need the same
 * version value. The rest reads the channel from the installed APK and opens the unknown-sources
 * settings screen.
 */
package com.alvetro.lantaro.logic.upgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.log.Logger
import app.util7.DeviceUtils
import com.alvetro.lantaro.logic.upgrade.bean.UpgradeInfo
import oe.ChannelReader
import zb.AppConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class ApkUpgradeHelper(context: Context) {
    /**
     * Stored dates are compared as plain strings in isNewDay, so changing this pattern makes the
     * next check see a new day and zero today's count.
     */
    var format = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Both isShowDialog and updateShowedStatus read the date and week number from this one
     * instance, so within one helper they agree on the current day and week.
     */
    private val calendar by lazy { Calendar.getInstance() }
    private var sharedPreferences: SharedPreferences? = context.getSharedPreferences(UPGRADE_INFO_SP, Context.MODE_PRIVATE)

    private fun getBeforeDate(): String? {
        return sharedPreferences?.getString(CURRENT_DATE, null)
    }

    /**
     * -1 means nothing stored yet, so the first check on a fresh install counts as a new version
     * and resets every counter.
     */
    private fun getBeforeVersion(): Int {
        return sharedPreferences?.getInt(CURRENT_VERSION, -1) ?: -1
    }

    private fun getBeforeTotalShowedCount(): Int {
        return sharedPreferences?.getInt(ALL_SHOW_COUNT, 0) ?: 0
    }

    private fun getBeforeWeek(): Int {
        return sharedPreferences?.getInt(CURRENT_WEEK, -1) ?: -1
    }

    private fun getBeforeWeekShowedCount(): Int {
        return sharedPreferences?.getInt(WEEK_SHOW_COUNT, 0) ?: 0
    }

    private fun getBeforeTodayShowedCount(): Int {
        return sharedPreferences?.getInt(TODAY_SHOW_COUNT, 0) ?: 0
    }

    /**
     * A null beforeDate (nothing stored) always counts as a new day.
     */
    private fun isNewDay(currentDate: String, beforeDate: String?): Boolean {
        return currentDate != beforeDate
    }

    /**
     * Uses inequality, not ordering, so any change of week number, forward or back, starts a new
     * week.
     */
    private fun isNewWeek(currentWeek: Int, beforeWeek: Int): Boolean {
        return currentWeek != beforeWeek
    }

    private fun isNewVersion(beforeVersion: Int, currentVersion: Int): Boolean {
        return beforeVersion != currentVersion
    }

    /**
     * Writes the date and the count as two separate apply() edits; reset methods always pair the
     * period key with its count.
     */
    private fun resetDate(newDate: String, count: Int) {
        sharedPreferences?.edit()?.putString(CURRENT_DATE, newDate)?.apply()
        setTodayShowedCount(count)
    }

    private fun resetWeek(newWeek: Int, count: Int) {
        sharedPreferences?.edit()?.putInt(CURRENT_WEEK, newWeek)?.apply()
        setWeekShowedCount(count)
    }

    private fun resetVersion(newVersion: Int, count: Int) {
        sharedPreferences?.edit()?.putInt(CURRENT_VERSION, newVersion)?.apply()
        setTotalShowedCount(count)
    }

    private fun setTotalShowedCount(count: Int) {
        sharedPreferences?.edit()?.putInt(ALL_SHOW_COUNT, count)?.apply()
    }

    private fun setWeekShowedCount(count: Int) {
        sharedPreferences?.edit()?.putInt(WEEK_SHOW_COUNT, count)?.apply()
    }

    private fun setTodayShowedCount(count: Int) {
        sharedPreferences?.edit()?.putInt(TODAY_SHOW_COUNT, count)?.apply()
    }

    /**
     * Null when context is null or reading applicationInfo throws.
     */
    private fun getApkPath(context: Context?): String? {
        return try {
            context?.applicationInfo?.sourceDir
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    // Turns a version code such as 10203 into "v1.2.3".
    fun getVersion(versionCode: Int): String {
        val major = versionCode / 10000
        // minorAndPatch keeps the last four digits: 10203 leaves 203, which splits into 2 and 3. Minor and
        // patch each get two digits, so values above 99 do not round-trip.
        val minorAndPatch = versionCode - major * 10000
        val minor = minorAndPatch / 100
        val patch = minorAndPatch % 100
        return "v$major.$minor.$patch"
    }

    /**
     * -1 marks no show in the current period; the ten-minute test in isShowDialog then sees an
     * elapsed time of now + 1 ms and passes.
     */
    fun getPreShowDialogTime(): Long {
        return sharedPreferences?.getLong(PRE_SHOW_DIALOG_TIME, -1L) ?: -1L
    }

    fun resetPreShowDialogTime() {
        sharedPreferences?.edit()?.putLong(PRE_SHOW_DIALOG_TIME, -1L)?.apply()
    }

    fun updatePreShowDialogTime() {
        sharedPreferences?.edit()?.putLong(PRE_SHOW_DIALOG_TIME, System.currentTimeMillis())?.apply()
    }

    fun isShowDialog(info: UpgradeInfo?, isReNotify: Boolean): Boolean {
        if (info == null) return false
        // Checks run cheapest first; every failure returns false before any counter is touched.
        if (info.minSdkVersion > Build.VERSION.SDK_INT) {
            Logger.d("ApkUpgrade", "info.minSdkVersion > Build.VERSION.SDK_INT->${info.minSdkVersion}>${Build.VERSION.SDK_INT}")
            return false
        }

        if (info.channelUrls.isNullOrEmpty() && info.defaultChannelUrl.isNullOrBlank()) {
            Logger.d("ApkUpgrade", "channelUrls isNullOrEmpty or defaultChannelUrl isNullOrBlank")
            return false
        }

        // Needed beside the check above: a matching channel entry with a blank link yields blank
        // even when a default link exists.
        if (getChannelUrl(info).isNullOrBlank()) {
            return false
        }

        val versionCode = DeviceUtils.getVersionCode()
        // Only a strictly newer version qualifies; equal version codes are rejected.
        if (info.version <= versionCode) return false

        // A re-notify skips the force, frequency and ten-minute checks entirely.
        if (isReNotify) return true

        if (info.type == "force") {
            Logger.d("ApkUpgrade", "type is ${info.type}")
            return true
        }

        // A non-forced upgrade with no frequency settings is never shown.
        val frequencyInfo = info.frequency ?: return false

        val currentDate = format.format(calendar.time)
        val currentVersion = info.version
        val beforeVersion = getBeforeVersion()
        val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)

        val todayShowedCount: Int
        val weekShowedCount: Int
        val totalShowedCount: Int

        // Example: stored version 5, info.version 6, so all three counters and the last-show time
        // are cleared; with limits of at least 1 the dialog is allowed at once.
        if (isNewVersion(beforeVersion, currentVersion)) {
            resetVersion(currentVersion, 0)
            resetWeek(currentWeek, 0)
            resetDate(currentDate, 0)
            resetPreShowDialogTime()
            totalShowedCount = 0
            weekShowedCount = 0
            todayShowedCount = 0
        } else {
            totalShowedCount = getBeforeTotalShowedCount()
            // A new week or day also clears the last-show time, lifting the ten-minute gap at the
            // period boundary.
            if (isNewWeek(getBeforeWeek(), currentWeek)) {
                resetWeek(currentWeek, 0)
                resetPreShowDialogTime()
                weekShowedCount = 0
            } else {
                weekShowedCount = getBeforeWeekShowedCount()
            }

            if (isNewDay(currentDate, getBeforeDate())) {
                resetDate(currentDate, 0)
                resetPreShowDialogTime()
                todayShowedCount = 0
            } else {
                todayShowedCount = getBeforeTodayShowedCount()
            }
        }

        Logger.d("ApkUpgrade", "todayShowedCount:$todayShowedCount,weekShowedCount:$weekShowedCount,totalShowedCount:$totalShowedCount")

        // Also requires more than ten minutes since the dialog was last shown.
        return todayShowedCount < frequencyInfo.daily
                && weekShowedCount < frequencyInfo.weekly
                && totalShowedCount < frequencyInfo.all
                && System.currentTimeMillis() - getPreShowDialogTime() > 600000L
    }

    /**
     * currentVersion should match the info.version passed to isShowDialog, otherwise the version
     * check here resets every counter.
     */
    fun updateShowedStatus(isCountDialog: Boolean = true, currentVersion: Int) {
        updatePreShowDialogTime()
        // With isCountDialog false only the show time is stamped: the ten-minute gap applies but
        // no daily, weekly or total quota is used.
        if (!isCountDialog) return
        val currentDate = format.format(calendar.time)
        val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        val beforeVersion = getBeforeVersion()

        if (isNewVersion(beforeVersion, currentVersion)) {
            // Counters start at 1, not 0, because this call is itself the first show for the new
            // version.
            resetVersion(currentVersion, 1)
            resetWeek(currentWeek, 1)
            resetDate(currentDate, 1)
            return
        }

        val totalShowedCount = getBeforeTotalShowedCount()
        setTotalShowedCount(totalShowedCount + 1)

        // Example: stored week 12 with count 3 and current week 13, so the week count becomes 1
        // while the total still goes up by one.
        if (isNewWeek(getBeforeWeek(), currentWeek)) {
            resetWeek(currentWeek, 1)
        } else {
            setWeekShowedCount(getBeforeWeekShowedCount() + 1)
        }

        if (isNewDay(currentDate, getBeforeDate())) {
            resetDate(currentDate, 1)
        } else {
            setTodayShowedCount(getBeforeTodayShowedCount() + 1)
        }
    }

    /**
     * Builds a File from the installed APK path and hands it to ChannelReader; the V2 variant
     * differs only in the reader method.
     */
    fun getChannelByV1(context: Context?): String? {
        val path = getApkPath(context)
        return ChannelReader.readV1Channel(File(path!!))
    }

    fun getChannelByV2(context: Context?): String? {
        val path = getApkPath(context)
        return ChannelReader.readV2Channel(File(path!!))
    }

    /**
     * The first entry whose chl_nm equals AppConfig.channel wins, even if its link is blank; with
     * no match the default link is returned, which may be null.
     */
    fun getChannelUrl(info: UpgradeInfo): String? {
        info.channelUrls?.forEach {
            if (AppConfig.channel == it.chl_nm) {
                Logger.d("ApkUpgrade", "getChannelUrl:${it.chl_nm}->${it.chl_download_link}")
                return it.chl_download_link
            }
        }
        Logger.d("ApkUpgrade", "getChannelUrl:defaultChannelUrl->${info.defaultChannelUrl}")
        return info.defaultChannelUrl
    }

    fun gotoInstallPermissionSetting(activity: Activity?) {
        activity?.let {
            val packageURI = Uri.parse("package:${it.packageName}")
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
            // The result comes back to the activity with request code 4200.
            it.startActivityForResult(intent, 4200)
            Logger.d("ApkUpgrade", "gotoInstallPermissionSetting")
        }
    }

    /**
     * Preference keys in the upgrade_info_sp file; both the check and the update read and write
     * these same keys.
     */
    companion object {
        const val UPGRADE_INFO_SP = "upgrade_info_sp"
        const val CURRENT_DATE = "current_date"
        const val CURRENT_VERSION = "current_version"
        const val CURRENT_WEEK = "current_week"
        const val ALL_SHOW_COUNT = "all_show_count"
        const val WEEK_SHOW_COUNT = "week_show_count"
        const val TODAY_SHOW_COUNT = "today_show_count"
        const val PRE_SHOW_DIALOG_TIME = "pre_show_dialog_time"
    }
}
