/*
 * Runs the in-app APK upgrade flow. It reads an upgrade description as JSON from the config center
 * and asks UpgradeDisplayPolicy on the io scheduler whether to prompt. Back on the main thread, it
 * either builds a GuideDialog or handles the no-prompt case with toasts and cache cleanup.
 * Accepting the dialog checks the network, may go through a confirm dialog on a non-Wi-Fi
 * connection, and then enqueues an okdownload task whose ApkDownloadListener takes over. The
 * instance holds the latest task, network tip dialog and listener, so onActivityResult must reach
 * the same instance that started the download.
 */
package app.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentManager
import app.configcenter.ConfigCenter
import app.context.AppContextHolder
import app.dialog.GuideDialog
import app.dialog7.ConfirmDialog
import app.dialog7.ProgressDialog
import app.util6.AppContext
import app.util6.AppText
import app.util6.ToastUtils
import app.util7.NetworkUtils
import app.util6.StringUtils
import account.BindingIds
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.alvetro.library.coremodel.update.bean.UpgradeInfo
import com.liulishuo.okdownload.DownloadTask
import files.FileUtils
import flags.UpgradeFlags
import app.log.Logger
import java.io.File

class ApkUpgradeManager {
    /**
     * Built on first parse. The JvmName on the delegated getter keeps it from clashing with the
     * explicit getGson() below, which would otherwise share the JVM name getGson.
     */
    @get:JvmName("lazyGson") private val gson: Gson by lazy { Gson() }
    /**
     * Overwritten by each startDownload call that finds a URL, and handed to that call's listener.
     */
    private var downloadTask: DownloadTask? = null
    /**
     * Kept so onNetworkTipClick can dismiss the dialog that showNetworkTipDialog showed.
     */
    private var networkTipDialog: ConfirmDialog? = null
    /**
     * Kept so onActivityResult can forward results. It stays null until the first download is
     * enqueued.
     */
    private var downloadListener: ApkDownloadListener? = null

