/*
 * The settings fragment hands each tapped row to onSettingItemClick, which switches on the row's
 * id and either runs an action here or opens the in-app web view activity through ARouter with a
 * URL and a title. Clearing the cache measures and empties the activity's cache directories, then
 * writes the result into the tapped item and refreshes the adapter. Cancelling the account and
 * logging out both go through an AlertDialog first. The cancel request is an Rx call whose
 * subscription is kept in a CompositeDisposable that onCleared empties, and tracker events are
 * logged at several of these steps.
 */
package app.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.util6.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.util.ErrorInfoConsumer
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.parentcenter.ParentCenterTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * What the rows of the settings page (SettingFragment) do: clear the cache, cancel the account,
 * open the about / personal-information / third-party / complaint pages, rate the app, log out.
 * Logging out (and a cancelled account) goes through the app's `logout` deep link, which clears the
 * account and returns to the splash page.
 */
class SettingViewModel : ViewModel() {

    /**
     * Holds the account cancel subscription, so that clearing it in onCleared disposes a request
     * still in flight and its callbacks no longer run.
     */
    private val disposables = CompositeDisposable()

    /**
     * Ids 1 to 8 each pick one action, and a row with any other id does nothing. Rows 3 to 6 open
     * the web view activity with the row's name as the page title.
     */
    fun onSettingItemClick(activity: FragmentActivity, adapter: BaseQuickAdapter<*, *>, view: View, item: SettingItem) {
        when (item.id) {
            1 -> clearCache(activity, adapter, item)
            2 -> confirmCancelAccount(activity)
            3 -> {
                ParentCenterTracker.logAboutUs()
                openPage(activity, "index.html#about", item.name)
            }
            4 -> openPage(activity, "index.html#personal-info", item.name)
            5 -> openPage(activity, "index.html#third-party", item.name)
            // Row 6 opens its own url exactly as stored, without WebUrlManager. When that url is
            // empty, the tap does nothing.
            6 -> if (item.url.isNotEmpty()) {
                ARouter.getInstance().build("/ggr_coremodel/internalwebviewactivity")
                    .withString("KEY_URL", item.url)
                    .withString("Title", item.name)
                    .navigation(activity)
            }
            7 -> rateApp(activity)
            8 -> confirmLogout(activity)
        }
    }

    /**
     * The page is a relative path such as "index.html#about", which WebUrlManager turns into the
     * full URL passed under KEY_URL.
     */
    private fun openPage(activity: FragmentActivity, page: String, title: String) {
        ARouter.getInstance().build("/ggr_coremodel/internalwebviewactivity")
            .withString("KEY_URL", WebUrlManager.resolveUrl(page))
            .withString("Title", title)
            .navigation(activity)
    }

    private fun clearCache(activity: FragmentActivity, adapter: BaseQuickAdapter<*, *>, item: SettingItem) {
        // listOfNotNull drops externalCacheDir when the platform returns null for it, for example
        // when shared storage is unavailable. In that case only the internal cache is measured and
        // cleared.
        val dirs = listOfNotNull(activity.cacheDir, activity.externalCacheDir)
        // The size is summed before anything is deleted, so the logged text and the toast report
        // how much was in the caches before clearing.
        val size = dirs.sumOf { sizeOf(it) }
        // Only the children are deleted, and the cache directories themselves stay. A directory
        // whose listing returns null is skipped.
        dirs.forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        // Examples: 0 bytes gives "0KB", 1500 bytes gives (1500 + 1023) / 1024 = 2, so "2KB", and
        // 3,145,728 bytes gives "3.0MB".
        val text = formatSize(size)
        ParentCenterTracker.logMemoryClean(text)
        // The row's description is set to "0KB" directly instead of being measured again, and
        // notifyDataSetChanged redraws the list so the new text shows.
        item.desc = "0KB"
        adapter.notifyDataSetChanged()
        ToastUtils.showToast("已清理$text")
    }

    /**
     * Adds up file lengths recursively. A directory whose listFiles returns null counts as 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /** 0 to 1023 bytes show as KB rounded up, larger sizes in MB with one decimal. */
    private fun formatSize(bytes: Long): String =
        if (bytes < 1024 * 1024) "${(bytes + 1023) / 1024}KB" else String.format("%.1fMB", bytes / 1024.0 / 1024.0)

    /**
     * The negative button has no listener, so it only dismisses the dialog. Only the positive
     * button sends the cancel request.
     */
    private fun confirmCancelAccount(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setTitle("注销账号")
            .setMessage("注销后无法恢复，请谨慎操作")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认注销") { _, _ -> cancelAccount(activity) }
            .show()
    }

    private fun cancelAccount(activity: FragmentActivity) {
        // The request goes through RxLoading's loading transformer. The success and error
        // callbacks run only while the subscription is held in disposables.
        disposables.add(ServiceHub.getInstance().getService(ApiService::class.java)
            .cancelAccount()
            .compose(RxLoading.loadingTransformer(true))
            .subscribe({
                // The toast is shown before the logout deep link takes over the screen.
                ToastUtils.showToast("账号已注销")
                UriRouter.navigateToUrl(activity, "jlglr://logout")
            }, object : ErrorInfoConsumer<Throwable>() {
                override fun accept(t: Throwable) {
                    // The base consumer's accept runs first. The toast then uses getMessage() when
                    // it is non-empty, and a fixed fallback text otherwise.
                    super.accept(t)
                    ToastUtils.showToast(getMessage().ifEmpty { "注销失败，请稍后再试" })
                }
            }))
    }

    private fun rateApp(activity: FragmentActivity) {
        ParentCenterTracker.logSettingReview()
        try {
            // The market URI carries the app's own package name. When no app can handle it, the
            // ActivityNotFoundException is caught and a toast is shown instead of crashing.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("未找到应用市场")
        }
    }

    private fun confirmLogout(activity: FragmentActivity) {
        // The sign-out event is logged as soon as the dialog opens, before any choice. Cancel and
        // confirm then each log their own event.
        ParentCenterTracker.logSignOut()
        AlertDialog.Builder(activity)
            .setMessage("确定退出登录吗？")
            .setNegativeButton("取消") { _, _ -> ParentCenterTracker.logSignOutCancel() }
            .setPositiveButton("退出登录") { _, _ ->
                ParentCenterTracker.logSignOutConfirm()
                UriRouter.navigateToUrl(activity, "jlglr://logout")
            }
            .show()
    }

    /**
     * Disposes a cancel request still pending when the view model goes away.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
