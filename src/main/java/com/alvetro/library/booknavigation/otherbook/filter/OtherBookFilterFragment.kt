/*
 * Shows a filtered book list as a two-row grid that scrolls sideways, with theme chips, a search
 * box and a pop-up of filter options, all driven by LiveData on OtherBookFilterViewModel. onCreate
 * reads the tag and filter from the activity-scoped OtherBookViewModel and registers on RxBus.
 * onViewCreated caches views, then onActivityCreated attaches observers, builds the adapter and
 * views, and only then calls init. Search edits schedule a reload 1000 ms after the last keystroke
 * on a main-thread handler, and any change in book count reloads at once. Lesson-complete events
 * mark a book read, and the adapter item at that position is then refreshed.
 */
package com.alvetro.library.booknavigation.otherbook.filter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.alvetro.library.booknavigation.otherbook.BookEventLogger
import com.alvetro.library.booknavigation.otherbook.OtherBookViewModel
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.http.data.LevelEntity
import com.alvetro.library.coremodel.http.data.ThemeEntity
import com.alvetro.library.otherbook.CustomFlingRecyclerView
import com.alvetro.library.otherbook.HeaderBehavior
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import androidx.core.content.res.ResourcesCompat
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import app.databinding.OtherBookFilterBinding
import app.dialog5.SpaceItemDecoration
import event.LessonCompleteEvent
import res.ColorIds
import res.DimenIds
import res.DrawableIds
import res.LayoutRes
import res.ViewIds

class OtherBookFilterFragment : BaseFragment() {

    private lateinit var mBinding: OtherBookFilterBinding
    private lateinit var mViewModel: OtherBookFilterViewModel
    /**
     * Scoped to the activity, so the tag and filter read in onCreate come from whatever set them
     * there; it is also bound as the layout's handler.
     */
    val sharedViewModel: OtherBookViewModel by activityViewModels()
    /**
     * Runs on the main thread so the debounced reload can touch views; its pending callbacks are
     * dropped in onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * These view references are filled in onViewCreated and nulled in onDestroyView, which is why
     * every use goes through a safe call.
     */
    private var booksRecyclerView: CustomFlingRecyclerView? = null
    private lateinit var mBooksAdapter: BookFilterAdapter
    private var themeContainer: FlexboxLayout? = null
    private val levelViews = ArrayList<EnhanceTextView>()
    /**
     * Rebuilt on each themes emission; each view's tag holds its ThemeEntity, which the
     * selected-theme observer casts and compares by id.
     */
    private val themeViews = ArrayList<EnhanceTextView>()
    private var loadingLayout: RelativeLayout? = null
    private var loadingAnimation: LottieAnimationView? = null
    /**
     * Replaced with a new pop-up each time filter options are emitted.
     */
    private var pager: SearchPopWindow? = null
    private var headerBar: RelativeLayout? = null
    private var pinnedHeader: RelativeLayout? = null

    private var pageSource: String? = null

    private var pageType: String? = null

    private var pageKey: String? = null

    /**
     * Zero-sized until the books observer gives it a width, filling the space after the last
     * column.
     */
    private lateinit var mFooterView: View

    /**
     * A spacer that is one pixel tall and as wide as the book item height, placed at adapter
     * position 0.
     */
    private lateinit var mHeaderView: View