    companion object {
        /**
         * Shared log tag; UpgradeDisplayPolicy also logs under it.
         */
        const val TAG = "ApkUpgrade"

        /**
         * Emits the policy verdict into the Observable built by checkForUpdate, so it runs on the
         * io scheduler. shouldShowUpgrade may reset stored show counters as a side effect of being
         * asked.
         */
        private fun checkUpdate(
            any: io.reactivex.ObservableEmitter<Boolean>,
            upgradeDisplayPolicy: UpgradeDisplayPolicy,
            upgradeInfo: UpgradeInfo,
            isManual: Boolean
        ) {
            Logger.info(TAG, "checkUpdate")
            any.onNext(upgradeDisplayPolicy.shouldShowUpgrade(upgradeInfo, isManual))
        }

        /**
         * @param isShowDialog true: 要弹窗 false: 不弹窗
         * */
        private fun showUpgradeDialog(
            activity: Activity,
            upgradeDisplayPolicy: UpgradeDisplayPolicy,
            showFrom: Int,
            apkUpgradeManager: ApkUpgradeManager,
            upgradeInfo: UpgradeInfo,
            onCreateDialog: (GuideDialog) -> Unit,
            isManual: Boolean,
            onCancelDialog: (GuideDialog) -> Unit,
            fragmentManager: FragmentManager,
            isShowDialog: Boolean
        ) {
            // With isShowDialog true it builds a GuideDialog; otherwise it only reports status by
            // toast or log and returns.
            if (isShowDialog) {
                // The third argument is false for showFrom 3 and isForceUpdate(upgradeInfo)
                // otherwise. So the guide variant never passes true, even for a force-type
                // upgrade.
                val dialog = GuideDialog(
                    activity,
                    upgradeDisplayPolicy,
                    if (showFrom == 3) false else apkUpgradeManager.isForceUpdate(upgradeInfo),
                    upgradeInfo.version,
                    showFrom
                )
                with(upgradeInfo) {
                    // The mode is "guide" for showFrom 3 and the raw upgrade type otherwise. The
                    // subtitle shows the version through formatVersion, e.g. 10203 as v1.2.3.
                    dialog.setMode(if (showFrom == 3) "guide" else type)
                        .setTitle(title)
                        .setMessage(whatsNew)
                        .setSubtitle("版本号：${upgradeDisplayPolicy.formatVersion(version)}")
                        .setPrimaryClickListener { _ -> // Later
                            dialog.dismiss()
                            // The caller gets the dismissed dialog back on decline. Reporting then
                            // tells forced windows from guided ones, with false marking the
                            // decline.
                            onCancelDialog.invoke(dialog)
                            if (apkUpgradeManager.isForceUpdate(upgradeInfo)) {
                                UpdateEventReporter.reportForcedUpdateWindowClick(false, showFrom)
                            } else {
                                UpdateEventReporter.reportGuidedUpdateWindowClick(false, showFrom)
                            }
                        }
                        .setSecondaryClickListener {
                            dialog.dismiss()
                            with(upgradeInfo) {
                                if (apkUpgradeManager.isForceUpdate(upgradeInfo)) {
                                    UpdateEventReporter.reportForcedUpdateWindowClick(true, showFrom)
                                } else {
                                    UpdateEventReporter.reportGuidedUpdateWindowClick(true, showFrom)
                                }
                                // The dialog and onCancelDialog travel on because the network path
                                // may re-show the dialog for a forced update, or hand it back when
                                // the network tip is cancelled.
                                apkUpgradeManager.startUpgradeByNetwork(
                                    activity,
                                    fragmentManager,
                                    upgradeInfo,
                                    upgradeDisplayPolicy,
                                    showFrom,
                                    dialog,
                                    onCancelDialog
                                )
                            }
                        }

                    // showFrom: 1 from settings, 2 from main, 3 guide from main
                    when (showFrom) {
                        // Settings (1) and guide (3) show the dialog here with showSilently. The
                        // main screen (2) passes it to onCreateDialog and leaves showing it to the
                        // caller. Any other showFrom builds the dialog but never shows it.
                        1 -> {
                            dialog.showSilently()
                            Logger.info(TAG, "FromSetting->showNoCount")
                        }
                        2 -> {
                            onCreateDialog.invoke(dialog)
                            Logger.info(TAG, "FromMain->onCreateDialog")
                        }
                        3 -> {
                            dialog.showSilently()
                            Logger.info(TAG, "FromMainNoSubject->showNoCount")
                        }
                        else -> {
                            //nothing to do
                        }
                    }
                }
            } else {
                //不弹窗
                if (apkUpgradeManager.isAlreadyLatest(upgradeInfo)) {
                    // The configured version is at most the installed versionCode. Only a manual
                    // check gets the up-to-date toast; an automatic one just logs.
                    if (isManual) {
                        ToastUtils.showToast("当前已是最新版本")
                    }
                    Logger.info(TAG, "当前已是最新版本")

                    // The installed build is current, so the APK directory is deleted on the io
                    // scheduler.
                    apkUpgradeManager.clearCache()
                    return
                }

                // A newer version that needs a higher API level than the device gets the
                // system-too-old toast, on automatic checks as well.
                if (upgradeInfo.minSdkVersion > Build.VERSION.SDK_INT) {
                    ToastUtils.showToast("当前手机系统版本过低")
                    Logger.info(TAG, "当前手机系统版本过低")
                    return
                } else {
                    // The rest are newer versions the policy declined, such as no usable download
                    // URL or frequency limits on an automatic check. Only manual checks get the
                    // up-to-date toast here.
                    if (isManual) {
                        ToastUtils.showToast("当前已是最新版本")
                    }
                }
            }
        }

        /**
         * Deletes the whole APK directory recursively with commons-io. Any exception is only
         * logged, so clearCache never sees an error.
         */
        private fun deleteDownloadDirectory(emitter: io.reactivex.ObservableEmitter<Any>) {
            try {
                val directory: File = FileUtils.getApkDirectory(AppContext.context)
                if (directory.exists() && directory.isDirectory) {
                    org.apache.commons.io.FileUtils.deleteDirectory(directory)
                    Logger.info(TAG, "deleteDirectory:$directory")
                }
            } catch (e: Exception) {
                Logger.error(TAG, "deleteDirectory exception:" + e.message, null)
            }
        }

        private fun onNetworkTipClick(
            upgradeManager: ApkUpgradeManager,
            upgradeDisplayPolicy: UpgradeDisplayPolicy,
            upgradeInfo: UpgradeInfo,
            context: Activity,
            fragmentManager: FragmentManager,
            showFrom: Int,
            dialog: GuideDialog?,
            onCancelDialog: (GuideDialog) -> Unit,
            view: View
        ) {
            // Confirm sets UpgradeFlags.networkConfirmed, which startUpgradeByNetwork checks, so
            // later attempts skip the tip; then the download starts.
            if (view.id == BindingIds.confirmButton) {
                UpgradeFlags.networkConfirmed = true
                upgradeManager.startDownload(
                    upgradeDisplayPolicy, upgradeInfo, context, fragmentManager, showFrom, dialog
                )

                upgradeManager.networkTipDialog?.apply {
                    // isAdded avoids dismissing a detached fragment. dismissAllowingStateLoss lets
                    // this run even after the activity has saved its state.
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }

                Logger.info(TAG, "click NetworkTipDialog confirm")
            } else if (view.id == BindingIds.cancelButton) {
                // Cancel re-shows the guide dialog, which was dismissed when the download was
                // chosen, for a forced update. Otherwise the dialog goes back through
                // onCancelDialog. Clicks on any other id do nothing.
                if (upgradeManager.isForceUpdate(upgradeInfo)) {
                    dialog?.showSilently()
                } else {
                    dialog?.let { onCancelDialog.invoke(it) }
                }

                upgradeManager.networkTipDialog?.apply {
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }

                Logger.info(TAG, "click NetworkTipDialog cancel")
            }
        }
    }


