/*
 * Runs unzip jobs keyed by task id. addUnzipTask records a ZipTask in tasks, extracts the saved
 * download on an io thread, and reports to the listener on the main thread. An id already in tasks
 * is ignored, so the same job never runs twice at once. The entry is removed on success or
 * failure, and after that the id can be submitted again. Callers share the one object from
 * instance.
 */
package app.device2

import app.log.Logger
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util6.UnzipArgs
import app.util6.ZipTask
import io.reactivex.schedulers.Schedulers
import java.io.File

class UnzipManager private constructor() {

    private val tasks: MutableMap<String, ZipTask> = HashMap()

    fun addUnzipTask(
        downloadUrl: String,
        unZipTaskId: String,
        fullPath: String,
        unZipListener: app.widget.callback.Logger,
        srcFile: File,
        destFile: File
    ) {
        Logger.warn("UzipFileMgr", "[unzip] addUnZipTask unZipListener = %s,unZipTaskId:%s", unZipListener, unZipTaskId)
        // For a duplicate id, the running job keeps its own listener; addListener is the public
        // way to replace that listener.
        if (!tasks.containsKey(unZipTaskId)) {
            // 保存回调
            addListener(unZipTaskId, unZipListener)
            val unZipArgs = UnzipArgs(16384, unZipListener)
            val unZipManager = this
            val unZipObject = ZipTask(unZipTaskId, downloadUrl, fullPath, unZipArgs)
            // Stored before subscribing, so a repeat call with this id is ignored while extraction
            // is still running.
            tasks[unZipTaskId] = unZipObject
            // subscribeOn(io) runs extractAndPublish on an io thread, including the blocking
            // unzip, and observeOn sends both callbacks to the main thread.
            Observable.just(unZipObject)
                    .flatMap { obj -> extractAndPublish(destFile, downloadUrl, obj) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onUnzipSuccess(unZipListener, unZipManager, unZipTaskId, it)
                    }) {
                        onUnzipError(unZipManager, unZipTaskId, unZipListener, it)
                    }
        }
    }

    /** 更新已提交的unzip任务的回调  */
    fun addListener(unZipTaskId: String, unZipListener: app.widget.callback.Logger) {
        if(tasks.containsKey(unZipTaskId)){
            tasks[unZipTaskId]?.let {
                it.args?.let {
                    it.setCallback(unZipListener)
                }
            }
        }
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UnzipManager()
        }

        /** 懒加载 线程安全的单例  */
        val instance: UnzipManager
            get() = lazyInstance.value

        /** 解压  */
        private fun extractAndPublish(unzipFolder: File, url: String, unZipObject: ZipTask): ObservableSource<ZipTask> {
            // The target folder is recorded on the task before extraction, so the listener can
            // read it from the emitted task.
            unZipObject.outputDir = unzipFolder
            if (!unzipFolder.exists()) {
                val parent = unzipFolder.parentFile
                if (parent != null && !parent.exists()) {
                    parent.mkdirs()
                }
                unzipFolder.mkdirs()
            }
            // The source zip is the file that getDownloadGameSaveDir derives from url, so the
            // download must already be saved under that same url.
            if (!Unzipper.unzip(StoragePaths.getDownloadGameSaveDir(url), unzipFolder, unZipObject)) {
                // A false unzip result becomes an error emission, which reaches onUnzipError.
                return Observable.error(IllegalStateException("unzip failed: $unzipFolder"))
            }
            return Observable.create { emitter -> emitUnzipTask(unZipObject, emitter) }
        }

        /** 发送结果  */
        private fun emitUnzipTask(unZipObject: ZipTask, emitter: ObservableEmitter<ZipTask>) {
            Logger.warn("UzipFileMgr", "[flatMap]")
            emitter.onNext(unZipObject)
        }

        private fun onUnzipSuccess(callback: app.widget.callback.Logger, unZipManager: UnzipManager, unZipTaskId: String, unZipObject: ZipTask) {
            Logger.warn("UzipFileMgr", "onNext:%s", unZipObject)
            // The listener runs before the entry is removed, so resubmitting this id from inside
            // onSuccess would still be ignored.
            callback.onSuccess(unZipObject.id)
            unZipManager.tasks.remove(unZipTaskId)
        }


        private fun onUnzipError(unZipManager: UnzipManager, unZipTaskId: String, callback: app.widget.callback.Logger, throwable: Throwable) {
            Logger.error("UzipFileMgr", "addUnZipTask:", throwable)
            // The entry is removed before onFailure, so the failure callback can resubmit the same
            // id. A throwable with no message reports an empty string.
            unZipManager.tasks.remove(unZipTaskId)
            callback.onFailure(unZipTaskId, throwable.message ?: "")
        }
    }
}
