package com.alvetro.lantaro.logic.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentManager
import app.configcenter.ConfigCenter
import app.context.AppContextHolder
import dialog.ConfirmDialog
import app.dialog7.ProgressDialog
import app.log.Logger
import app.res2.IdRes
import session.NetworkTipState
import storage.FileUtils
import ui.UiSchedulers
import app.util7.DeviceUtils
import app.util7.NetworkUtils
import app.util7.StringUtils
import workers.BackgroundSchedulers
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.alvetro.lantaro.logic.upgrade.bean.UpgradeInfo
import com.alvetro.lantaro.logic.upgrade.ui.ForceUpgradeDialog
import com.alvetro.lantaro.services.SystemMsgService
import com.liulishuo.okdownload.DownloadTask
import rx.Observable
import java.io.File

/**
 * Holds the state of one upgrade flow: the last download task, its listener and the network tip
 * dialog, which cancel() and onActivityResult() act on.
 */
class ApkDownloadManager {

    /**
     * Created on the first getUpgradeInfo() call and reused after that.
     */
    private val gson by lazy { Gson() }
    /**
     * Null until startDownloadFile() builds a task, and replaced each time a new download starts.
     */
    private var task: DownloadTask? = null
    /**
     * Only the listener of the most recent download is kept, so cancel() and onActivityResult()
     * reach only that one.
     */
    private var apkDownloadListener: ApkDownloadListener? = null
    /**
     * Assigned by showNetworkTipDialog(); cancel() dismisses it only while the fragment is added.
     */
    private var networkDlg: ConfirmDialog? = null


    /**
     * 外部调用传参 Activity，Fragmentmanager
     */
    fun checkUpdateForMain(context: Activity, fm: FragmentManager,
                           onCreateDialog: ((ForceUpgradeDialog) -> Unit),
                           onDismissDialog: ((ForceUpgradeDialog) -> Unit)) {
        Logger.warn("ApkUpgrade", "checkUpdateForMain")
        // Mode 2 does not show the dialog here: checkUpdate() hands it to onCreateDialog and calls
        // onDismissDialog whenever it is dismissed.
        checkUpdate(context, fm, 2, onCreateDialog, onDismissDialog)
    }

    /**
     * 外部调用传参 Activity，Fragmentmanager
     */
    fun checkUpdateForMainNoSubject(context: Activity, fm: FragmentManager) {
        Logger.warn("ApkUpgrade", "checkUpdateForMainNoSubject")
        // Mode 3 passes empty callbacks and always gets a non-forced "guide" dialog, whatever type
        // the config gives.
        checkUpdate(
            context, fm, 3, {}, {})
    }

    fun checkUpdateForSetting(context: Activity, fm: FragmentManager) {
        Logger.warn("ApkUpgrade", "checkUpdateForSetting")
        // Mode 1 passes empty callbacks, shows the dialog itself and shows the "latest version"
        // toast when there is nothing to install.
        checkUpdate(
            context, fm, 1, {}, {})
    }


    /**
     * Any field that is still null is skipped, so this can be called before any download or dialog
     * exists.
     */
    fun cancel() {
        task?.k()
        apkDownloadListener?.cancel()
        val dlg = networkDlg
        // The isAdded check keeps an unattached fragment from being dismissed;
        // dismissAllowingStateLoss also works after the activity has saved its state.
        if (dlg != null && dlg.isAdded) {
            dlg.dismissAllowingStateLoss()
        }
    }

