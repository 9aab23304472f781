/*
 * Shows one topic's words as a five-column grid on top of WordsListFragment. It gets its TopicData
 * from ARouter injection of the "topic_data" argument. Selection, tab and result changes from its
 * TopicListViewModel are forwarded into the activity-scoped TopicViewModel or turned into
 * navigation to the book-detail and word-detail screens. Words reload on every resume after the
 * first and on each LessonCompleteEvent from RxBus, and completed words returned by the detail
 * screen go to syncItems. Injection in onCreate must fill mTopicData before createViewModel runs,
 * because it is dereferenced with !!.
 */
package com.alvetro.library.words.topic

import com.alibaba.android.arouter.launcher.ARouter
import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alvetro.library.coremodel.util.requestPermissions
import com.alvetro.library.words.list.WordsDetailData
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.TopicOverviewEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import event.LessonCompleteEvent
import app.log.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.theme.DimenRes
import app.theme.Layout
import wordlist.WordAdapter
import wordlist.WordsDetailCache
import app.words.WordListViewModel
import app.words.WordsListFragment

class TopicListFragment : WordsListFragment() {
    @Autowired(name = "topic_data")
    @JvmField
    var mTopicData: TopicData? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity see the same
     * wordSetInfo and filterType.
     */
    private val viewModel: TopicViewModel by activityViewModels()

    private var isFirstResume = true

    override fun addObservers() {
        getWordListViewModel().resultData.observe(viewLifecycleOwner, { event ->
            if (event.take() != null) {
                // The current selection is cast to TopicOverviewEntity, and its recommend id
                // becomes the book detail's "id".
                val topicOverview = getWordListViewModel().selection as TopicOverviewEntity
                ARouter.getInstance().build("/ggr_home/bookdetailactivity")
                                .withString("id", topicOverview.getRecommendId())
                                .withString("source", "WordBankToRead").navigation()
            }
        })

        getWordListViewModel().selectionLiveData.observe(viewLifecycleOwner, { stats ->
            viewModel.wordSetInfo.value = stats
        })

        getWordListViewModel().curTabIndex.observe(viewLifecycleOwner, { tabIndex ->
            viewModel.filterType.value = tabIndex
        })
        // Game data is requested after the observers above are attached.
        viewModel.requestGameData()
    }

    override fun showDetail(data: WordsDetailData) {
        // The data is cached before the permission prompt and is cleared again in onDestroy.
        WordsDetailCache.setData(data)
        // Navigation happens only while attached and only once RECORD_AUDIO is granted; request
        // code 1 brings the result back to onActivityResult.
        activity?.let { act ->
            requestPermissions(act, arrayOf(Manifest.permission.RECORD_AUDIO), {
                // 跳转详情
                ARouter.getInstance().build("/ggr_words/detail")
                    .withBoolean("is_topic", true)
                    .withString("topic_id", mTopicData?.id)
                    .withString("topic_name", mTopicData?.name)
                    .navigation(act, 1)
            }, {
                Logger.warn(TAG2, "获取录音权限失败")
            })
        }
    }

    override fun setupRecycler(recyclerView: RecyclerView) {
        val spacing = recyclerView.resources.getDimensionPixelOffset(DimenRes.topicSpacing)
        val spanCount = 5
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount, GridLayoutManager.VERTICAL, false)
        // For example, with spanCount 5, items 0 to 4 form the first row.
        recyclerView.addItemDecoration(SpacingItemDecoration(spanCount, spacing))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on, whatever its codes; a null data Intent passes null to
        // syncItems.
        syncItems(data?.getParcelableArrayListExtra("completed_eva_words"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mTopicData from the "topic_data" argument.
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy, so receiveSubLessonComplete stops receiving events
        // once the fragment is destroyed.
        RxBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        WordsDetailCache.clear()
        RxBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // 首次显示不重新加载
        if (isFirstResume) {
            isFirstResume = false
        } else {
            // Later resumes, such as returning from the detail screen, reload the words.
            getWordListViewModel().loadWords()
        }
    }

    override fun hasAllTab(): Boolean = true

    @Subscribe
    fun receiveSubLessonComplete(lessonCompleteEvent: LessonCompleteEvent) {
        Logger.debug(TAG, "[receiveSubLessonComplete]", lessonCompleteEvent)
        // Any completed lesson reloads the whole list.
        getWordListViewModel().reloadAll()
    }

    /**
     * Passes the fragment's TopicViewModel so the list model can reach shared topic state.
     */
    override fun createViewModel(): WordListViewModel = TopicListViewModel(mTopicData!!, TopicStub(), "Word", viewModel)

    override fun createAdapter(): BaseQuickAdapter<PersonItemEntity, BaseViewHolder> = WordAdapter(
        Layout.TOPIC_CARD, { getWordListViewModel().postWordsDetail(it) }
    )

    /**
     * Only vertical offsets are set. First-row items get top 0, and later items get spacing on
     * both sides. With spacing 8, position 3 gets top 0 and bottom 8, while position 7 gets 8 and
     * 8, so gaps between later rows total 16. A NO_POSITION result (-1) is below spanCount and is
     * treated like the first row.
     */
    class SpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)

            if (position < spanCount) {
                outRect.top = 0 // top edge, no spacing
                outRect.bottom = spacing
            } else {
                outRect.bottom = spacing
                outRect.top = spacing
            }
        }
    }

    companion object {
        /**
         * Used for the permission warning; TAG comes from the base class.
         */
        val TAG2: String = TopicListFragment::class.java.name
        fun newInstance(data: TopicData): TopicListFragment {
            val fragment = TopicListFragment()
            val args = Bundle()
            args.putParcelable("topic_data", data)
            fragment.arguments = args
            return fragment
        }
    }
}
