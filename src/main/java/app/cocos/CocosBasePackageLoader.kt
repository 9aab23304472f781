/*
 * Fetches a list of base package URLs from the API service and hands it to caller callbacks. It
 * also downloads one URL into a storage directory chosen for that URL. DownloadCallback relays the
 * download events. When a download succeeds, it queues an unzip task that extracts from the root
 * files directory into the Cocos game directory. UnzipCallback then relays unzip progress and the
 * final result. The callbacks for one package fire in order: start, download progress, downloaded,
 * unzip progress, then unzip success or failure. A download failure ends the chain without any
 * unzip step.
 */
package app.cocos

import android.annotation.SuppressLint
import download.DownloadListener
import com.alvetro.library.coremodel.http.data.BaseEntity
import app.device2.StoragePaths
import app.device2.UnzipManager
import app.di.ApiService
import app.di.ServiceHub
import app.download.DownloadUtil
import app.http.RxLoading
import java.io.File
import app.log.Logger
import app.widget.callback.Logger as UnzipListener
import app.util6.AppContext

private const val TAG = "GameActivityCtrl"

class CocosBasePackageLoader { 
    /**
     * Subscribes with the loading transformer built with false, so the request runs without that
     * loading option. Network errors are routed to onBasePackageFail.
     */
    @SuppressLint("CheckResult")
    fun requestBasePackage(onGetBasePackageSuccess: (urlList: ArrayList<String>) -> Unit, onGetBasePackageFail: () -> Unit) {
        ServiceHub.getInstance().getService(ApiService::class.java)
            .getPackageBase()
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({
                // A null or empty list calls the fail callback here, and onBasePackageSuccess
                // below only logs that case. Each response therefore triggers exactly one of the
                // two callbacks: empty gives fail once, a non-empty list gives success once.
                if (it.data.isNullOrEmpty()) onGetBasePackageFail.invoke()
                onBasePackageSuccess(onGetBasePackageSuccess, it)
            }, { onBasePackageFail(onGetBasePackageFail, it) })
    }

    /**
     * Every callback is optional and is invoked with a null-safe call, so null just skips that
     * notification. The save directory is derived from the URL by StoragePaths, and the same
     * lambdas are handed on to the unzip stage.
     */
    fun downloadPackage(url: String,
                        onDownloadStart: (() -> Unit)?,
                        onDownloadProgress: ((progress: Int) -> Unit)?,
                        onDownloaded: (() -> Unit)?,
                        onDownloadFail: ((message: String) -> Unit)?,
                        onUnzipProgress: ((progress: Int) -> Unit)?,
                        onUnzipFail: ((code: String?, msg: String?) -> Unit)?,
                        onUnzipSuccess: ((dstDir: String, path: String) -> Unit)?) {
        DownloadUtil.download(url, StoragePaths.getDownloadGameSaveDir(url), DownloadCallback(onDownloadStart, onDownloadProgress, onDownloaded, url, onUnzipProgress, onUnzipSuccess, onUnzipFail, onDownloadFail))
    }

    /**
     * Carries both the download and the unzip lambdas, because the unzip step has to be started
     * from onSuccess and needs the unzip callbacks at that point.
     */
    class DownloadCallback(private val onDownloadStart: (() -> Unit)?,
                           private val onDownloadProgress: ((progress: Int) -> Unit)?,
                           private val onDownloaded: (() -> Unit)?,
                           private val downloadUrl: String,
                           private val onUnzipProgress: ((progress: Int) -> Unit)?,
                           private val onUnzipSuccess: ((dstDir: String, path: String) -> Unit)?,
                           private val onUnzipFail: ((code: String?, msg: String?) -> Unit)?,
                           private val onDownloadFail: ((message: String) -> Unit)?) : DownloadListener {
        override
        fun onSuccess(localPath: String) {
            // The archive is extracted from the root files directory into the Cocos game
            // directory. This destination is also what UnzipCallback reports back on success.
            val destinationFileDir = StoragePaths.getCocosGameDir(AppContext.context)
            val srcFileDir = StoragePaths.getRootFilesDir(AppContext.context)
            Logger.info(TAG, "download onFinish:$localPath,srcFileDir:${srcFileDir.absolutePath}")
            // Runs before the unzip task is queued, so the caller sees the download as finished
            // before any unzip progress arrives.
            onDownloaded?.invoke()
            // 解压
            val taskId = "testId"
            val fullPath = "fullPath"
            // The unzip task is keyed by downloadUrl rather than by localPath, which is only
            // logged above.
            UnzipManager.instance.addUnzipTask(downloadUrl, taskId, fullPath, UnzipCallback(onUnzipProgress, onUnzipSuccess, destinationFileDir, onUnzipFail), srcFileDir, destinationFileDir)
        }

        override fun onFailure(erroInfo: String) {
            Logger.info(TAG, "download onFailure:$erroInfo")
            onDownloadFail?.invoke(erroInfo)
        }

        override fun onProgress(progress: Int) {
            Logger.info(TAG, "download onProgress:$progress")
            onDownloadProgress?.invoke(progress)
        }

        override fun onStart() {
            Logger.info(TAG, "download onStart")
            onDownloadStart?.invoke()
        }

        /**
         * Maps the UnzipListener methods onto the progress, success and failure lambdas.
         */
        class UnzipCallback(private val onUnzipProgress: ((progress: Int) -> Unit)?,
                            private val onUnzipSuccess: ((dstDir: String, path: String) -> Unit)?,
                            private val unzipSaveFileDir: File,
                            private val onUnzipFail: ((code: String?, msg: String?) -> Unit)?) : UnzipListener {
            /**
             * Only totalProgress is forwarded. The url and id arguments are ignored.
             */
            override fun onProgress(downloadUrl: String, totalProgress: Int, id: String) {
                Logger.info(TAG, "[refreshUnZipFileProgress] progress:$totalProgress")
                onUnzipProgress?.invoke(totalProgress)
            }

            /**
             * Success reports the absolute destination directory as dstDir and the listener's
             * md5FileName as path.
             */
            override fun onSuccess(md5FileName: String) {
                Logger.info(TAG, "[onUnZipSuccess]")
                onUnzipSuccess?.invoke(unzipSaveFileDir.absolutePath, md5FileName)
            }

            override fun onFailure(code: String, msg: String) {
                Logger.info(TAG, "[onUnZipFail]")
                onUnzipFail?.invoke(code, msg)
            }
        }
    }

    companion object {
        /**
         * Logs the throwable with its stack, then signals failure with no details, since the fail
         * lambda takes no arguments.
         */
        private fun onBasePackageFail(onGetBasePackageFail: () -> Unit, e: Throwable) {
            Logger.error(TAG, "[requestCocosBasePackage],error:" + e.message, e)
            onGetBasePackageFail.invoke()
        }

        /**
         * A null or empty list is only logged here. The success callback does not run; the fail
         * callback is invoked by requestBasePackage instead.
         */
        private fun onBasePackageSuccess(onGetBasePackageSuccess: (ArrayList<String>) -> Unit, it: BaseEntity<ArrayList<String>>) {
            val currentDownloadUrlList = it.data
            if (currentDownloadUrlList != null && currentDownloadUrlList.size > 0) {
                onGetBasePackageSuccess.invoke(currentDownloadUrlList)
                // Logging happens after the callback, so a throw inside the callback skips this
                // log line.
                Logger.info(TAG, "currentDownloadUrlList:" + currentDownloadUrlList.joinToString())
            } else {
                Logger.info(TAG, "[requestCocosBasePackage],error: back url list is null")
            }
        }
    }
}
