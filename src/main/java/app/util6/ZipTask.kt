/*
 * One unzip job, keyed by id and url. When status is 1, onUnzipFinished writes success.txt into
 * outputDir. The file holds the url's MD5 on its first line, then each name from
 * FileUtils.findFilesExcluding on its own line. dispatchResult passes a code to the UnzipArgs
 * listener.
 */
package app.util6

import app.log.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class ZipTask(
    val id: String,
    private val url: String,
    private val fullPath: String,
    val args: UnzipArgs
) {
    var outputDir: File? = null

    fun onProgress(name: String, progress: Int) {

    }

    fun onUnzipFinished(unzipFileStatus: Int) {
        Logger.warn("ZipMgr", "[unzipFinishedCallback] id:%s", id)
        // 解压完成后创建解压标识文件，写入url的MD5及解压出的文件名
        if (unzipFileStatus == 1 && outputDir!!.exists()) {
            val assetDir: File = outputDir!!
            var writer: FileWriter? = null
            var bufferWriter: BufferedWriter? = null
            try {
                val successFile = assetDir.absolutePath + "/success.txt"
                writer = FileWriter(successFile)
                bufferWriter = BufferedWriter(writer)
                var urlMd5 = StringUtils.md5(url)
                bufferWriter.write(urlMd5)
                bufferWriter.newLine()
                val list =
                    FileUtils.findFilesExcluding(
                        assetDir,
                        "package"
                    )
                for (file in list) {
                    bufferWriter.write(file.name)
                    bufferWriter.newLine()
                }
                bufferWriter.flush()
            } catch (e: Exception) {
                // A write failure is only printed, so success.txt may be partial or absent and the
                // caller is not told.
                e.printStackTrace()
            } finally {
                writer?.close()
                bufferWriter?.close()
            }
        }
    }

    /**
     *  @desc  返回任务结果通知
     *  @param args Unzip 异步参数
     *  @param code 返回结果code
     */
    fun dispatchResult(args: UnzipArgs, code: Int) {
        args.notifyCallback(url, code, id)
    }
}
