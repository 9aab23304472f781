/*
 * Shows the weekly reading report list and passes data between two fragment-scoped view models: a
 * request model that loads reports and a state model that the layout binds to. A user-info change
 * starts loading. The loaded reports, week total or empty flag are then copied into the state
 * model. A tapped report opens its web page and is marked read. Each observed value has its own
 * companion handler, which takes the fragment explicitly.
 */
package com.alvetro.library.studyachievement

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.achievement.AchievementLayoutIds
import app.achievement.BR
import app.achievement.BookAchievementActions
import app.achievement.LastItemPaddingDecoration
import app.activity.ActivityStackManager
import app.adapter.ReportListAdapter
import analytics.EventLogger
import app.binding2.ReportHeaderBaseBinding
import app.dialog5.LoadingDialog
import router.RouteManager
import app.util6.DimenUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.ReportList
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.reading.proto.EventOuterClass
import study.achievement.ReportRequestViewModel
import study.achievement.ReportStateViewModel

/**
 * The inject call in onCreate fills report_num from this route's navigation extras.
 */
@Route(path = "/ggr_studyachievement/ReportFragmentPortrait")
class ReportFragmentPortrait : BaseDataBindingFragment() {

    /**
     * The layout, header and list items all bind to this state model. It is lateinit, so initData
     * must assign it before getDataBindingConfig or initView2 reads it.
     */
    private lateinit var mReportViewModel: ReportStateViewModel
    @Autowired(name = "report_num")
    @JvmField
    var reportNum: Int? = null

    private lateinit var mReportRequestViewModel: ReportRequestViewModel