    private lateinit var mHeaderBehavior: HeaderBehavior

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events are received for the whole fragment
        // lifetime, not just while the view exists.
        RxBus.getDefault().register(this)
        pageType = sharedViewModel.currentTag
        pageSource = sharedViewModel.currentFilter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewModel = createViewModel()
        mBinding = OtherBookFilterBinding.inflate(layoutInflater).apply {
            // Needed so the binding's LiveData expressions update the layout.
            lifecycleOwner = this@OtherBookFilterFragment
            setViewModel(mViewModel)
            setHandler(sharedViewModel)
        }
        return mBinding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
        initView()
        // Runs last, so the adapter and views exist and observers are attached before any data is
        // produced.
        mViewModel.init(pageSource, pageType, pageKey)
    }

    private fun createViewModel(): OtherBookFilterViewModel {
        return ViewModelProvider(this).get(OtherBookFilterViewModel::class.java)
    }

    companion object {
        private val TAG = OtherBookFilterFragment::class.java.name
    }

    private fun observeViewModel() {
        // The pop-up's liveData is pointed at this same count, so a count change there reloads the
        // list.
        mViewModel.getBookCount().observe(viewLifecycleOwner, Observer {
            loadBooks()
        })
        mViewModel.getBooks().observe(viewLifecycleOwner, Observer { it ->
            it?.let {
                val bookItemWidth = resources.getDimensionPixelOffset(DimenIds.other_book_item_width)
                // Two rows per column, so columns round up: 5 books give (5 + 1) / 2 = 3 columns.
                val spanCount = ((it.size + 1) / 2)
                // Space left in the list after the book columns, its start margin and the header bar
                val maxWidth = mBinding.bookList.width - (spanCount * bookItemWidth) - ((mBinding.bookList.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - (headerBar?.width ?: 0)
                val maxHeaderWidth = mBinding.bookList.width - mHeaderView.width - ((mBinding.bookList.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - (headerBar?.width ?: 0)
                val headerLayoutParams = mFooterView.layoutParams
                // Footer width fills the leftover space only when it is positive and below
                // maxHeaderWidth, otherwise it is 0. E.g. list 1000, 3 columns of 200, margin 20,
                // header bar 80: maxWidth = 300; with a 100-wide header maxHeaderWidth = 800, so
                // the footer gets 300.
                headerLayoutParams.width = if (maxWidth in 1 until maxHeaderWidth) maxWidth else 0
                // A full replacement resets load-more state; the scroll is posted so it runs after
                // the new data is laid out.
                mBooksAdapter.setEnableLoadMore(false)
                mBooksAdapter.setNewData(it)
                booksRecyclerView?.post {
                    booksRecyclerView?.scrollToPosition(0)
                }
            }
        })
        mViewModel.getThemes().observe(viewLifecycleOwner, Observer { it ->
            themeContainer?.removeAllViews()
            themeViews.clear()

            it.forEach {
                val themeView = createThemeView()
                themeContainer?.addView(themeView)
                // The click captures this chip's ThemeEntity, not the view, so selection goes
                // through the view model.
                themeView.setOnClickListener() { _ ->
                    mViewModel.selectTheme(it)
                }
                themeView.tag = it
                themeView.text = it.text
                themeViews.add(themeView)
            }
        })
        mViewModel.getSelectedLevel().observe(viewLifecycleOwner, Observer {
            levelViews.forEach { itemView ->
                applySelectionStyle(itemView, (itemView.tag as LevelEntity).id == it.id)
            }
        })
        mViewModel.getSelectedTheme().observe(viewLifecycleOwner, Observer {
            themeViews.forEach { itemView ->
                applySelectionStyle(itemView, (itemView.tag as ThemeEntity).id == it.id)
            }
        })
        mViewModel.getNoMoreData().observe(viewLifecycleOwner, Observer {
            // Only a non-null take() result ends load-more, so a repeated event with nothing to
            // take does nothing.
            if (it.take() != null) {
                mBooksAdapter.loadMoreEnd(true)
            }
        })
        mViewModel.getFilterOptions().observe(viewLifecycleOwner, Observer {
            // The new pop-up gets the emitted items and the book-count LiveData, linking its
            // changes to a reload.
            pager = SearchPopWindow().let { popWindow ->
                popWindow.items = it.items
                return@let popWindow
            }
            pager?.liveData = mViewModel.getBookCount()
        })
        // A non-empty page is appended and load-more stays active; an empty page ends paging.
        mViewModel.getBooksLoaded().observe(viewLifecycleOwner, Observer { it ->
            it.take()?.let { data ->
                if (data.isNotEmpty()) {
                    mBooksAdapter.addData(data)
                    mBooksAdapter.loadMoreComplete()
                } else {
                    mBooksAdapter.loadMoreEnd()
                }
            }
        })
        mViewModel.getLoadMoreError().observe(viewLifecycleOwner, Observer {
            if (it.take() != null) {
                mBooksAdapter.loadMoreFail()
            }

        })
        mViewModel.getBookClick().observe(viewLifecycleOwner, Observer {
            // Opens the detail screen with the book id and a fixed source label.
            it.take()?.let { book ->
                ARouter.getInstance()
                    .build("/ggr_home/bookdetailactivity")
                    .withString("id", book.id)
                    .withString("source", "MoreBooksFilter")
                    .navigation()
            }
        })
        // Shows the overlay and plays the animation while loading; hides it and cancels the
        // animation otherwise.
        mViewModel.getLoading().observe(viewLifecycleOwner, Observer<Boolean> { visible ->
            loadingLayout?.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                loadingAnimation?.playAnimation()
            } else {
                loadingAnimation?.cancelAnimation()
            }
        })
        mViewModel.getReadPosition().observe(viewLifecycleOwner, Observer {
            it.take()?.let {
                // The header view takes adapter position 0
                mBooksAdapter.notifyItemChanged(it + 1)
            }

        })
    }

    /**
     * Builds a theme chip: wraps its text width, fixed 36dp height, 4dp side and 2dp vertical
     * margins, centered 12dp text.
     */
    private fun createThemeView(): EnhanceTextView =
        EnhanceTextView(requireContext()).apply {
            jlglTextStyle = 1
            val horizontalPadding = resources.getDimensionPixelOffset(DimenIds.dp_6)
            val height = resources.getDimensionPixelOffset(DimenIds.dp_36)
            val horizontalMargin = resources.getDimensionPixelOffset(DimenIds.dp_4)
            val gap = resources.getDimensionPixelOffset(DimenIds.dp_2)
            val layoutParam = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, height)
            layoutParam.setMargins(horizontalMargin, gap, horizontalMargin, gap)
            layoutParams = layoutParam
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }

    /**
     * Shared by the book-count observer and the debounced search runnable.
     */
    private fun loadBooks() {
        mViewModel.reload()
    }


    private fun clearSyntheticViews() {
        headerBar = null
        booksRecyclerView = null
        themeContainer = null
        loadingLayout = null
        loadingAnimation = null
        pinnedHeader = null
    }

    override fun onDestroyView() {
        // The cached views are released before the view is torn down; the fragment itself may
        // outlive its view.
        clearSyntheticViews()
        super.onDestroyView()
    }

    @Keep
    @Subscribe
    fun onSubLessonComplete(event: LessonCompleteEvent) {
        // The view model marks the book read; the read-position observer then refreshes that
        // adapter item.
        mViewModel.markRead(event.ticket)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced reload so it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        RxBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
    }

    private fun initSyntheticViews(view: View) {
        headerBar = view.findViewById(ViewIds.header_bar)
        booksRecyclerView = view.findViewById(ViewIds.books_recycler_view)
        themeContainer = view.findViewById(ViewIds.theme_view)
        loadingLayout = view.findViewById(ViewIds.loading_layout)
        loadingAnimation = view.findViewById(ViewIds.loading_animation)
        pinnedHeader = view.findViewById(ViewIds.pined_header)
    }

    private fun initView() {
        BookEventLogger.logEvent("Filter")
        headerBar?.apply {
            // When the behavior reports visible, the header bar is moved to the pinned header's
            // top and shown; otherwise it stays in layout but invisible.
            mHeaderBehavior = HeaderBehavior(this) { visible ->
                if (visible) {
                    layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                        topMargin = pinnedHeader?.top ?: 0
                    }
                    this@apply.visibility = View.VISIBLE
                } else {
                    this@apply.visibility = View.INVISIBLE
                }
            }
            (pinnedHeader?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = mHeaderBehavior
            setOnClickListener {
                pinnedHeader?.also {
                    mHeaderBehavior.onHeaderClick(it)
                }
            }
        }
        // Two rows laid out horizontally; the span arithmetic in the books observer relies on
        // this.
        booksRecyclerView?.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)

        mHeaderView = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(resources.getDimensionPixelSize(DimenIds.other_book_item_height), 1)
        }
        mBooksAdapter = BookFilterAdapter(LayoutRes.adapter_other_book_item, mViewModel)
        mBooksAdapter.addHeaderView(mHeaderView, 0, LinearLayout.HORIZONTAL)

        mFooterView = View(context)
        mFooterView.layoutParams = LinearLayout.LayoutParams(0, 0)
        // Header and footer are added horizontally so they sit beside the columns, not above them.
        mBooksAdapter.addFooterView(mFooterView, 0, LinearLayout.HORIZONTAL)

        mBooksAdapter.setLoadMoreView(FilterBooksAdapter())
        booksRecyclerView?.apply {
            // Load-more is bound to this recycler view and asks the view model for the next page.
            mBooksAdapter.setOnLoadMoreListener({ mViewModel.loadMore() }, this)
            adapter = mBooksAdapter
        }
        val colGap = resources.getDimensionPixelOffset(DimenIds.dp_28)
        val gap = resources.getDimensionPixelOffset(DimenIds.dp_6)
        booksRecyclerView?.addItemDecoration(SpaceItemDecoration(2, colGap, gap, true))
        mBinding.titleText.setOnClickListener { showPagerHint() }
        mBinding.clearIcon.setOnClickListener { showPagerHint() }
        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.i("Norbert", s?.toString() ?: "null")
                // Debounce: each edit cancels the pending reload and posts a new one, so typing
                // "a", "b" quickly reloads once, 1000 ms after "b".
                handler.removeCallbacks(refreshRunnable)
                mViewModel.getSearchText().setValue(s?.toString())
                handler.postDelayed(refreshRunnable, 1000)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The icon shows while the field holds any text and hides once it is empty.
                mBinding.rightIcon.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
        mBinding.rightIcon.setOnClickListener {
            // Clearing the field also fires afterTextChanged, which schedules a debounced reload.
            mBinding.searchInput.setText("")
            mViewModel.getSearchText().setValue("")
        }
    }

    /**
     * Supplies the layout and view ids the adapter shows for loading, failed and ended load-more
     * states.
     */
    class FilterBooksAdapter : LoadMoreView() {
        override fun getLayoutId(): Int = LayoutRes.filter_load_more
        override fun getLoadingViewId(): Int = ViewIds.loading
        override fun getLoadFailViewId(): Int = ViewIds.error
        override fun getLoadEndViewId(): Int = ViewIds.footer
    }

    /**
     * Held as one instance so removeCallbacks can cancel exactly what postDelayed queued.
     */
    private val refreshRunnable = Runnable { loadBooks() }

    /**
     * Selected chips get the selected background, full white text and style 2; others the default
     * background, 70% white and style 0.
     */
    private fun applySelectionStyle(view: EnhanceTextView, isSelected: Boolean) {
        var id = ColorIds.bg_theme_default
        var color = ColorIds.white_70
        var font = 0
        if (isSelected) {
            id = DrawableIds.bg_theme_selected
            color = ColorIds.white
            font = 2
        }
        view.setBackgroundResource(id)
        view.setTextColor(ResourcesCompat.getColor(view.resources, color, null))
        view.jlglTextStyle = font
    }

    /**
     * The icon change marks the pop-up as open; the dismiss callback restores it and updates the
     * title.
     */
    private fun showPagerHint() {
        mBinding.clearIcon.setImageResource(DrawableIds.back_gray_2x)

        pager?.show(mBinding.titleText) {
            updateSelectedTitle()
        }
    }

    private fun updateSelectedTitle() {
        // Posting re-emits the options, so the filter-options observer rebuilds the pop-up with
        // the current selections.
        mViewModel.getFilterOptions().postValue(SearchPopWindowState().also {
            it.items = pager?.items
        })
        mBinding.clearIcon.setImageResource(DrawableIds.back_gray)
        val items = pager!!.items
        if (!items.isNullOrEmpty()) {
            // The title becomes the first selected item's desc; with no selection or a null desc
            // it keeps its text.
            val selectedList = items.filter { it.selected }
            if (selectedList.isNotEmpty()) {
                selectedList[0].desc?.let {
                    mBinding.titleText.text = it
                }
            }
        }
    }
}
