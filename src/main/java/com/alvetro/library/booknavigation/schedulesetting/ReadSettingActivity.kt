/*
 * Screen for the reading schedule and scoring-standard settings, backed by two view models:
 * ScheduleSettingViewModel for the schedule and level, ReadSettingViewModel for the scoring
 * standard. onCreate loads both, and afterBinding wires their LiveData to dialogs, toasts,
 * navigation and the highlighted description text. Schedule and level values are copied from the
 * first view model into the second. A level-switch screen is opened for a result, and a successful
 * return reloads the schedule; a blocked switch instead shows a dialog that opens or downloads
 * another app.
 */
package com.alvetro.library.booknavigation.schedulesetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.coremodel.base.BaseDataBindingActivity
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.util.UriRouter
import analytics.ReadingLogger
import analytics.boolToString
import analytics.logEventByProto
import app.databinding.BookListBinding
import app.dialog5.ConfirmDialog
import app.dialog5.LoadingDialog
import res.BR
import res.BookMessages
import res.ColorIds
import res.LayoutRes
import app.schedule.CloseDialogFragment
import app.schedule.ReadSettingViewModel
import app.schedule.ScheduleSettingViewModel
import app.device2.AppLauncher
import app.util6.AppText
import app.util6.ToastUtils

@Route(path = "/ggr_home/readsetting")
class ReadSettingActivity : BaseDataBindingActivity() {
    /**
     * Both view models are lateinit and assigned in initVariables; getDataBindingConfig reads
     * them, so it must run after that.
     */
    lateinit var mViewModel: ScheduleSettingViewModel
    lateinit var mReadViewModel: ReadSettingViewModel
    /**
     * One loading dialog is shared by both view models' loading flags and is built on first use.
     */
    private val settingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId(): Int {
        return BR.scheduleHandler
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutRes.readSetting, mViewModel)
                .addBindingParam(BR.scheduleViewModel, mReadViewModel)
    }

    override fun afterBinding() {
        super.afterBinding()

        mViewModel.apply {
            // Keeps ReadSettingViewModel's schedule in step with every schedule emission.
            schedule.observe(this@ReadSettingActivity, Observer {
                mReadViewModel.setSchedule(it)
            })
            refreshEvent.observe(this@ReadSettingActivity, Observer {
                // Only acts when take() yields a value, so the close dialog opens once per event.
                it.take() ?: return@Observer
                val fragment = CloseDialogFragment.newInstance()
                fragment.show(supportFragmentManager, CloseDialogFragment.TAG)
            })

            toastEvent.observe(this@ReadSettingActivity, Observer {
                // The event's payload is a link, which is opened through UriRouter instead of
                // being shown as a toast.
                val link = it.take() ?: return@Observer
                UriRouter.navigateToUrl(this@ReadSettingActivity, link)
            })

            switchBlockedEvent.observe(this@ReadSettingActivity, Observer {
                it.take() ?: return@Observer
                // 4 is the request code checked in onActivityResult
                ARouter.getInstance().build("/ggr_home/levelswitchactivity").navigation(this@ReadSettingActivity, 4)
            })
            switchErrorEvent.observe(this@ReadSettingActivity, Observer {
                it.take() ?: return@Observer
                showDownloadDialog()
            })
            loading.observe(this@ReadSettingActivity, Observer {
                if (it) settingDialog.showDialog() else settingDialog.dismissDialog()
            })
            selectedLevel.observe(this@ReadSettingActivity, Observer {
                mReadViewModel.savedNSet = it
            })
            toast.observe(this@ReadSettingActivity, Observer {
                ToastUtils.showToast(it, Toast.LENGTH_LONG)
            })
            recommendText.observe(this@ReadSettingActivity, Observer {
                ToastUtils.showToast(it, Toast.LENGTH_LONG)
            })
        }

        mReadViewModel.apply {

            loadingState.observe(this@ReadSettingActivity, Observer {
                if (it) settingDialog.showDialog() else settingDialog.dismissDialog()
            })

            finishEvent.observe(this@ReadSettingActivity, Observer {
                it.take() ?: return@Observer
                finish()
            })

            scoringStandardLive.observe(this@ReadSettingActivity, Observer {
                val level = it
                val mode: String
                val desc: String
                // 20: loose, 10: standard, 0: strict
                when {
                    level == 20 -> {
                        mode = "宽松"
                        desc = "推荐刚开始阅读启蒙的宝贝使用"
                    }
                    level == 10 -> {
                        mode = "标准"
                        desc = "推荐有阅读基础的宝贝使用"
                    }
                    level == 0 -> {
                        mode = "严格"
                        desc = "推荐有大量阅读经验的宝贝使用"
                    }
                    else -> {
                        mode = "标准"
                        desc = "推荐有阅读基础的宝贝使用"
                    }
                }
                val color = ResourcesCompat.getColor(resources, ColorIds.highlight, null)
                SpanUtils.with(mBinding.dateText)
                        .append("$desc ")
                        .append(mode).setForegroundColor(color)
                        .append(" 模式").create()
            })
        }
    }

    override fun initVariables() {
        mViewModel = getViewModel(ScheduleSettingViewModel::class.java)
        mReadViewModel = getViewModel(ReadSettingViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the level switch screen reloads the schedule; a cancel
        // leaves the current one in place.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            mViewModel.refreshSchedule()
        }
    }

    lateinit var mBinding: BookListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is cast after super.onCreate; the scoring-standard observer writes into
        // mBinding.dateText.
        mBinding = viewDataBinding as BookListBinding
        initView()
        mViewModel.loadSchedule()
        mReadViewModel.loadScoringStandard()
    }

    private fun initView() {
        // Every check change in the group is passed on as the raw view id; ReadSettingViewModel
        // maps it to a scoring standard.
        mBinding.sortGroup.setOnCheckedChangeListener { _, checkId ->
            mReadViewModel.setScoringStandardFromId(checkId)
        }
    }

    override fun onBackPressed() {
        // Back does not call the default handler; the screen is closed by the finishEvent observer
        // after the view model handles the press.
        mReadViewModel.onBackPress()
    }

    private fun showDownloadDialog() {
        val targetPackage = "com.alvetro.lantaro"
        // Installation is checked once, when the dialog is built; the button label, the confirm
        // action and both log events all use this value, even if it changes while the dialog is
        // open.
        val installed = AppText.isAppInstalled(this, targetPackage)
        val rightText = if (installed) "立即打开" else "立即下载"
        val dialog = ConfirmDialog.create()
        dialog.arguments = Bundle().apply {
            putString("desc", "示例英语课付费用户（级别1及以上任一级别）可根据学习进度推荐相关书籍")
            putString("leftTxt", "暂不需要")
            putString("rightTxt", rightText)
            putInt("icon_res_id", BookMessages.downloadIcon)
            putFloat("desc_size", 14f)
        }
        dialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun onCancel() {
                dialog.dismissAllowingStateLoss()
                logReadModeResult(installed, false)
            }

            override fun onConfirm() {
                dialog.dismissAllowingStateLoss()
                if (!installed) {
                    AppLauncher.download(this@ReadSettingActivity, targetPackage)
                } else {
                    AppLauncher.open(this@ReadSettingActivity, targetPackage)
                }
                logReadModeResult(installed, true)
            }
        })
        dialog.show(supportFragmentManager, "DownloadDialog")

        // Logs the dialog's display with the installed state; logReadModeResult later logs which
        // button was pressed.
        logEventByProto(ReadingLogger) {
            setReadingTaskModeFailDialogBuilder
                    .setJLGLDownloaded(installed.boolToString())
        }
    }

    /**
     * Records one click event with whether the target app was installed and whether the user
     * confirmed (true) or declined (false).
     */
    private fun logReadModeResult(isDownloaded: Boolean, result: Boolean) {
        logEventByProto(ReadingLogger) {
            setReadingTaskModeFailDialogClickBuilder.apply {
                setJLGLDownloaded(isDownloaded.boolToString())
                setResult(result.boolToString())
            }
        }
    }
}
