/*
 * Drives the UI for an app-upgrade APK download: it shows a progress dialog when the task starts,
 * maps byte progress to at most 95 percent, and on finish either installs or reports failure. On
 * completion the path work runs on an IO thread, which may copy the APK and write the current
 * channel into the copy. Back on the main thread the bar reaches 100, the dialog closes and the
 * install starts, or on Android 8 and later the user is sent to install-permission settings when
 * that permission is missing. A later onActivityResult with code 4200 retries the install from the
 * stored task. Failures toast, may re-show the retry dialog and close the progress dialog.
 */
package app.upgrade

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentManager
import app.dialog.GuideDialog
import app.dialog7.ProgressDialog
import com.liulishuo.okdownload.SpeedCalculator
import app.util6.AppContext
import app.util6.ToastUtils
import app.util6.StringUtils
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.alvetro.library.coremodel.util.AppConfig
import files.FileUtils
import app.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import app.channel.ChannelReader
import io.reactivex.schedulers.Schedulers
import writer.ChannelWriter
import java.io.File

class ApkDownloadListener(
    context: Activity,
    fm: FragmentManager,
    dpdlgFragment: ProgressDialog,
    helper: UpgradeDisplayPolicy,
    task: DownloadTask?,
    guideDialog: GuideDialog?,
    versionCode: Int,
    dismissOnError: Boolean
) : DownloadListener4WithSpeed() {
    private var progressFragment: ProgressDialog = dpdlgFragment
    private var fragmentManager: FragmentManager = fm
    private var activity: Activity = context
    private var upgradeHelper: UpgradeDisplayPolicy = helper
    /**
     * Kept only so onActivityResult can install the same download again.
     */
    private var downloadTask: DownloadTask? = task
    private var retryDialog: GuideDialog? = guideDialog
    /**
     * Stays 0 until infoReady reports the full length, which progress uses as the denominator.
     */
    private var totalLength: Long = 0
    private var dismissOnError: Boolean = dismissOnError
    private var versionCode: Int = versionCode
    private var startTime: Long = 0

    override fun blockEnd(
        task: DownloadTask,
        blockIndex: Int,
        info: BlockInfo?,
        blockSpeed: SpeedCalculator
    ) {
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun infoReady(
        task: DownloadTask,
        info: BreakpointInfo,
        fromBreakpoint: Boolean,
        model: Listener4SpeedAssistExtend.Listener4SpeedModel
    ) {
        totalLength = info.totalLength
    }

    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
        if (progressFragment != null) {
            // Before the length is known the bar stays at 0 instead of dividing by a zero length.
            if (totalLength == 0L) {
                progressFragment!!.setProgress(0)
            } else {
                // 下载阶段进度最多显示到 95% (OkDownload's offset can pass the length: its infoReady
                // may read an offset the download already advanced, which then counts twice)
                val progress = (95 * (currentOffset.toFloat() / totalLength)).toInt().coerceAtMost(95)
                // For example 50 of 200 bytes gives 95 * 0.25 = 23.75, truncated to 23; the step
                // to 100 comes only in installApk.
                progressFragment!!.setProgress(progress)
            }
        }
    }

    override fun progressBlock(
        task: DownloadTask,
        blockIndex: Int,
        currentBlockOffset: Long,
        blockSpeed: SpeedCalculator
    ) {
    }

    override fun taskEnd(
        task: DownloadTask, cause: EndCause,
        e: Exception?,
        taskSpeed: SpeedCalculator
    ) {
        when (cause) {
            EndCause.ERROR -> {
                ToastUtils.showToast("网络不给力，请稍后再试")
                // dismissOnError decides whether a failed download brings the retry dialog back;
                // the activity check avoids showing it on a destroyed activity.
                if (dismissOnError && !activity.isDestroyed) {
                    retryDialog?.showSilently()
                }
                dismissProgressDialog()
                Logger.error("ApkUpgrade", "taskEnd->ERROR msg=" + e?.message, null)
            }

            EndCause.COMPLETED -> {
                // Passing true makes the install step set the bar to 100, close the dialog and
                // test install permission; the end event is reported at once, before the
                // background path work finishes.
                installApk(task, true)
                UpdateEventReporter.reportUpdateEnd(versionCode)
                Logger.info("ApkUpgrade", "taskEnd->COMPLETED time:" + (System.currentTimeMillis() - startTime))
            }

            else -> {
                // Any other end cause, such as a cancel, is handled like an error but with its own
                // toast and no exception logged.
                ToastUtils.showToast("下载出错，请稍后再试")
                if (dismissOnError && !activity.isDestroyed) {
                    retryDialog?.showSilently()
                }
                dismissProgressDialog()
                Logger.info("ApkUpgrade", "taskEnd->other")
            }
        }
    }

    override fun taskStart(task: DownloadTask) {
        // A retry dialog left from an earlier failed attempt is closed so it does not stay up
        // during the new download.
        if (!activity.isDestroyed && retryDialog?.isShowing == true) {
            retryDialog?.dismiss()
        }

        if (progressFragment != null) {
            // The dialog is shown when not yet added, or when added and visible; an added but
            // hidden dialog is left hidden.
            if (!progressFragment!!.isAdded || !progressFragment!!.isHidden) {
                progressFragment!!.showDialog(fragmentManager)
            }
            UpdateEventReporter.reportUpdateStart(versionCode)
        }
        Logger.info("ApkUpgrade", "taskStart")
        // Read by the COMPLETED branch to log how long the download took.
        startTime = System.currentTimeMillis()
    }

    /**
     * 检查权限设置页面回来
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On RESULT_OK with request code 4200 the saved task is installed again with
        // isCheckPermission false, so the dialog handling and the permission test are skipped;
        // with no saved task nothing happens.
        if (resultCode == Activity.RESULT_OK && requestCode == 4200) {
            downloadTask?.let {
                installApk(it, false)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun installApk(task: DownloadTask, isCheckPermission: Boolean) {
        // The path is worked out on an IO thread because it may copy and rewrite the APK; a null
        // path is sent as an empty string, which the subscriber treats as an error.
        Observable.create<String> {
            val channelApkPath = getChannelApkPath(task)
            it.onNext(channelApkPath ?: "")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it == null || it.isBlank()) {
                    ToastUtils.showToast("下载文件出错～")
                    Logger.info("ApkUpgrade", "下载文件出错～")
                    return@subscribe
                }
                if (isCheckPermission) {
                    progressFragment?.apply {
                        if (isAdded) {
                            setProgress(100)
                        }
                    }
                    dismissProgressDialog()
                    Logger.info("ApkUpgrade", "isCheckPermission～")
                }

                // 开始检查安装权限，必须等到Android8.0以及以上系统才可检查～
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isCheckPermission && !activity.packageManager.canRequestPackageInstalls()) {
                    // 没有安装权限时跳转系统权限设置界面
                    upgradeHelper?.gotoInstallPermissionSetting(activity)
                } else {
                    // 开始安装APK
                    Logger.info("ApkUpgrade", "go install")

                    install(activity, it)
                }
            }
    }

    /**
     * 关闭进度弹窗
     */
    private fun dismissProgressDialog() {
        // isAdded guards against dismissing a dialog that was never shown;
        // dismissAllowingStateLoss lets this run after the activity has saved its state.
        progressFragment?.apply {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 获取参考包的路径
     */
    private fun getChannelApkPath(task: DownloadTask?): String? {
        // Returns null only when the task has no file; installApk turns that into an error toast.
        if (task?.file == null) {
            Logger.info("ApkUpgrade", "task?.file == null")
            return null
        }
        val sourcePath = task.file?.absolutePath
        // With no channel configured, the downloaded file is installed as it is.
        val isChannelIdNullOrBlank = AppConfig.getChannel().isNullOrBlank()
        if (isChannelIdNullOrBlank) {
            Logger.info("ApkUpgrade", "CHANNEL_ID isNullOrBlank")
            return sourcePath
        }
        // Both the v1 and the v2 channel are read; a match with either counts as the same channel,
        // and the source path is returned.
        val channelV1 = ChannelReader.readV1Channel(task.file!!)
        val channelV2 = ChannelReader.readV2Channel(task.file!!)
        Logger.info(
            "ApkUpgrade",
            "current channel:${AppConfig.getChannel()},download apk channelV1:${channelV1},channelV2:${channelV2}"
        )

        // 渠道号不一样，重写渠道号
        if (AppConfig.getChannel() != channelV1 && AppConfig.getChannel() != channelV2) {
            // The copy is named by the MD5 of the source path, so repeated installs of the same
            // download reuse one file in the channel directory.
            val channelFile = FileUtils.getChannelDir(AppContext.context)
            val fileName = StringUtils.md5(task.file!!.absolutePath)
            val newApk = File("${channelFile.absolutePath}${File.separator}$fileName")
            // A copy left from an earlier run is reused only if it already carries the current
            // channel; otherwise it is deleted and made again.
            if (newApk.exists()) {
                val newApkChannelV1 = ChannelReader.readV1Channel(newApk)
                if (newApkChannelV1 == AppConfig.getChannel() || ChannelReader.readV2Channel(newApk) == AppConfig.getChannel()) {
                    Logger.info("ApkUpgrade", "rewrite apk CHANNEL_ID is same")
                    return newApk.absolutePath
                } else {
                    newApk.delete()
                }
            }
            try {
                val startTime = System.currentTimeMillis()
                org.apache.commons.io.FileUtils.copyFile(task.file, newApk)
                Logger.info("ApkUpgrade", "copy new apk file cost time:${System.currentTimeMillis() - startTime}")
                UpdateEventReporter.reportCopyNewApkSuccess(System.currentTimeMillis() - startTime)

                var rewrite = false
                var operation = ""
                var costTimeV1 = -1L

                // These values only decide, by being non-blank, whether a v1 and a v2 channel are
                // written; with both set, operation becomes "v1v2".
                val isWriteChannelV1 = upgradeHelper.getApkMd5(activity)
                if (!isWriteChannelV1.isNullOrBlank()) {
                    rewrite = true
                    operation = "v1"
                    var startTime = System.currentTimeMillis()
                    ChannelWriter.writeV1Channel(newApk, AppConfig.getChannel())
                    costTimeV1 = System.currentTimeMillis() - startTime
                    Logger.info("ApkUpgrade", "rewrite apk channel by v1 time:${costTimeV1}")
                }

                val isWriteChannelV2 = upgradeHelper.getApkSha1(activity)
                if (!isWriteChannelV2.isNullOrBlank()) {
                    rewrite = true
                    operation += "v2"
                    var startTime = System.currentTimeMillis()
                    ChannelWriter.writeV2Channel(newApk, AppConfig.getChannel(), true)
                    Logger.info("ApkUpgrade", "rewrite apk channel by v2 time:${System.currentTimeMillis() - startTime}")
                }
                // costTimeV1 stays -1 when no v1 write ran, and the v2 time is always reported as
                // -1.
                UpdateEventReporter.reportRewriteChannelSuccess(costTimeV1, -1L, AppConfig.getChannel(), operation)
                // If neither value was set, the method falls through and returns the source path.
                if (rewrite) {
                    return newApk.absolutePath
                }
            } catch (e: Exception) {
                // A failure while copying or writing deletes the copy and falls back to the
                // original download.
                newApk.delete()
                Logger.error("ApkUpgrade", "rewrite apk error${e.message}", null)
                UpdateEventReporter.reportRewriteChannelError(e.message)
            }
            return sourcePath
        } else {
            Logger.info("ApkUpgrade", "CHANNEL_ID is same")
            UpdateEventReporter.reportChannelSame(AppConfig.getChannel())
        }
        return sourcePath
    }

}
