/*
 * Shows a paged word list from a WordListViewModel in a RecyclerView. onCreateView creates and
 * binds the view model. onActivityCreated builds the adapter, subscribes to the view model's
 * LiveData, sets auto-play and loads the tab. Observers push pages, load-more states, detail data
 * and audio triggers into the adapter, subclass or host activity, acting on SingleUseValue events
 * only when take returns non-null. onResume and unhiding reload the words, and an OK result for
 * request 1 refreshes the list.
 */
package app.words

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.livedata.SingleUseValue
import app.words.binding.ListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.words.R
import com.alvetro.library.words.list.WordsDetailData
import com.alvetro.library.words.list.WordsListActivity
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.topic.TopicListActivity

/**
 * Subclasses provide the view model through createViewModel, plus the adapter, the recycler setup and
 * the detail display.
 */
abstract class WordsListFragment : BaseFragment() {

    /**
     * Set only through setViewModel; reading it before onCreateView runs throws an
     * uninitialized-property exception.
     */
    private lateinit var viewModel: WordListViewModel

    private lateinit var binding: ListBinding
    /**
     * Read from the "id" argument in onCreate; a non-blank value turns on the view model's
     * autoPlay.
     */
    private var wordId: String? = null
    /**
     * Assigned in initView; the observers and syncItems all use it, so calling syncItems before
     * onActivityCreated throws.
     */
    private lateinit var adapter: BaseQuickAdapter<PersonItemEntity, BaseViewHolder>

    abstract fun hasAllTab(): Boolean

    open fun addObservers() {}

    fun getWordId(): String? {
        return wordId
    }

    fun getWordListViewModel(): WordListViewModel {
        return viewModel
    }

    abstract fun createViewModel(): WordListViewModel

    abstract fun createAdapter(): BaseQuickAdapter<PersonItemEntity, BaseViewHolder>

    abstract fun setupRecycler(view: RecyclerView)

    private fun initView() {
        binding.thirdLayout.visibility = if (hasAllTab()) View.VISIBLE else View.GONE
        val recycler = binding.recyclerList
        setupRecycler(recycler)
        val adapter = createAdapter()
        // Custom footer layout; the three ids tell the adapter which child view to show in the
        // end, failed and loading states.
        adapter.setLoadMoreView(object : LoadMoreView() {
            override fun getLayoutId(): Int {
                return R.layout.words_load_more
            }

            override fun getLoadEndViewId(): Int {
                return R.id.load_more_end
            }

            override fun getLoadFailViewId(): Int {
                return R.id.load_more_fail
            }

            override fun getLoadingViewId(): Int {
                return R.id.load_more_loading
            }

        })
        // Scrolling to the footer calls retryLoad, which asks the view model via loadMore.
        adapter.setOnLoadMoreListener({ retryLoad() }, recycler)
        this.adapter = adapter
        recycler.adapter = adapter
    }

    private fun retryLoad() {
        viewModel.loadMore()
    }

    private fun observeViewModel() {

        viewModel.wordList.observe(viewLifecycleOwner) { list ->
            updateList(list)
        }

        viewModel.detailData.observe(viewLifecycleOwner) {
            onDetailLoaded(it)
        }

        viewModel.listData.observe(viewLifecycleOwner) { success ->
            updateAdapterItems(success)
        }

        viewModel.loadMoreFailedData.observe(viewLifecycleOwner) { value ->
            showLoadMoreFailed(value)
        }

        viewModel.playAudioData.observe(viewLifecycleOwner) { value ->
            playAudio(value)
        }

        addObservers()
    }

    private fun playAudio(value: SingleUseValue<Unit>) {
        if (value.take() != null) {
            val currentActivity = activity
            // The audio trigger goes to whichever of the two host activity types is present; any
            // other host ignores it.
            if (currentActivity is WordsListActivity) {
                currentActivity.startAudio()
            } else if (currentActivity is TopicListActivity) {
                currentActivity.playBackgroundMusic()
            }
        }
    }

    private fun updateList(list: List<PersonItemEntity>?) {
        adapter.setNewData(list)
        // A first page under 20 items, with null counted as 0, is taken as the whole list and
        // paging is ended; for example 12 items ends it, while 20 leaves paging on.
        if ((if (list == null) 0 else list.size) < 20) {
            adapter.loadMoreEnd(true)
        }
    }

    private fun onDetailLoaded(value: SingleUseValue<WordsDetailData>) {
        val data = value.take()
        if (data != null) {
            showDetail(data)
        }
    }

    private fun updateAdapterItems(value: SingleUseValue<List<PersonItemEntity>>) {
        val list = value.take()
        if (list != null) {
            // A non-empty page is appended and the footer reset for the next load; an empty page
            // marks the end of the list.
            if (list.isNotEmpty()) {
                adapter.addData(list)
                adapter.loadMoreComplete()
            } else {
                adapter.loadMoreEnd()
            }
        }
    }

    private fun showLoadMoreFailed(value: SingleUseValue<Unit>) {
        if (value.take() != null) {
            adapter.loadMoreFail()
        }
    }

    abstract fun showDetail(data : WordsDetailData)

    fun setViewModel(vm: WordListViewModel) {
        viewModel = vm
    }

    /**
     * Copies the not-mastered and collected flags onto adapter items with the same id by comparing
     * every pair; when ids repeat in the given list, the last matching entity's values remain.
     */
    fun syncItems(list: ArrayList<PersonItemEntity>?) {
        if (list != null) {
            for (entity in list) {
                val personItemEntityList: List<PersonItemEntity>? = adapter.getData()
                if (personItemEntityList != null) {
                    for (entityFromAdapter in personItemEntityList) {
                        if (entityFromAdapter.getId() == entity.getId()) {
                            entityFromAdapter.setNotMastered(entity.getNotMastered())
                            entityFromAdapter.setCollected(entity.isCollected())
                        }
                    }
                }
            }
            // The whole list is redrawn whenever at least one entity was given, even if no id
            // matched.
            if (list != null && list.isNotEmpty()) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run before observeViewModel, because the observers call the lateinit adapter
        // that initView assigns.
        initView()
        observeViewModel()
        // For example a null or whitespace-only id sets autoPlay to false.
        getWordListViewModel().autoPlay.value = !wordId.isNullOrBlank()
        getWordListViewModel().loadTab()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK reloads through refresh; other codes or a cancelled
        // result change nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            wordId = it.getString("id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model must be assigned before the binding reads getWordListViewModel(). The lateinit
        // would throw otherwise.
        setViewModel(createViewModel())
        binding = ListBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = getWordListViewModel()
        }
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadWords()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadWords()
    }

    companion object {
        val TAG = WordsListFragment::class.java.name
    }


    class SpacingDecoration(
        private val countOfFirstRow: Int,
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Every item gets horizontal spacing on both sides, but positions below countOfFirstRow
         * get no vertical spacing; with countOfFirstRow 3, positions 0 to 2 get top and bottom 0
         * and position 3 gets verticalSpacing, and a view without a position (-1) also gets 0.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position < countOfFirstRow) {
                outRect.top = 0
                outRect.bottom = 0
            } else {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
            }
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
        }

    }

}