    private fun getGson(): Gson {
        return gson
    }

    /**
     * Only the exact string "force" counts; any other type, including null, is handled as guided.
     */
    private fun isForceUpdate(info: UpgradeInfo): Boolean =
        info.type == "force"

    /**
     * Reads the config center again on every call, so checkForUpdate and hasForceUpdate see the
     * current value. Malformed JSON is logged and yields null, and Gson also returns null for a
     * null string; callers treat null as no upgrade.
     */
    private fun getUpgradeInfo(): UpgradeInfo? {
        val upgradeJson = ConfigCenter.getString(
            "AppConfig", "upgrade", null
        )
        Logger.info(TAG, "getUpgradeInfo:$upgradeJson")
        return try {
            getGson().fromJson(upgradeJson, UpgradeInfo::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.error(TAG, "getUpgradeInfo:exception" + e.message, null)
            null
        }
    }


    /**
     * True only for non-null info whose version is at most the installed versionCode, so an equal
     * version counts as latest.
     */
    private fun isAlreadyLatest(upgradeInfo: UpgradeInfo?): Boolean {
        return upgradeInfo != null && (upgradeInfo.version <= AppText.versionCode)
    }


    private fun startUpgradeByNetwork(
        activity: Activity,
        fragmentManager: FragmentManager,
        upgradeInfo: UpgradeInfo,
        upgradeDisplayPolicy: UpgradeDisplayPolicy,
        showFrom: Int,
        dialog: GuideDialog?,
        onCancelDialog: (GuideDialog) -> Unit
    ) {
        // The metered-network tip is checked before the offline case, and it is skipped once
        // networkConfirmed has been set.
        val networkState: Int = NetworkUtils.getNetworkState(activity)
        // 2: connected, but not over Wi-Fi
        if (!UpgradeFlags.networkConfirmed && networkState == 2) {
            Logger.info(TAG, "NETWORK_STATE_NONE_WIFI")
            showNetworkTipDialog(
                activity, fragmentManager, upgradeInfo,
                upgradeDisplayPolicy, showFrom, dialog, onCancelDialog
            )
            return
        }

        // 0: no network
        if (networkState == 0) {
            // When offline, only a forced update re-shows the guide dialog. A guided one stays
            // dismissed, and onCancelDialog is not called.
            ToastUtils.showToast("网络不给力，请稍后再试")
            dialog?.apply {
                if (isForceUpdate(upgradeInfo)) {
                    showSilently()
                }
            }
            return
        }

        // Any other state, or a metered connection already confirmed, downloads directly.
        startDownload(
            upgradeDisplayPolicy, upgradeInfo, activity, fragmentManager, showFrom, dialog
        )
    }

    private fun showNetworkTipDialog(
        context: Activity,
        fragmentManager: FragmentManager,
        upgradeInfo: UpgradeInfo,
        upgradeDisplayPolicy: UpgradeDisplayPolicy,
        showFrom: Int,
        dialog: GuideDialog?,
        onCancelDialog: (GuideDialog) -> Unit
    ) {
        networkTipDialog = ConfirmDialog.getOrCreate(fragmentManager)
        // Made non-cancelable, so it closes only through the confirm and cancel handling in
        // onNetworkTipClick.
        networkTipDialog?.setCancelable(false)
        networkTipDialog?.setCancelOnTouchOutside(false)
        networkTipDialog?.showDialog(fragmentManager)
        // The listener captures this manager and the original arguments, so onNetworkTipClick can
        // resume the same upgrade.
        networkTipDialog?.setClickListener { view ->
            onNetworkTipClick(
                this, upgradeDisplayPolicy, upgradeInfo, context, fragmentManager, showFrom, dialog, onCancelDialog, view
            )
        }

        UpdateEventReporter.reportNetworkReminderView(showFrom)

        Logger.info(TAG, "showNetworkTipDialog")
    }

    private fun startDownload(
        upgradeDisplayPolicy: UpgradeDisplayPolicy,
        upgradeInfo: UpgradeInfo,
        activity: Activity,
        fragmentManager: FragmentManager,
        showFrom: Int,
        dialog: GuideDialog?
    ) {
        // Nothing starts when the policy yields no URL. The file name is the MD5 of the URL, so
        // the same URL maps to the same file, and setPassIfAlreadyCompleted lets okdownload skip a
        // finished download. Progress callbacks arrive at most every 200 ms.
        upgradeDisplayPolicy.getChannelDownloadUrl(upgradeInfo)?.let { downloadUrl ->
            val apkDirectory: File = FileUtils.getApkDirectory(AppContext.context)
            downloadTask = DownloadTask.Builder(downloadUrl, apkDirectory)
                .setFilename(StringUtils.md5(downloadUrl))
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(true)
                .build()
            val progressDialog = ProgressDialog.getOrCreate(fragmentManager)
            // The listener gets the progress dialog, the task, the guide dialog and whether the
            // update is forced. It is stored for onActivityResult.
            val listener =
                ApkDownloadListener(activity, fragmentManager, progressDialog, upgradeDisplayPolicy, downloadTask, dialog, showFrom, isForceUpdate(upgradeInfo))
            downloadListener = listener
            downloadTask?.enqueue(listener)
        }
    }

    /**
     * Main-screen entry point: showFrom 2, so isManual is false and frequency limits apply. The
     * dialog goes to onCreateDialog instead of being shown here.
     */
    fun checkUpdateForMain(
        context: Activity,
        fragmentManager: FragmentManager,
        onCreateDialog: (GuideDialog) -> Unit,
        onCancelDialog: (GuideDialog) -> Unit
    ) {
        AppContextHolder.setAppContext(context)
        Logger.info(TAG, "checkUpdateForMain")
        checkForUpdate(context, fragmentManager, 2, onCreateDialog, onCancelDialog)
    }

    /**
     * Deletion runs on the io scheduler, and no result or error reaches the caller.
     */
    private fun clearCache() {
        io.reactivex.Observable.create<Any> { emitter: io.reactivex.ObservableEmitter<Any> ->
            deleteDownloadDirectory(
                emitter
            )
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe()
    }

    private fun checkForUpdate(
        context: Activity,
        fragmentManager: FragmentManager,
        showFrom: Int,
        onCreateDialog: (GuideDialog) -> Unit,
        onCancelDialog: (GuideDialog) -> Unit
    ) {
        // showFrom: 1 from settings, 2 from main, 3 guide from main
        val isManual = showFrom == 1 || showFrom == 3
        // A new policy object is made per check, but its counters live in SharedPreferences, so
        // the state carries across instances.
        val upgradeDisplayPolicy =
            UpgradeDisplayPolicy(context)
        // With no readable upgrade info, manual checks get the up-to-date toast. Otherwise the
        // policy runs on io and the verdict is handled on the main thread, where showUpgradeDialog
        // builds dialogs and toasts.
        getUpgradeInfo()?.let {
            io.reactivex.Observable.create { emitter: io.reactivex.ObservableEmitter<Boolean> ->
                checkUpdate(
                    emitter, upgradeDisplayPolicy, it, isManual
                )
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { isShowDialog: Boolean ->
                    showUpgradeDialog(
                        context,
                        upgradeDisplayPolicy,
                        showFrom,
                        this@ApkUpgradeManager,
                        it,
                        onCreateDialog,
                        isManual,
                        onCancelDialog,
                        fragmentManager,
                        isShowDialog
                    )
                }
        } ?: run {
            if (isManual) {
                ToastUtils.showToast("当前已是最新版本")
            }
        }

    }

    /**
     * Re-reads the config. Returns false when the upgrade info is absent or fails to parse.
     */
    fun hasForceUpdate(): Boolean {
        return getUpgradeInfo()?.let {
            isForceUpdate(it)
        } ?: false
    }

    /**
     * Only the listener of the latest download receives the result. Before any download, the
     * result is dropped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        downloadListener?.onActivityResult(requestCode, resultCode, data)
    }
}
