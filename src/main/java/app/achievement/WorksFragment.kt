/*
 * Shows a paged list of recorded works. Both the adapter's load-more callback and requestFirstPage
 * go through WorksRequestViewModel, whose getWorks() result is routed to onWorksLoaded, which
 * hands the whole list to BookListViewModel. Each user-info emission passes the guest status to
 * setLoading and reloads page 0. A LessonCompleteEvent on RxBus only sets pendingRefresh, and the
 * reload happens on the next onResume. initData must assign the three lateinit view models before
 * getDataBindingConfig or initView2 reads them, or the read throws.
 */
package app.achievement

import achievement.AchievementViewModel
import study.achievement.BookListViewModel
import study.achievement.WorksRequestViewModel
import app.adapter.BookListAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.isGuest
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import event.LessonCompleteEvent
import u.g_2
import app.util6.AppContext

class WorksFragment : BaseDataBindingFragment() {
    private val worksListener by lazy { BookAchievementActions() }
    /**
     * Created on first access. The load-more lambda captures the fragment, not the view model, so
     * mWorksRequestViewModel is read only when a next page is requested.
     */
    private val mAdapter by lazy {
        BookListAdapter(
            AchievementLayoutIds.achievement_works_item,
            null,
            worksListener
        ).apply {
            // The overrides return the ids for the load-more footer: its layout, then its loading,
            // failed and ended views.
            u0(object : uc.a_2() {
                override fun b(): Int {
                    return AchievementLayoutIds.achievement_load_more
                }

                override fun c(): Int {
                    return ViewIds.load_more_loading_view
                }

                override fun d(): Int {
                    return ViewIds.load_more_load_fail_view
                }

                override fun f(): Int {
                    return ViewIds.load_more_load_end_view
                }
            })
            A0 {
                mWorksRequestViewModel.loadNextPage()
            }

        }
    }

    private lateinit var mWorksRequestViewModel: WorksRequestViewModel

    private lateinit var mWorksStateModel: BookListViewModel

    private lateinit var mAchievementViewMode: AchievementViewModel

    /**
     * A boolean rather than a count, so any number of events while the fragment is in the
     * background cause one reload on the next onResume.
     */
    private var pendingRefresh = false

    @Subscribe
    fun receiveSubLessonComplete(event: LessonCompleteEvent) {
        pendingRefresh = true
    }

    /**
     * Page index 0 with size 10. onWorksLoaded treats index 0 as a fresh list and compares page
     * sizes against the same 10.
     */
    private fun requestFirstPage() {
        mWorksRequestViewModel.loadWorks(0, 10)
    }

    /**
     * Reads mWorksStateModel, mAdapter and mAchievementViewMode, so initData must run first.
     * nWorks is taken once from the overview's current value, or an empty string if that value is
     * null, so later overview changes do not reach this binding.
     */
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        AchievementLayoutIds.achievement_works_recording_layout,
        mWorksStateModel
    ).addBindingParam(BR.adapter, mAdapter).addBindingParam(
        BR.itemDecoration,
        AlternatingOffsetDecoration(resources.getDimension(DimenIds.works_item_spacing).toInt())
    )
        .addBindingParam(BR.nWorks, (mAchievementViewMode.getOverview().value?.nWorks) ?: "")
        .addBindingParam(BR.click, worksListener)

    override fun getLayoutId(): Int = BR.vm

    override fun initView2() {
        globalViewModel.getUserInfo().observe(viewLifecycleOwner, { onUserInfoLoaded(this, it) })
        mWorksRequestViewModel.getWorks().observe(viewLifecycleOwner, { onWorksLoaded(this, it) })
    }

    override fun initData() {
        mWorksStateModel = getFragmentViewModel(BookListViewModel::class.java)
        mWorksRequestViewModel = getFragmentViewModel(WorksRequestViewModel::class.java)
        mAchievementViewMode = getActivityViewModel(AchievementViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    /**
     * Clearing and notifying before the request empties the list on screen at once, instead of
     * showing the old works until page 0 arrives.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            requestFirstPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroy, so receiveSubLessonComplete gets events
        // only in between.
        RxBus.getDefault().register(this)
        AchievementTracker.trackAchievement("Work", "")
    }

    companion object {
        private fun onUserInfoLoaded(fragment: WorksFragment, userInfo: UserInfoEntity.UserInfoData) {
            fragment.mWorksStateModel.setLoading(userInfo.isGuest())
            fragment.requestFirstPage()
        }

        /**
         * works.first is the page index and works.second the items, and a null pair or null list
         * is ignored. For a later page the new items are appended to a copy of the adapter's
         * current data, so with 10 shown and 4 received, updateBooks gets all 14.
         */
        private fun onWorksLoaded(fragment: WorksFragment, works: Pair<Int, List<BookEntity>?>?) {
            if (works == null || works.second == null) {
                return
            }
            if (works.second!!.size < 10) {
                fragment.mWorksStateModel.setContentVisible(false)
            }
            // Page 0 replaces the list: the adapter data is dropped and the received items become
            // the whole list.
            if (works.first == 0) {
                fragment.mAdapter.data.clear()
                fragment.mWorksStateModel.setContentVisible(true)
                fragment.mWorksStateModel.updateBooks(works.second!!)
            } else {
                val mutableList = mutableListOf<BookEntity>()
                mutableList += fragment.mAdapter.data
                mutableList += works.second!!
                fragment.mWorksStateModel.updateBooks(mutableList)
            }
        }

        @JvmStatic
        fun setRecordedCountText(textView: TextView, size: String) {
            val resources = AppContext.getApp().resources
            val textColor = g_2.b(resources, ColorIds.works_text, null)
            val countColor = g_2.b(resources, ColorIds.works_count_text, null)
            val textSize = resources.getDimensionPixelOffset(DimenIds.works_text_size)
            val textSize2 = resources.getDimensionPixelOffset(DimenIds.works_count_text_size)
           // Loaded from assets on every call. createFromAsset throws if the font file is not in
           // the app's assets.
           val bold = Typeface.createFromAsset(resources.assets, "fonts/alvetro_bold.ttf")
            SpanUtils.l(textView)
                .a("宝贝已累计录制了 ")
                .g(textColor).f(textSize, false)
                .a(size.toString())
                .g(countColor)
                .f(textSize2, false).h(bold)
                .a(" 个录音作品")
                .g(textColor).f(textSize, false)
                .a("\n绑定手机后可以保存作品并回顾哦")
                .g(textColor).f(textSize, false).d()
        }
    }
}
