/*
 * Downloads a URL into a file and reports the outcome to a DownloadListener. download fetches the
 * body through ApiService.fetchUrl with the RxLoading transformer and sends request errors to
 * onFailure. A received body goes to BackgroundExecutor, where writeFileToDisk streams it to disk.
 * The listener then gets onStart, onProgress for each chunk, and finally onSuccess or onFailure,
 * all from the executor's thread once writing begins.
 */
package app.download

import download.DownloadListener
import app.device2.BackgroundExecutor
import app.http.RxLoading
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import app.log.Logger
import app.di.ApiService
import app.di.ServiceHub
import okhttp3.ResponseBody

internal object DownloadUtil {
    private fun onResponseBody(
        saveFile: File,
        listener: DownloadListener,
        responseBody: ResponseBody?
    ) {
        Logger.warn("DownloadUtil", "~~~ get download ResponseBody")
        // Writing runs on BackgroundExecutor rather than on the thread that delivers the response.
        BackgroundExecutor.instance.execute {
            writeInBackground(responseBody, saveFile, listener)
        }
    }

    private fun writeInBackground(
        responseBody: ResponseBody?,
        saveFile: File,
        listener: DownloadListener
    ) {
        writeFileToDisk(responseBody, saveFile, listener)
    }

    private fun onDownloadError(listener: DownloadListener, e1: Throwable) {
        // A throwable without a message is reported with a fixed fallback text.
        listener.onFailure(e1.message ?: "download unKnow error")
    }

    private fun writeFileToDisk(
        body: ResponseBody?,
        file: File,
        listener: DownloadListener
    ) {
        Logger.warn("DownloadUtil", "begin [writeFileToDisk] file:" + file.absolutePath)
        listener.onStart()
        // If the file cannot be opened, failure is reported after onStart has already fired, and
        // nothing is read from the body.
        val fos = try {
            FileOutputStream(file)
        } catch (e1: FileNotFoundException) {
            listener.onFailure("下载目录不存在！")
            e1.printStackTrace()
            return
        }
        val bis: InputStream
        if (body == null) {
            listener.onFailure("资源为空")
            fos.close()
            return
        }
        bis = body.byteStream()
        // OkHttp returns -1 when the length is unknown, in which case every progress value stays
        // 0.
        val totalLength = body.contentLength()
        try {
            val data = ByteArray(8192)
            var progress: Int
            var currentLength = 0.0
            var len = bis.read(data)
            while (len >= 0) {
                fos.write(data, 0, len)
                currentLength += len.toDouble()
                // With totalLength 20000 and reads that fill the 8192-byte buffer, progress runs
                // 40, then 81, then 100 on the final 3616-byte chunk.
                progress = if (totalLength > 0) (currentLength / totalLength * 100).toInt() else 0
                listener.onProgress(progress)
                Logger.warn(
                    "DownloadUtil", "当前进度 currentLength:" + currentLength
                            + ",totalLength:" + totalLength
                            + ",progress:" + progress
                )
                len = bis.read(data)
                // onSuccess fires when progress reaches exactly 100, or at end of stream when the
                // length is unknown; the next read has already run, so that is the last chunk.
                if (progress == 100 || (totalLength <= 0 && len < 0)) {
                    listener.onSuccess(file.absolutePath)
                }
            }
        } catch (e1: FileNotFoundException) {
            listener.onFailure("下载目录不存在！")
            e1.printStackTrace()
        } catch (e1: IOException) {
            listener.onFailure("下载过程中发生IO错误！")
            e1.printStackTrace()
        } finally {
            // Both streams are closed whether the loop ends normally or an IOException was
            // reported.
            fos.close()
            bis.close()
        }
    }

    fun download(
        url: String,
        saveFile: File,
        listener: DownloadListener
    ) {
        Logger.warn("DownloadUtil", "~~~ start download request")
        ServiceHub.getLazyInstance()
            .getService(ApiService::class.java).fetchUrl(url)
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({ responseBody ->
                onResponseBody(
                    saveFile, listener, responseBody
                )
            }) { e1 -> onDownloadError(listener, e1) }
    }
}
