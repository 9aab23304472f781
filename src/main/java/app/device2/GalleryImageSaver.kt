/*
 * Writes a bitmap as a JPEG into the folder from StoragePaths.qrCodeDir, registers it with the
 * media store, and broadcasts a scan request for the file. It returns false when the folder or
 * file cannot be made or an IOException occurs, and otherwise the compress result.
 */
package app.device2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.util6.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object GalleryImageSaver {


    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        // 首先保存图片
        val storePath: String = StoragePaths.qrCodeDir
        val appDir = File(storePath)
        if (!FileUtils.ensureDirectory(appDir)) {
            return false
        }
        val file = File(appDir, fileName)
        // Reached only once the folder exists, so the file is created inside an existing
        // directory.
        if (!FileUtils.ensureFile(file)) {
            return false
        }
        try {
            val fos = FileOutputStream(file)
            // Saved at full JPEG quality. The compress result is what this method returns.
            val compressed = fos.use {
                val ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                ok
            }
            try {
                // A FileNotFoundException from this insert is only printed, so the scan broadcast
                // and the return value still follow.
                MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, fileName, null)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // 最后通知图库更新
            val uri = Uri.fromFile(file)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return compressed
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

}
