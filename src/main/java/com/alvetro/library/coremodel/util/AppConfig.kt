/*
 * Holds process-wide app settings in one singleton: product, channel, build debuggability,
 * environment mode, a cocos mode, a phrase flag and version info. init fills most fields from the
 * package, the channel reader and stored preferences, so each getter returns the defaults below
 * until init runs. The switch and save methods update memory and also write the preference that a
 * later init reads back.
 */
package com.alvetro.library.coremodel.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.util.Log
import app.channel.ChannelReader
import app.log.Logger
import app.util6.PreferenceStore

object AppConfig {
    private const val TAG = "AppConfig"

    /**
     * Starts true and stays so until init reads the debuggable flag from the application info.
     */
    private var debuggable = true

    /**
     * Kept unless the channel reader returns a non-empty value in init.
     */
    private var channel: String = "JLGLWBM"

    private var product: String = "GGR"

    /**
     * Null until init loads the stored value; saveCocosMode may also store null.
     */
    private var cocosMode: String? = null

    /**
     * The switch methods set dev, fat, prod or rc; init keeps this default when no app_mode is
     * stored.
     */
    private var appMode: String = "prod"

    private var showPhrase = false

    private var versionCode: Int = 0
    private var versionName = ""

    fun getChannel(): String {
        return channel
    }

    fun getCocosMode(): String? {
        return cocosMode
    }

    fun isDebuggable(): Boolean {
        return debuggable
    }

    fun getProduct(): String {
        return product
    }

    fun getAppMode(): String {
        return appMode
    }

    fun isShowPhrase(): Boolean {
        return showPhrase
    }

    fun init(context: Context) {
        // Chosen by exact package name match; any other package name gets GGR.
        product = if (context.packageName == "com.alvetro.lantaro") "JLGL" else "GGR"
        debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val mode: String? = PreferenceStore.getPrefs().getString("app_mode", null)
        if (mode != null) {
            appMode = mode
        }
        val newChannel = ChannelReader.getChannel(context.applicationContext)
        Logger.debug(TAG, "channel:%s", newChannel)
        // TextUtils.isEmpty also covers null, so a null or empty channel leaves the previous
        // value.
        if (!TextUtils.isEmpty(newChannel)) {
            channel = newChannel
        }
        showPhrase = PreferenceStore.getPrefs().getBoolean("show_phrase", false)
        // Unlike app_mode, a missing cocos_mode resets the field to null.
        cocosMode = PreferenceStore.getPrefs().getString("cocos_mode", null)
    }

    fun isDebugMode(): Boolean {
        return debuggable
    }

    fun isDevMode(): Boolean {
        return appMode == "dev"
    }

    fun isFatMode(): Boolean {
        return appMode == "fat"
    }

    val isProdMode: Boolean
        get() = appMode == "prod"

    fun isRcMode(): Boolean {
        return appMode == "rc"
    }

    fun saveCocosMode(mode: String?) {
        cocosMode = mode
        val editor: SharedPreferences.Editor = PreferenceStore.getPrefs().edit()
        editor.putString("cocos_mode", cocosMode)
        // commit writes synchronously and returns only after the write, so the stored value is in
        // place before this method returns.
        editor.commit()
    }

    fun switchToDev() {
        saveAppMode("dev")
    }

    fun switchToFat() {
        saveAppMode("fat")
    }

    fun switchToProd() {
        saveAppMode("prod")
    }

    fun switchToRc() {
        saveAppMode("rc")
    }

    private fun saveAppMode(mode: String) {
        appMode = mode
        val editor: SharedPreferences.Editor = PreferenceStore.getPrefs().edit()
        editor.putString("app_mode", mode)
        editor.commit()
    }

    /**
     * Only changes memory; show_phrase is never written here, so the next init reloads the stored
     * value.
     */
    fun setShowPhrase(show: Boolean) {
        showPhrase = show
    }

    /**
     * Until this runs, getVersionCode gives 0 and getVersionName an empty string.
     */
    fun setVersion(versionCode: Int, versionName: String) {
        this.versionCode = versionCode
        this.versionName = versionName
        Log.d(TAG, "版本号" + this.versionCode + ",版本名" + this.versionName)
    }

    fun getVersionCode(): Int {
        return versionCode
    }

    fun getVersionName(): String {
        return versionName
    }
}
