/*
 * Fetches a list of candidate base game package URLs. If the last installed URL is still in that
 * list, no download happens. Otherwise the URLs are tried in order until one downloads and unzips.
 * Progress and the final outcome go to every registered DownloadListener on a 0 to 40 scale, with
 * download at 0 to 30 and unzip at 30 to 40. The downloading flag allows one run at a time and is
 * cleared only in notifyFinished, so every path has to end there.
 */
package app.cocos

import androidx.core.content.edit
import app.device2.StoragePaths
import logger.debug
import logger.error
import app.util6.AppContext
import app.util6.PreferenceStore

/**
 * 下载的时候，会发送进度：0-40，其中网络下载占0-30，解压占30-40
 * 0-40代表的意思是整个游戏包的进度
 */
object CocosPackageDownloader {
    private val downloader = CocosBasePackageLoader()
    private val listeners = mutableListOf<DownloadListener>()
    @Volatile private var downloading = false

    fun addListener(listener: DownloadListener) {
        this.listeners.add(listener)
    }

    fun removeListener(listener: DownloadListener) {
        this.listeners.remove(listener)
    }

    fun startDownload() {
        if (downloading) {
            error("CocosBaseDownloadMgr", "[cocosPackage is executing]")
            return
        }
        downloading = true
        // On success the URL list is handed over. A match with the stored URL means this package
        // is already unpacked, so the cached game directory is reported as a success at once.
        downloader.requestBasePackage(onGetBasePackageSuccess = { downloadUrlList ->
            val lastUrl = PreferenceStore.getPrefs().getString("last_base_package_url", "")
            val needDownload = downloadUrlList.find { it == lastUrl } == null
            if (needDownload) {
                // 本地没有该版本的游戏包资源
                downloadAt(downloadUrlList, 0)
            } else {
                error("CocosBaseDownloadMgr", "[cocosPackage no update]")
                // 刷新listener进度条
                notifyFinished(true, null, StoragePaths.getCocosGameDir(AppContext.context).absolutePath)
            }
        }, onGetBasePackageFail = {
            debug("CocosBaseDownloadMgr", "[onGetBasePackageFail]")
            notifyFinished(false, "onGetBasePackageFail", null)
        })
    }


    /**
     * Tries the URL at position. A download failure recurses to position + 1, and only a failure
     * on the last URL ends the run. An unzip failure ends the run at once without trying more
     * URLs. Example: with three URLs, failures at 0 and 1 lead to 2, and a failure there is
     * reported with its errorMsg.
     */
    private fun downloadAt(downloadUrlList: ArrayList<String>, position: Int) {
        val pkgUrl = downloadUrlList[position]
        downloader.downloadPackage(pkgUrl, {
        }, { progress ->
            // 整个网络下载占进度条中的30%
            val process = progress * 0.3f
            debug("CocosBaseDownloadMgr", "[downloadProgress] $process")
            // A download progress of 50 becomes 15 on the overall scale.
            notifyProgress(process)
        }, {
        }, { errorMsg ->
            if (position < downloadUrlList.size - 1) {
                debug("CocosBaseDownloadMgr", "[onDownloadFailure] down next url")
                downloadAt(downloadUrlList, position + 1)
            } else {
                debug("CocosBaseDownloadMgr", "[onDownloadFailure] all failure")
                notifyFinished(false, errorMsg, null)
            }
        }, { unprocess ->
            val process = unprocess * 0.1f
            debug("CocosBaseDownloadMgr", "[unzipProgress] unprocess:$process")
            debug("CocosBaseDownloadMgr", "[unzipProgress] :${process + 0.3f * 100}")
            // Unzip progress is cut to a tenth and shifted up by 30, so 50 is reported as 35 and
            // 100 as 40.
            notifyProgress(process + 0.3f * 100)
        }, { _, reason ->
            debug("CocosBaseDownloadMgr", "[unzipFailure] :$reason")
            notifyFinished(false, reason, null)
        }, { unzipFilePath, fileName ->
            // 保存版本记录
            PreferenceStore.getPrefs().edit(commit = true) { putString("last_base_package_url", pkgUrl) }
            // The URL is committed synchronously before listeners hear of success, so the next
            // startDownload can skip this package.
            notifyFinished(true, null, unzipFilePath)
        })
    }

    private fun notifyProgress(progress: Float) {
        this.listeners.forEach { listener ->
            listener.onProgress(progress)
        }
    }

    private fun notifyFinished(success: Boolean, errReason: String?, cocosPackageDir: String?) {
        // Cleared before the callbacks run, so a listener that calls startDownload from onFinished
        // is not rejected.
        downloading = false
        this.listeners.forEach { listener ->
            if (success) {
                // 下载成功时给个进度，刷新自定义进度条
                listener.onProgress(40f)
            }
            listener.onFinished(success, errReason, cocosPackageDir)
        }
    }
}
