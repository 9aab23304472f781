/*
 * Extracts a zip archive into a folder while reporting progress to a ZipTask. totalSize first sums
 * the uncompressed entry sizes from the archive's directory to get the denominator for
 * percentages. unzip then streams entries in order through a ZipInputStream, checks each path with
 * resolveEntry and copies data through the buffer in UnzipArgs. The task gets a percentage after
 * each chunk and entry, a per-entry status through onProgress, and then 100 and an overall status
 * through onUnzipFinished.
 */
package app.device2

import app.log.Logger
import app.util6.UnzipArgs
import app.util6.ZipTask
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

object Unzipper {
    private var CHUNK_SIZE=1024 * 1024 * 4

    /**
     * Sums ZipEntry.size, which is -1 for entries with no recorded size; an IOException makes the
     * total 0.
     */
    private fun totalSize(zipFile: File):Long{
        try {
            ZipFile(zipFile).use { file ->
                val enumeration = file.entries()
                var total = 0L
                while (enumeration.hasMoreElements()){
                    total += enumeration.nextElement().size
                }
                return total
            }
        }catch (e:IOException){
            e.printStackTrace()
        }
        return 0L
    }

    private fun resolveEntry(baseDir: File, entryName: String): File {
        val target = File(baseDir, entryName)
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        // Canonical paths resolve ".." and links: with base /data/out, entry ../x becomes /data/x
        // and is rejected, and the separator suffix keeps /data/outside from passing as a child.
        if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
            throw IOException("Entry is outside of the target dir: $entryName")
        }
        return target
    }

    fun unzip(zipFile: File, destinationFolder: File, unZipObject: ZipTask):Boolean{
        // 1 = success, 2 = I/O error, 3 = other error
        var status = 0
        // One args object carries the last read count and the running byte total across every
        // entry, so percentages cover the whole archive.
        var args: UnzipArgs = unZipObject.args ?: UnzipArgs(CHUNK_SIZE)
        val totalFileSize = totalSize(zipFile)
        var bufferedInputStream: BufferedInputStream? = null
        var zipInputStream: ZipInputStream? = null
        var fileInputStream: FileInputStream? = null
        var result = true
        try {
            fileInputStream = FileInputStream(zipFile)
            zipInputStream = ZipInputStream(fileInputStream)
            bufferedInputStream = BufferedInputStream(zipInputStream)
            val parentPath = destinationFolder.absolutePath + "/"
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            // A failed entry later changes this to 2 or 3 and no success resets it, so the final
            // status reports the last kind of failure.
            status = 1
            while (zipEntry != null){
                val entryName = zipEntry.name
                var entryStatus: Int
                try {
                    val isDirectory = zipEntry.isDirectory
                    if(!isDirectory) {
                        val unzipFile = File(parentPath)
                        if(!unzipFile.exists()){
                            unzipFile.mkdirs()
                        }
                        val file = resolveEntry(unzipFile, entryName)
                        if(!file.exists()) {
                            file.parentFile?.mkdirs()
                            file.createNewFile()
                        }
                        val fileOutputStream = FileOutputStream(file)
                        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                        try {
                        // Reads end with -1 at the end of the current entry, not the archive.
                        args.status = bufferedInputStream.read(args.buffer)
                        while (args.status!=-1){
                            bufferedOutputStream.write(args.buffer, 0, args.status)
                            args.totalBytes = args.totalBytes + args.status
                            Logger.warn("ZipMgr","bytesRead:%s,bytesCount:%s,totalFileSize:%s", args.status, args.totalBytes, totalFileSize)
                            // Example: 2 MiB written of an 8 MiB total gives 25; with a total of 0
                            // the division gives infinity, which toInt turns into Int.MAX_VALUE.
                            val percent = (args.totalBytes / totalFileSize.toDouble() * 100.0).toInt()
                            unZipObject.dispatchResult(args, percent)
                            args.status = bufferedInputStream.read(args.buffer)
                        }
                        } finally {
                        bufferedOutputStream.close()
                        fileOutputStream.close()
                        }
                    } else {
                        val unzipFile = resolveEntry(File(parentPath), entryName)
                        unzipFile.mkdirs()
                    }
                    zipInputStream.closeEntry()
                    entryStatus = 1
                } catch (ex: IOException) {
                    Logger.info("ZipMgr", "error:" + ex.message)
                    status = 2
                    entryStatus = 2
                } catch (ex: Exception) {
                    Logger.info("ZipMgr", "error:" + ex.message)
                    status = 3
                    entryStatus = 3
                }
                // nextEntry is outside the inner try, so an error here ends the loop through the
                // outer catch and makes result false.
                zipEntry = zipInputStream.nextEntry
                val percent = (args.totalBytes / totalFileSize.toDouble() * 100.0).toInt()
                unZipObject.dispatchResult(args, percent)
                unZipObject.onProgress(entryName, entryStatus)
            }
        }catch (e:IOException){
            Logger.info("ZipMgr", "IOException:" + e.message)
            status = 2
            result = false
        } catch (e:Exception){
            Logger.info("ZipMgr", "Exception:" + e.message)
            status = 3
            result = false
        } finally {
            if(bufferedInputStream != null){
                bufferedInputStream.close()
            }
            zipInputStream?.close()
            fileInputStream?.close()
        }
        // Reached whether or not the loop succeeded; status is still 0 if the archive could not be
        // opened.
        unZipObject.dispatchResult(args, 100)
        unZipObject.onUnzipFinished(status)
        return result

    }
}
