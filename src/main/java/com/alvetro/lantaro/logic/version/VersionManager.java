/*
 * Reports whether the app is new, upgraded or unchanged to a listener. It does this by comparing
 * the version code stored under CUR_VER with the installed code. For the new and upgraded states,
 * checkVersion then saves the installed code and sets FIRST_START.
 */
package com.alvetro.lantaro.logic.version;

import android.content.SharedPreferences;

import app.log.Logger;
import prefs.Prefs;
import app.util7.DeviceUtils;

public class VersionManager {
    private static final String TAG = "VersionManager";
    private static int mCurVerCode;
    private static SharedPreferences mPrefs;

    public static final int APP_UPDATE = 0x1001;
    public static final int APP_NEW = 0x1000;
    public static final int APP_NORMAL = 0x1002;
    public final static int DYNAMIC_PERMISSION_VERSION_CODE = 118;

    private static VersionManager INSTANCE = new VersionManager();

    public static VersionManager getInstance() {
        synchronized (VersionManager.class) {
            if (null == INSTANCE) {
                INSTANCE = new VersionManager();
            }
        }
        return INSTANCE;
    }

    /**
     * mPrefs and mCurVerCode have no initializers, so the values set here while the static
     * INSTANCE is built are not overwritten afterwards.
     */
    private VersionManager() {
        init();
    }

    private static void init() {
        mPrefs = Prefs.getPrefs();
        mCurVerCode = DeviceUtils.getVersionCode();
    }

    public void checkVersion(OnAppUpgradeListener listener) {
        int localVerCode = mPrefs.getInt("CUR_VER", -1);
        // -1 is the default for a missing CUR_VER. The listener is called before the new code is
        // saved, so if it throws, the same state is reported on the next check.
        if (localVerCode == -1) {
            listener.onAppUpgrade(APP_NEW, localVerCode, mCurVerCode);
            Prefs.putInt("CUR_VER", mCurVerCode);
            Prefs.putBoolean("FIRST_START", true);
        } else if (localVerCode < mCurVerCode) {
            listener.onAppUpgrade(APP_UPDATE, localVerCode, mCurVerCode);
            Prefs.putInt("CUR_VER", mCurVerCode);
            Prefs.putBoolean("FIRST_START", true);
        } else {
            listener.onAppUpgrade(APP_NORMAL, localVerCode, mCurVerCode);
        }
    }


    public interface OnAppUpgradeListener {
        void onAppUpgrade(final int verState, final int localVer, final int curVer);

    }

    public int getCurrentVerCode() {
        int versionCode = DeviceUtils.getVersionCode();
        Logger.warn(TAG, "[getCurrentVerCode] versionCode:%s", versionCode);
        return versionCode;
    }

    public String getCurrentVerName() {

        String currentVer = DeviceUtils.getVersionName();
        Logger.warn(TAG, "[getCurrentVerName] currentVer;%s", currentVer);
        return currentVer;
    }

    public int getLocalVerCode() {
        int localVerCode = mPrefs.getInt("CUR_VER", -1);
        Logger.warn(TAG, "[getLocalVerCode] localVerCode:%s", localVerCode);
        return localVerCode;
    }

    /**
     * Returns the installed code cached at load time, not the stored CUR_VER.
     */
    public int getLocalVersion() {
        return mCurVerCode;
    }
}