    companion object {
        /**
         * Any user-info update, null included, restarts loading: shown turns the loading dialog
         * on, and loadReports later fills reports, totalWeeks or empty.
         */
        private fun onUserInfoChanged(fragment: ReportFragmentPortrait, userInfo: UserInfoEntity.UserInfoData?) {
            fragment.mReportViewModel.shown.value = true
            fragment.mReportRequestViewModel.loadReports()
        }

        /**
         * Opens the report's weekly page with its id as a URL parameter, then publishes a new list
         * so the state model's observers see the read change.
         */
        private fun onReportClicked(fragment: ReportFragmentPortrait, report: ReportList.Report) {
            RouteManager.getInstance().build("/ggr_parentcenter/reportWebiewActivity")
                .withString("KEY_URL", WebUrlManager.buildUrl("weekly/index.html", mapOf("id" to report.id)))
                .withString("topBarMode", "topBarModeWhiteTrans10")
                .withString("Title", "周阅读报告")
                .navigation()

            // For example, with [id 1 unread, id 2 read] and a tap on id 1, the new list is [id 1
            // read, id 2 read]. A tap on an already read report still assigns a new list with the
            // same entries.
            fragment.mReportViewModel.reportList.value = fragment.mReportViewModel.reportList.value?.map {
                if (it.id == report.id && it.hasRead == false) {
                    // This changes the tapped object itself, not just its slot in the list.
                    report.hasRead = true
                    report
                } else {
                    it
                }
            }
        }

        private fun onCloseRequested(fragment: ReportFragmentPortrait, dismissed: Boolean) {
            // Only true leaves the screen; false does nothing.
            if (dismissed) fragment.activity?.onBackPressed()
        }

        private fun onReportListChanged(fragment: ReportFragmentPortrait, reports: List<ReportList.Report>) {
            // newReport is True when at least one report is unread; for example, three reports
            // with one unread give True.
            EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                weeklyReportListViewBuilder.apply { newReport = if (reports.find { !it.hasRead } != null) "True" else "False" }
            })
            // Loading sets shown to true and a result sets it back to false. Each change reaches
            // onVisibleChanged, which shows the loading dialog on true and dismisses it on
            // false.
            fragment.mReportViewModel.shown.value = false
            fragment.mReportViewModel.reportList.value = reports
        }

        private fun onReportCountChanged(fragment: ReportFragmentPortrait, totalWeeks: Int?) {
            fragment.mReportViewModel.weeks.value = totalWeeks
        }

        private fun onEmptyStateChanged(fragment: ReportFragmentPortrait, empty: Boolean?) {
            // With no reports, newReport is logged as False, the loading state is cleared and
            // refreshing is set true.
            EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                weeklyReportListViewBuilder.apply { newReport = "False" }
            })
            fragment.mReportViewModel.shown.value = false
            fragment.mReportViewModel.refreshing.value = true
        }

        private fun onVisibleChanged(fragment: ReportFragmentPortrait, shown: Boolean) {
            if (shown) {
                fragment.loadingDialog.show()
            } else {
                fragment.loadingDialog.dismiss()
            }
        }

        /**
         * JvmStatic exposes this as a static method to Java callers. It builds three spans, each
         * sized 14 dp converted to pixels: a fixed prefix and suffix in the dark colour with the
         * count in green between them, so count 3 gives prefix, a green 3, then suffix.
         */
        @JvmStatic
        fun setReadCountText(textView: TextView, count: Int) {
            val normalColor = Color.parseColor("#2E2E2E")
            val countColor = Color.parseColor("#29C07B")
            val textSize = DimenUtil.dpToPx(14)
            SpanUtils.with(textView)
                .append("宝贝已阅读")
                .setForegroundColor(normalColor)
                .setFontSize(textSize, false)

                .append("$count")
                .setForegroundColor(countColor)
                .setFontSize(textSize, false)

                .append("周")
                .setForegroundColor(normalColor)
                .setFontSize(textSize, false)
                .create()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Reading headerSection here triggers its lazy build, which needs mReportViewModel to be
        // set already.
        return DataBindingConfig(AchievementLayoutIds.reportFragment, mReportViewModel)
            .addBindingParam(BR.adapter, headerSection)
            .addBindingParam(BR.itemDecoration, LastItemPaddingDecoration())
            .addBindingParam(BR.footer, footerSection)
    }

    override fun getLayoutId() = BR.viewModel

    override fun initView2() {
        // Observers owned by the fragment follow its whole lifecycle, while userInfo and dismissed
        // are tied to the view's lifecycle instead.
        mReportViewModel.shown.observe(this) {
            onVisibleChanged(this, it)
        }

        globalViewModel.userInfo.observe(viewLifecycleOwner) {
            onUserInfoChanged(this, it)
        }

        mReportRequestViewModel.reports.observe(this) {
            onReportListChanged(this, it!!)
        }

        mReportRequestViewModel.totalWeeks.observe(this) {
            onReportCountChanged(this, it)
        }

        mReportRequestViewModel.empty.observe(this) {
            onEmptyStateChanged(this, it)
        }

        mReportViewModel.selectedReport.observe(this) {
            onReportClicked(this, it)
        }

        mReportViewModel.dismissed.observe(viewLifecycleOwner) {
            onCloseRequested(this, it)
        }
    }

    override fun initData() {
        // Both models are scoped to this fragment, and every handler and binding above reads them.
        mReportViewModel = getFragmentViewModel(ReportStateViewModel::class.java)
        mReportRequestViewModel = getFragmentViewModel(ReportRequestViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouteManager.getInstance().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Created on the first show or dismiss and tied to whichever activity the stack manager
     * reports as current at that moment.
     */
    val loadingDialog by lazy { LoadingDialog(ActivityStackManager.getInstance().currentActivity!!) }
    private val headerSection: ReportListAdapter
        get() = headerSectionLazy.value
    /**
     * Built on first access so that inflation has a context and the state model exists. The header
     * is bound to the same state model as the list items.
     */
    private val headerSectionLazy = lazy {
        ReportListAdapter(
            AchievementLayoutIds.reportListItem, null, mReportViewModel
        ).apply {
            val headerView = DataBindingUtil.inflate<ReportHeaderBaseBinding>(
                LayoutInflater.from(this@ReportFragmentPortrait.context),
                AchievementLayoutIds.reportListHeader, null, false)
            headerView.setVariable(BR.viewModel, mReportViewModel)
            setHeaderView(headerView.root)
        }
    }
    private val footerSection: BookAchievementActions get() = footerSectionLazy.value
    private val footerSectionLazy = lazy {
        BookAchievementActions()
    }
}
