/*
 * Shows a paged list of book entities below a header that displays a total count. It fetches pages
 * through WorksRequestViewModel and pushes list, empty and loading state into BookListViewModel.
 * Pages are requested with offset 0 and size 10, and later pages are appended to what the adapter
 * already holds. A LessonCompleteEvent from the bus only marks the list stale, and the reload
 * happens at the next onResume. Injection in onCreate must run before params or the first event
 * log read the routed fields.
 */
package com.alvetro.library.studyachievement

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.achievement.AchievementLayoutIds
import app.achievement.BR
import app.achievement.BookAchievementActions
import app.achievement.ItemPaddingDecoration
import app.activity.ActivityStackManager
import app.adapter.BookShelfAdapter
import app.binding2.CountBaseBinding
import app.dialog5.LoadingDialog
import app.util6.DimenUtil
import logging.ReadingLogger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.reading.proto.EventOuterClass
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import event.LessonCompleteEvent
import router.RouteManager
import study.achievement.BookListViewModel
import study.achievement.WorksRequestViewModel

@Route(path = "/ggr_studyachievement/worksfragmentportrait")
class WorksFragmentPortrait : BaseDataBindingFragment() {
    @Autowired(name = "source")
    @JvmField
    var source: String? = null
    @Autowired(name = "readChallengeCampaignId")
    @JvmField
    var campaignId: String? = null

    /**
     * Set by the bus handler and cleared in onResume, so several events before one resume cause a
     * single reload.
     */
    private var needsRefresh = false

    /**
     * Lazy, so campaignId is read on first use, after onCreate has injected it.
     */
    private val params by lazy {
        BookAchievementActions().apply {
            setCampaignId(campaignId)
        }
    }
    val loadingDialog by lazy {
        LoadingDialog(ActivityStackManager.getInstance().currentActivity!!)
    }
    private lateinit var headerBinding: CountBaseBinding

    /**
     * Building the adapter also inflates headerBinding, so the header count can only be set after
     * the adapter has been accessed.
     */
    private val adapter by lazy {
        BookShelfAdapter(
            AchievementLayoutIds.achievement_item_book_item,
            null,
            params
        ).also {
            it.setOnLoadMoreListener {
                requestViewModel.loadNextPage()
            }
            headerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                AchievementLayoutIds.achievement_layout_works_activity_header,
                null,
                false
            )
            it.addHeaderView(headerBinding.root)
        }
    }

    private lateinit var stateModel: BookListViewModel
    private lateinit var requestViewModel: WorksRequestViewModel

    /**
     * Reads stateModel, so initData must already have assigned it, or the lateinit access throws.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(AchievementLayoutIds.achievement_layout_line_loading_full_screen, stateModel)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.itemDecoration, ItemPaddingDecoration())
            .addBindingParam(BR.actions, params)
    }

    override fun getLayoutId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        stateModel = getFragmentViewModel(BookListViewModel::class.java)
        requestViewModel = getFragmentViewModel(WorksRequestViewModel::class.java)
    }

    override fun initView2() {
        val eventBuilder = EventOuterClass.Event.newBuilder()
            .apply {
            myRecordWorkListViewBuilder.source = source
        }
        // Logs one event per view setup, carrying the injected source.
        ReadingLogger.reporter.logProtoEvent(eventBuilder)

        stateModel.retryVisible.observe(this, Observer {
            handleLoadingVisibility(it)
        })
        requestViewModel.works.observe(viewLifecycleOwner, Observer {
            handleWorksPage(it)
        })
        requestViewModel.loadFailed.observe(viewLifecycleOwner, Observer {
            handleEmptyChanged(it)
        })
        requestViewModel.totalWorks.observe(viewLifecycleOwner, Observer {
            // A null total count posted by the view model throws here.
            handleHeaderCount(it!!)
        })
        stateModel.dismissed.observe(viewLifecycleOwner, Observer {
            handleBackPressed(it)
        })
        // Shows the loading dialog before the first request; a page or a failure hides it again.
        stateModel.retryVisible.value = true
        requestFirstPage()
    }

    private fun handleLoadingVisibility(it: Boolean) {
        if (it) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun requestFirstPage() {
        // Offset 0 with page size 10. The 10 matches the short-page check in handleWorksPage.
        requestViewModel.loadWorks(0, 10)
    }

    /**
     * A load failure hides loading and passes the failure flag on as the empty state.
     */
    private fun handleEmptyChanged(it: Boolean?) {
        stateModel.retryVisible.value = false
        stateModel.empty.value = it
    }

    private fun handleBackPressed(it: Boolean) {
        if (it) {
            activity?.onBackPressed()
        }
    }

    private fun handleHeaderCount(count: Int) {
        headerBinding.setCount(count)
    }

    /**
     * A null pair or null list is ignored, which leaves the loading dialog as it was. Example: a
     * first page of 4 items sets content visibility false and then true in the first-page branch.
     * A later page of 3 items leaves it false and appends the 3 items to the existing rows.
     */
    private fun handleWorksPage(it: Pair<Int, List<BookEntity>?>?) {
        if (it != null && it.second != null) {
            stateModel.retryVisible.value = false
            if (it.second!!.size < 10) stateModel.setContentVisible(false)
            if (it.first == 0) {
                // Clears the adapter's current rows so a reload replaces them instead of adding to
                // them.
                adapter.getData().clear()
                stateModel.setContentVisible(true)
                stateModel.updateBooks(it.second!!)
            } else {
                // The + operator builds a new list from the current rows followed by the new page.
                stateModel.updateBooks(adapter.getData() + it.second!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouteManager.getInstance().inject(this)
        // Registration here is paired with unregistration in onDestroy, so events reach the
        // fragment for its whole lifetime, not only while its view exists.
        RxBus.getDefault()!!.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault()!!.unregister(this)
    }

    @Subscribe
    fun receiveSubLessonComplete(event: LessonCompleteEvent) {
        // Only flags the list; the actual reload waits for onResume.
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            // Empties the list on screen at once, so stale rows are gone before the first page
            // arrives.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            requestFirstPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun showTreasureCount(textView: TextView, treasureCount: Int) {
            val countColor = Color.parseColor("#2E2E2E")
            val numberColor = Color.parseColor("#29C07B")
            val countSize = DimenUtil.dpToPx(14)
            val numberSize = DimenUtil.dpToPx(18)
            SpanUtils.with(textView)
                .append("宝贝已累积录音作品")
                .setForegroundColor(countColor).setFontSize(countSize, false)
                .append(treasureCount.toString()).setForegroundColor(numberColor).setFontSize(numberSize, false).setFontAsset(
                    "fonts/alvetro_bold.ttf"
                )
                .append("个").setForegroundColor(countColor).setFontSize(countSize, false)
                .create()
        }
    }
}
