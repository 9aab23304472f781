/*
 * Base tab fragment that shows a ViewModel's books in a horizontal grid of two rows, with optional
 * paging. bindViewModel inflates the binding and stores the ViewModel. onViewCreated then builds
 * the list and starts loadInitial with the parent fragment's "id" argument. initData maps the
 * ViewModel's single-use LiveData events onto the adapter: first pages, appended pages, load
 * failures, end of list, opening a book and resetting the tab. Scroll state is written to a
 * ScrollStateViewModel shared with the parent fragment, and tab resets go to a TabActionViewModel
 * owned by the grandparent.
 */
package com.alvetro.library.booknavigation.otherbook.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alvetro.library.booknavigation.R
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import app.databinding.OtherBookListBinding
import app.dialog5.SpaceItemDecoration
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView

abstract class OtherTorteDexTabFragment<K: TorteDexViewModel> : BaseViewModelFragment<OtherBookListBinding, K>() {

    /**
     * Owned by the grandparent fragment when there is one, so every fragment under that owner gets
     * the same instance; otherwise this fragment owns it.
     */
    val tabActionViewModel by viewModels<TabActionViewModel>(ownerProducer = {
        (parentFragment?.parentFragment ?: this)
    })
    /**
     * Owned by the parent fragment, or by this fragment when there is no parent, so a tab and its
     * parent share one scroll state.
     */
    val scrollStateViewModel by viewModels<ScrollStateViewModel>(ownerProducer = {
        (parentFragment ?: this)
    })
    lateinit var mBinding: OtherBookListBinding
    lateinit var mViewModel: K

    lateinit var mAdapter: BookGridAdapter

    /**
     * Load-more footer that points the adapter at the loading, failure and end views inside
     * load_more_container.
     */
    class ListLayoutConfig : LoadMoreView() {
        override fun getLayoutId(): Int = R.layout.load_more_container
        override fun getLoadingViewId(): Int = R.id.load_more_loading
        override fun getLoadFailViewId(): Int = R.id.load_more_fail
        override fun getLoadEndViewId(): Int = R.id.load_more_end
    }

    override fun getLayoutId(): Int {
        return R.layout.ggr_fragment_other_book_mine_tab
    }

    /**
     * mBinding and mViewModel are lateinit, so bindViewModel must have run first or this throws.
     * Taps go to mViewModel.openBook, which logs the click and emits bookClickEvent.
     */
    open fun initView() {
        mAdapter = BookGridAdapter(R.layout.ggr_item_books_other_mine) {
            mViewModel.openBook(it)
        }
        mAdapter.setHasStableIds(true)
        mBinding.bookList.apply {
            // A span count of 2 with HORIZONTAL orientation gives two rows that scroll sideways,
            // matching the 2 passed to SpaceItemDecoration.
            val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
            layoutManager = gridLayoutManager
            val space = resources.getDimensionPixelOffset(R.dimen.book_item_spacing)
            addItemDecoration(SpaceItemDecoration(2, space, space))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // At the very start of the list (it cannot scroll further left), if the last
                    // move was toward the start, the shared flag is turned back on.
                    // enableIfDisabled does nothing when the flag is already true.
                    if (!ViewCompat.canScrollHorizontally(recyclerView, -1) && scrollStateViewModel.scrolled) {
                        scrollStateViewModel.enableIfDisabled()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Remember whether the last scroll moved toward the start of the list
                    scrollStateViewModel.scrolled = dx < 0
                    // This repeats the check on every scroll step, so reaching the start turns the
                    // flag on right away rather than only when the scroll state changes.
                    if (!ViewCompat.canScrollHorizontally(recyclerView, -1) && scrollStateViewModel.scrolled) {
                        scrollStateViewModel.enableIfDisabled()
                    }
                }
            })
        }
        // Paging is on only when the subclass asks for it. Each load-more request reaches the
        // ViewModel through retryLoad.
        if (showsHeader()) {
            mAdapter.setLoadMoreView(ListLayoutConfig())
            mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mViewModel.retryLoad() }, mBinding.bookList)
        }
    }

    override fun initData() {
        // A new first page replaces all items. The scroll to 0 is posted to the view's queue so it
        // runs after setNewData's changes are handled.
        mViewModel.booksLiveData.observe(viewLifecycleOwner) {
            it.take()?.let { books ->
                mAdapter.setNewData(books)
                mBinding.bookList.post {
                    this@OtherTorteDexTabFragment.mBinding.bookList.scrollToPosition(0)
                }
            }
        }
        mViewModel.moreBooksLiveData.observe(viewLifecycleOwner) {
            // An empty page ends paging and shows the end view. A non-empty page is appended, and
            // loadMoreComplete lets a later load be triggered.
            it.take()?.let { books ->
                if (books.isNotEmpty()) {
                    mAdapter.addData(books)
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }
        }
        mViewModel.loadMoreFailedEvent.observe(viewLifecycleOwner) {
            it.take()?.let { mAdapter.loadMoreFail() }
        }
        mViewModel.lastPageEvent.observe(viewLifecycleOwner) {
            // loadMoreEnd(true) ends paging and hides the end footer instead of showing it.
            it.take()?.let { mAdapter.loadMoreEnd(true) }
        }
        mViewModel.bookClickEvent.observe(viewLifecycleOwner) {
            val book = it.take()
            if (book != null) {
                // Opens the detail screen by ARouter path, passing the book id and a fixed source
                // tag.
                ARouter.getInstance().build("/ggr_home/bookdetailactivity").withString("id", book.id).withString("source", "MoreBooksMyBook").navigation()
            }
        }
        mViewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            // The event carries nothing; it only resets the shared tab to allBooksTab.
            tabActionViewModel.setTab(TabActionViewModel.allBooksTab)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The base refresh does nothing, so only subclasses that override it
        // reload here.
        mViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The id is null when there is no parent or no "id" argument. listId is set before
        // loadInitial so the load can read it.
        val id = parentFragment?.arguments?.getString("id")
        mViewModel.listId = id
        mViewModel.loadInitial()
    }

    override fun bindViewModel(root: View, viewModel: K) {
        mBinding = OtherBookListBinding.inflate(root).apply {
            setViewModel(viewModel)
            // With the view lifecycle as owner, LiveData used in the layout updates only while the
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        mViewModel = viewModel
    }

    /**
     * Returning true turns on the load-more footer and retryLoad paging in initView.
     */
    abstract fun showsHeader(): Boolean
}
