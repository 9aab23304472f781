/*
 * Wipes local app data in three steps: it empties two database tables, removes one stored
 * preference key, and deletes every file under the storage root. It reports only the outcome of
 * the file deletion.
 */
package app.dialogs

import android.content.Context
import app.device2.StorageMgr
import app.util6.AppContext
import app.util6.FileUtils
import app.util6.PreferenceStore
import com.alvetro.library.coremodel.db.AppDB

/**
 * 应用数据清理工具类
 * 用于清除应用的所有数据（数据库、缓存、配置等）
 */
object AppDataCleaner {

    /**
     * 清除所有应用数据
     * @param context Context
     * @return 是否清除成功
     */
    fun clearAllData(context: Context): Boolean {
        var success = true

        // 1. 清除数据库
        clearDatabases()

        // 2. 清除SharedPreferences中记录的上一次基础包地址（但保留设备ID）
        clearLastBaseUrl()

        // 3. 清除储能目录下的所有文件
        val rootDir = StorageMgr.getRootFileDir(context)
        // The delete call sits before && so it always runs. The result is false only if file
        // deletion fails; the database and preference steps never affect it.
        success = FileUtils.deleteAllFiles(rootDir) && success

        return success
    }

    /**
     * 清除所有数据库
     */
    private fun clearDatabases() {
        val database = AppDB.getDatabase(AppContext.getContext())
        database?.localDataDao()?.deleteAll()

        val readRecordingDB = AppDB.getDatabase(AppContext.getContext())
        readRecordingDB?.readRecordDao()?.deleteAll()
    }

    /**
     * 清除上一次的基础URL
     */
    private fun clearLastBaseUrl() {
        val prefsEditor = PreferenceStore.getInstance().edit()
        prefsEditor.remove("last_base_package_url")
        prefsEditor.apply()
    }
}
