/*
 * Keeps one device identifier in two places, a file on external storage and a SharedPreferences
 * entry, and reconciles them. generateDeviceId creates an ID only when both places are empty.
 * Otherwise, when the file lacks an ID, it copies the preferences value into the file. Reads
 * prefer the file, then preferences, and return an empty string when neither holds an ID, so
 * calling generateDeviceId first ensures getDeviceId finds one. Access goes through the lazily
 * created singleton instance.
 */
package app.dialogs

import android.text.TextUtils
import app.log.Logger
import app.device2.StorageMgr
import app.util6.AppContext
import app.util6.AppText
import app.util6.FileUtils
import app.util6.PreferenceStore

class DeviceManager private constructor() {

    companion object {
        /**
         * Creation is guarded by a lock, so concurrent first accesses still produce a single
         * instance.
         */
        val instance: DeviceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceManager()
        }
    }

    // 读取设备ID从SD卡
    private fun readDeviceIdFromSdCard(): String? {
        val context = AppContext.getContext()
        val deviceIdentifyIdFile = StorageMgr.getDeviceIdFile(context)
        val readFileFromString = FileUtils.readFirstLine(deviceIdentifyIdFile)
        Logger.d("DeviceManager", "[getDeviceIdentifyIdFromSDCard],deviceIdentifyIdFile:%s,readFileFromString:%s",
                deviceIdentifyIdFile.absolutePath, readFileFromString)
        return readFileFromString
    }

    // 从SharedPreferences读取设备ID
    private fun readDeviceIdFromPrefs(): String? {
        val sp = PreferenceStore.getInstance()
        // Returns "" rather than null when the key is missing, and TextUtils.isEmpty treats both
        // the same.
        val deviceIdStr = sp.getString("PREFS_DEVICE_ID", "")
        Logger.d("DeviceManager", "[getDeviceIdentifyIdWithSp],deviceIdentifyId:%s", deviceIdStr)
        return deviceIdStr
    }

    // 保存设备ID到SD卡
    private fun saveDeviceIdToSdCard(deviceIdentifyId: String?): Boolean {
        val context = AppContext.getContext()
        val deviceIdentifyIdDir = StorageMgr.getDeviceIdFile(context)
        val isSaveSuccess = FileUtils.writeStringToFile(deviceIdentifyIdDir, deviceIdentifyId, false)
        Logger.d("DeviceManager", "[getEncodedIdentifyID] deviceIdentifyId:%s,deviceIdentifyIdDir:%s,isSaveSuccess:%s",
                deviceIdentifyId, deviceIdentifyIdDir.absolutePath, isSaveSuccess)
        return isSaveSuccess
    }

    // 保存设备ID到SharedPreferences
    private fun saveDeviceIdToPrefs(deviceIdentifyId: String?) {
        Logger.d("DeviceManager", "[saveDeviceIdentifyIdWithSp] deviceIdentifyIdFromSDCard:%s", deviceIdentifyId)
        val sp = PreferenceStore.getInstance()
        val editor = sp.edit()
        editor.putString("PREFS_DEVICE_ID", deviceIdentifyId)
        editor.apply()
    }

    // 生成设备ID
    fun generateDeviceId() {
        val deviceIdentifyIdFromSDCard = readDeviceIdFromSdCard()
        val deviceIdentifyIdFromSp = readDeviceIdFromPrefs()

        Logger.d("DeviceManager", "[generateDeviceIdentifyId] deviceIdentifyIdFromSDCard:%s,deviceIdentifyIdFromSp:%s",
                deviceIdentifyIdFromSDCard, deviceIdentifyIdFromSp)

        // A non-empty file ID wins, and preferences are then left untouched even if they hold a
        // different ID or none.
        if (!TextUtils.isEmpty(deviceIdentifyIdFromSDCard)) {
            return
        }

        // Example: if the file and preferences are both empty, a new UUID is written to both. If
        // the file is empty and preferences hold "abc", then "abc" is written to the file. Write
        // results are not checked.
        if (TextUtils.isEmpty(deviceIdentifyIdFromSp)) {
            // 生成新的设备ID
            val deviceIdentifyId = AppText.uuid()
            Logger.d("DeviceManager", "[generateDeviceIdentifyId] deviceIdentifyId:%s", deviceIdentifyId)

            // 保存到SD卡和SharedPreferences
            saveDeviceIdToSdCard(deviceIdentifyId)
            saveDeviceIdToPrefs(deviceIdentifyId)
        } else {
            // 使用SharedPreferences中的设备ID保存到SD卡
            Logger.d("DeviceManager", "[generateDeviceIdentifyId] deviceIdentifyIdFromSp:%s", deviceIdentifyIdFromSp)
            saveDeviceIdToSdCard(deviceIdentifyIdFromSp)
        }
    }

    // 获取设备ID
    fun getDeviceId(): String? {
        val sdCard = readDeviceIdFromSdCard()
        if (!TextUtils.isEmpty(sdCard)) {
            return sdCard
        }
        val prefsId = readDeviceIdFromPrefs()
        if (!TextUtils.isEmpty(prefsId)) {
            return prefsId
        }
        // When both sources are empty this gives "", not null, despite the nullable return type.
        return ""
    }
}