    /**
     * Reads the config on every call, with no caching. Gson returns null for a null string, and a
     * JsonSyntaxException also yields null.
     */
    fun getUpgradeInfo(): UpgradeInfo? {
        // 获取升级配置
        val upgradeJson: String? = ConfigCenter.getString("AppConfig", "upgrade",null)
        Logger.warn("ApkUpgrade", "getUpgradeInfo:$upgradeJson")
        return try {
            gson.fromJson(upgradeJson, UpgradeInfo::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.info("ApkUpgrade", "getUpgradeInfo:exception${e.message}")
            null
        }
    }

    fun isForceUpgrade(): Boolean {
        // With no config, or config that fails to parse, the upgrade is never treated as forced.
        val info = getUpgradeInfo() ?: return false
        return isForceUpgrade(info)
    }

    fun isNeedUpgrade(): Boolean {
        val versionCode = DeviceUtils.getVersionCode()
        val upgradeInfo = getUpgradeInfo() ?: return false
        // For example, config version 120 against installed versionCode 118 gives true, and 118
        // against 118 gives false.
        return upgradeInfo.version > versionCode
    }

    /**
     * Does nothing until a download has started, because the listener is only set in
     * startDownloadFile().
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        apkDownloadListener?.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Unlike checkUpdate(), this skips helper.isShowDialog() and the "guide" override, and shows
     * the dialog at once using the type from the config.
     */
    fun showUpdateDialog(
        context: Activity,
        fm: FragmentManager,
        upgradeInfo: UpgradeInfo,
        mode: Int
    ) {
        val helper = ApkUpgradeHelper(context)
        val dialog = ForceUpgradeDialog(
            context, helper, isForceUpgrade(upgradeInfo), upgradeInfo.version, mode
        )
        // The version line stays empty when the config version is 0 or negative.
        dialog.setMode(upgradeInfo.type)
            .setTitle(upgradeInfo.title)
            .setMessage(upgradeInfo.whatsNew)
            .setVersion(if ((upgradeInfo.version > 0)) "版本号：${helper.getVersion(upgradeInfo.version)}" else "").setOnClickCancelListener {
                dialog.dismiss()
                // The click is reported under the forced or the guided window, depending on the
                // config type.
                if (isForceUpgrade(upgradeInfo)) {
                    UpgradeEventHelper.reportUpdateForcedWindowClick(false, mode)
                } else {
                    UpgradeEventHelper.reportUpdateGuidedWindowClick(false, mode)
                }
            }.setOnClickConfirmListener {
                dialog.dismiss()
                if (isForceUpgrade(upgradeInfo)) {
                    UpgradeEventHelper.reportUpdateForcedWindowClick(true, mode)
                } else {
                    UpgradeEventHelper.reportUpdateGuidedWindowClick(true, mode)
                }
                // The dialog is dismissed first, and checkNetwork() then decides between the
                // network tip, an abort or a direct download.
                checkNetwork(context, fm, upgradeInfo, helper, mode, dialog)
            }.showNoCount()
    }

    /**
     * fromMode：1 来自设置页，2 来自主页，3 来自主页（无订阅回调）
     */
    private fun checkUpdate(
        context: Activity,
        fm: FragmentManager,
        fromMode: Int,
        onCreateDialog: ((ForceUpgradeDialog) -> Unit),
        onDismissDialog: ((ForceUpgradeDialog) -> Unit)
    ) {
        // Modes 1 and 3 share the user-facing toasts. Mode 2 shows none of the "latest version"
        // messages.
        val isFromSettingOrNoSubject = fromMode == 1 || fromMode == 3
        val helper = ApkUpgradeHelper(context)
        // The config is read on the calling thread; when it is missing, the method returns without
        // any dialog.
        val upgradeInfo = getUpgradeInfo()
        if (upgradeInfo == null) {
            if (isFromSettingOrNoSubject) {
                SystemMsgService.showMessage("当前已是最新版本")
            }
            return
        }
        // Only helper.isShowDialog() runs inside the emitting lambda. Its single Boolean goes to
        // the lambda below, with the background scheduler given first in the chain and the UI
        // main-thread scheduler second.
        Observable.b<Boolean> { subscriber ->
            Logger.warn("ApkUpgrade", "checkUpdate")
            subscriber.onNext(helper.isShowDialog(upgradeInfo, isFromSettingOrNoSubject))
        }
            .v(BackgroundSchedulers.background())
            .h(UiSchedulers.mainThread())
            .r { shouldShowDialog: Boolean ->
                //是否需要升级
                if (shouldShowDialog) {
                    // Mode 3 forces the flag to false, so the dialog is never built as forced.
                    val dialog = ForceUpgradeDialog(context,
                        helper,
                        if (fromMode == 3) false else isForceUpgrade(upgradeInfo),
                        upgradeInfo.version,
                        fromMode)
                    // Runs on every dismiss, including the one made before checkNetwork() on
                    // confirm, so mode 2 callers see the dialog close before a download starts.
                    dialog.setOnDismissListener { onDismissDialog(dialog) }
                    dialog.setMode(if (fromMode == 3) "guide" else upgradeInfo.type)
                        .setTitle(upgradeInfo.title)
                        .setMessage(upgradeInfo.whatsNew)
                        .setVersion("版本号：${helper.getVersion(upgradeInfo.version)}")
                        .setOnClickCancelListener {
                            dialog.dismiss()
                            // The same fromMode != 3 test as above keeps the reported window type
                            // in line with the kind of dialog shown.
                            if (fromMode != 3 && isForceUpgrade(upgradeInfo)) {
                                UpgradeEventHelper.reportUpdateForcedWindowClick(false, fromMode)
                            } else {
                                UpgradeEventHelper.reportUpdateGuidedWindowClick(false, fromMode)
                            }
                        }.setOnClickConfirmListener {
                            dialog.dismiss()
                            if (fromMode != 3 && isForceUpgrade(upgradeInfo)) {
                                UpgradeEventHelper.reportUpdateForcedWindowClick(true, fromMode)
                            } else {
                                UpgradeEventHelper.reportUpdateGuidedWindowClick(true, fromMode)
                            }
                            checkNetwork(context, fm, upgradeInfo, helper, fromMode, dialog)
                        }

                    // Only 1, 2 and 3 come from the public entry points; any other value would
                    // build the dialog without showing it.
                    when (fromMode) {
                        2 -> {
                            onCreateDialog.invoke(dialog)
                            Logger.warn("ApkUpgrade", "FromMain->onCreateDialog")
                        }
                        3 -> {
                            dialog.showNoCount()
                            Logger.warn("ApkUpgrade", "FromMainNoSubject->showNoCount")
                        }
                        1 -> {
                            dialog.showNoCount()
                            Logger.warn("ApkUpgrade", "FromSetting->showNoCount")
                        }
                    }
                } else {
                    // When the config version is no newer than the installed one, the stored apk
                    // directory is removed in the background.
                    if (isLatestVersion(upgradeInfo)) {
                        if (isFromSettingOrNoSubject) {
                            SystemMsgService.showMessage("当前已是最新版本")
                        }
                        Logger.warn("ApkUpgrade", "当前已是最新版本")
                        deleteApkDir()
                    }
                    // This message is shown in every mode whenever the config needs a newer
                    // Android SDK than the device has.
                    if (upgradeInfo.minSdkVersion > Build.VERSION.SDK_INT) {
                        SystemMsgService.showMessage("当前手机系统版本过低")
                        Logger.warn("ApkUpgrade", "当前手机系统版本过低")
                    } else {
                        if (isFromSettingOrNoSubject && !isLatestVersion(upgradeInfo)) {
                            SystemMsgService.showMessage("当前已是最新版本")
                        }
                    }
                }
            }
    }

    private fun deleteApkDir() {
        // Existence and directory checks run first; any exception is logged at info level and not
        // rethrown, so a failed delete never reaches the UI.
        Observable.b<Unit> {
            try {
                val file: File = FileUtils.getApkDir(AppContextHolder.getAppContext())
                if (file.exists() && file.isDirectory) {
                    org.apache.commons.io.FileUtils.e(file)
                    Logger.warn("ApkUpgrade", "deleteDirectory:$file")
                }
            } catch (e: Exception) {
                Logger.info("ApkUpgrade", "deleteDirectory exception:${e.message}")
            }
        }.v(BackgroundSchedulers.background()).q()
    }

    /**
     * A null config counts as not latest, and an equal version counts as latest.
     */
    private fun isLatestVersion(upgradeInfo: UpgradeInfo?): Boolean {
        return upgradeInfo != null && upgradeInfo.version <= DeviceUtils.getVersionCode()
    }

    private fun showNetworkTipDialog(
        context: Activity,
        fm: FragmentManager,
        upgradeInfo: UpgradeInfo,
        helper: ApkUpgradeHelper,
        fromMode: Int,
        dialog: ForceUpgradeDialog?
    ) {
        // getOrCreate reuses the dialog held by the FragmentManager, and the field is overwritten
        // each time the tip is shown.
        networkDlg = ConfirmDialog.getOrCreate(fm)
        // Not cancelable by back press or an outside touch, so only the confirm and cancel buttons
        // close it.
        networkDlg?.setCancelable(false)
        networkDlg?.setCancelOnTouchOutside(false)
        networkDlg?.showDialog(fm)
        networkDlg?.setClickListener { view: View ->
            if (view.id == IdRes.confirm) {
                // The flag lives in the shared NetworkTipState, so later checkNetwork() calls go
                // straight to downloading on a non-WiFi network.
                NetworkTipState.confirmed = true
                startDownloadFile(
                    helper, upgradeInfo, context, fm, fromMode, dialog
                )
                networkDlg?.let {
                    if (it.isAdded) {
                        it.dismissAllowingStateLoss()
                    }
                }
                Logger.warn("ApkUpgrade", "click NetworkTipDialog confirm")
            } else if (view.id == IdRes.cancel) {
                // For a forced upgrade outside mode 3, the upgrade dialog is shown again so the
                // user returns to it instead of the app.
                if (fromMode != 3 && isForceUpgrade(upgradeInfo) && dialog != null) {
                    //强制升级时取消下载，重新显示升级弹窗
                    dialog.showNoCount()
                }
                networkDlg?.let {
                    if (it.isAdded) {
                        it.dismissAllowingStateLoss()
                    }
                }
                Logger.warn("ApkUpgrade", "click NetworkTipDialog cancel")
            }
        }
        // Reported each time the tip dialog is shown.
        UpgradeEventHelper.reportNetworkTipDialog(fromMode)
        Logger.warn("ApkUpgrade", "showNetworkTipDialog")
    }

    private fun checkNetwork(
        context: Activity, fm: FragmentManager, upgradeInfo: UpgradeInfo,
        helper: ApkUpgradeHelper, fromMode: Int, dialog: ForceUpgradeDialog?
    ) {
        // Any network type other than 0 or 2 goes straight to the download.
        val networkType: Int = NetworkUtils.getNetworkType(context)
        // 2：非 WiFi 网络，0：无网络
        if (!NetworkTipState.confirmed && networkType == 2) {
            //是否需要弹出网络确认对话框
            Logger.warn("ApkUpgrade", "NETWORK_STATE_NONE_WIFI")
            showNetworkTipDialog(context, fm, upgradeInfo, helper, fromMode, dialog)
        } else if (networkType == 0) {
            SystemMsgService.showMessage("网络不给力，请稍后再试")
            // As in the tip's cancel branch, a forced upgrade brings its dialog back after the
            // no-network toast.
            if (fromMode != 3 && isForceUpgrade(upgradeInfo) && dialog != null) {
                dialog.showNoCount()
            }
            return
        } else {
            startDownloadFile(helper, upgradeInfo, context, fm, fromMode, dialog)
        }
    }

    private fun startDownloadFile(
        helper: ApkUpgradeHelper, upgradeInfo: UpgradeInfo, context: Activity,
        fm: FragmentManager, fromMode: Int, dialog: ForceUpgradeDialog?
    ) {
        // When no URL is returned, the method ends without building a task or listener, so the
        // fields keep their earlier values.
        val url = helper.getChannelUrl(upgradeInfo)
        if (url != null) {
            val parentFile: File =
                FileUtils.getApkDir(AppContextHolder.getAppContext())
            // The file name is the md5 of the URL, so the same URL always maps to the same file
            // inside the apk directory.
            task = DownloadTask.Builder(url, parentFile).setFilename(StringUtils.md5(url))
                .c(200)
                .d(true)
                .build()
            // task was assigned just above, so task!! cannot fail here. The listener is stored
            // before it is handed to the task, so cancel() can reach it.
            val listener = ApkDownloadListener(
                context, fm, ProgressDialog.findOrCreateFragment(
                    fm
                ), helper, task!!, dialog, fromMode,
                isForceUpgrade(upgradeInfo)
            )
            apkDownloadListener = listener
            task?.m(listener)
        }
    }

    /**
     * Only the exact string "force" counts; any other type, including null, means a guided
     * upgrade.
     */
    private fun isForceUpgrade(upgradeInfo: UpgradeInfo): Boolean {
        return upgradeInfo.type == "force"
    }

}
