/*
 * Builds the app's storage locations. Most of them sit under a "rootfiles" folder in the private
 * files directory, and each getRootFilesDir call creates that folder if it is missing. The QR-code
 * folder sits under the external pictures directory instead. The private path fields are computed
 * once, when the object is first used, so AppContext.context has to be ready by then.
 */
package app.device2

import android.content.Context
import android.os.Environment
import app.log.Logger
import app.util6.AppContext
import app.util6.FileUtils
import java.io.File

object StoragePaths {
    private val DOWNLOAD_GAME_DIR: String = getRootFilesDir(AppContext.context).absolutePath + File.separator + "downloadfile" + File.separator + "game"
    private val RECORD_DIR: String = getRootFilesDir(AppContext.context).absolutePath + File.separator + "rec"
    /**
     * If getExternalFilesDir returns null, the string template writes the text "null", which gives
     * the path "null/qrcode".
     */
    private val QRCODE_DIR: String = "${AppContext.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath}${File.separator}qrcode"

    val qrCodeDir: String
        get() {
            return QRCODE_DIR
        }

    /**
     * app私有的files文件夹下的业务相关的存储目录
     */
    fun getRootFilesDir(context: Context): File {
        val path: String = context.getFilesDir().absolutePath + File.separator + "rootfiles"
        val root = File(path)
        FileUtils.ensureDirectoryPath(root.absolutePath)
        return root
    }

    fun getAssetsDir(context: Context): File {
        return File(getRootFilesDir(context), "assets")
    }

    fun getCocosGameDir(context: Context): File {
        return File(getRootFilesDir(context), "cocosgame")
    }

    /**
     * The id file lives directly in the private files directory, not under rootfiles, and is
     * created when it is missing.
     */
    fun getDeviceIdFile(context: Context): File {
        val idFile = File(getAppFilesDir(context), "DeviceIdentifyId.txt")
        if (!idFile.exists()) {
            FileUtils.ensureFile(idFile)
        }
        return idFile
    }

    fun getDownloadGameSaveDir(url: String): File {
        val index = url.indexOf('/') //找到第一个'/'的位置
        var urlPath = ""
        if (index != -1) {
            urlPath = url.substring(index)
        }
        var saveFile = File(DOWNLOAD_GAME_DIR + File.separator + urlPath)
        if (!saveFile.exists()) {
            FileUtils.ensureFile(saveFile)
        }
        Logger.warn("StorageMgr", "[getDownloadGameSaveDir] file:" + saveFile.absolutePath)
        return saveFile
    }

    /**
     * app的私有files文件夹
     *
     * @param context 上下文
     * @return File
     */
    fun getAppFilesDir(context: Context): File {
        val path: String = context.getFilesDir().absolutePath + File.separator
        val dir = File(path)
        FileUtils.ensureDirectoryPath(dir.absolutePath)
        return dir
    }
}
