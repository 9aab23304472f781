/*
 * Shows a vertical level index beside a content area and swaps in a child page for whichever level
 * is selected. Once the view exists, bookViewModel loads the levels. Each level is stored in
 * levelEntities under its integer level, and the adapter is filled. levelViewModel then fetches
 * the stored selection, and its levelLiveData emission drives onLevelSelected. That handler saves
 * the level, scrolls the index, logs the tap and shows either the popular album page or a
 * per-level page, each built once and kept in fragmentCache. The fragment is registered on RxBus
 * from onCreate to onDestroy, and lesson-complete events mark a book read under the current tag.
 */
package com.alvetro.library.booknavigation.otherbook.all

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alvetro.library.booknavigation.otherbook.BookEventLogger
import com.alvetro.library.booknavigation.otherbook.OtherBookViewModel
import com.alvetro.library.booknavigation.otherbook.mine.behaviour.ArrowBehaviour
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.LevelEntity
import com.alvetro.library.coremodel.util.UriRouter
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import app.databinding.OtherBookAllBinding
import event.LessonCompleteEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.R

class AllBooksFragment : BaseFragment() {
    val bookViewModel: BookListViewModel by viewModels()
    val levelViewModel: AllBooksViewModel by viewModels()
    /**
     * Scoped to the host activity rather than this fragment, so currentPage and currentTag set
     * here are shared with other fragments of that activity.
     */
    val otherBookViewModel: OtherBookViewModel by activityViewModels()
    lateinit var index: RecyclerView
    lateinit var mIndexAdapter: LevelAdapter
    lateinit var indexBar: View
    lateinit var arrow: View
    lateinit var content: ViewGroup
    /**
     * Every non-default level reaching onLevelSelected must have an entry here, or an
     * IllegalStateException is thrown.
     */
    private val levelEntities = mutableMapOf<Int, LevelEntity>()
    /**
     * Keyed by level, with -1 for the album page, so returning to a level shows the same instance
     * instead of building a new one.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts for the fragment's whole life, not just its view, so events can
        // arrive while no view exists.
        RxBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<OtherBookAllBinding>(layoutInflater, R.layout.ggr_layout_all_books_v2, container, false).apply {
            lifecycleOwner = this@AllBooksFragment
            setViewModel(levelViewModel)

            // These lateinit properties are set only here, and everything in onViewCreated reads
            // them, so they must not be used before onCreateView runs.
            indexBar = rootContainer
            arrow = emptyImage
            content = contentContainer
            index = bookList

            mIndexAdapter = LevelAdapter(R.layout.ggr_layout_index_item, levelViewModel)
            index.adapter = mIndexAdapter
            index.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            index.addItemDecoration(BookItemDecoration())

        }.root

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arrow must sit in a CoordinatorLayout with an ArrowBehaviour, or this cast throws.
        // The behaviour is captured once and driven by both animators below.
        val arrowBehaviour = (arrow.layoutParams as CoordinatorLayout.LayoutParams).behavior as ArrowBehaviour
        levelViewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                val lm = index.layoutManager as LinearLayoutManager
                // Loading nudges the index up one item, and loading finished nudges it down one.
                // With the first visible item at 3, it scrolls to 2. With the last visible item at
                // 7 of 10, it scrolls to 8.
                if (lm.findFirstVisibleItemPosition() > 0) {
                    lm.smoothScrollToPosition(index, null, lm.findFirstVisibleItemPosition()  - 1)
                }
            } else {
                val lm = index.layoutManager as LinearLayoutManager
                if (lm.findLastVisibleItemPosition() < index.adapter!!.itemCount - 1) {
                    lm.smoothScrollToPosition(index, null, lm.findLastVisibleItemPosition() + 1)
                }
            }
        }
        // Both the map and the adapter are filled before the selection is fetched, so the level it
        // returns can be resolved in levelEntities.
        bookViewModel.levels.observe(viewLifecycleOwner) { levels ->
            levels.forEachIndexed { _, entity ->
                levelEntities[entity.getLevelInteger().toInt()] = entity
            }
            mIndexAdapter.setNewData(levels)
            levelViewModel.fetchSelectBookInfo()
        }
        levelViewModel.levelLiveData.observe(viewLifecycleOwner, ::onLevelSelected)
        levelViewModel.selectedBookLiveData.observe(viewLifecycleOwner, ::openBookDetail)
        // Each emitted title is routed as a URL, and it is dropped while no activity is attached.
        levelViewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            activity?.run { UriRouter.navigateToUrl(this, title) }
        }
        // Collapsing slides the bar left by its width minus SizeUtils.dp2px(12f), so that much stays on
        // screen. For a width of 200 and SizeUtils.dp2px(12f) of 30, translationX ends at -170. The arrow
        // offset runs from SizeUtils.dp2px(5f) to SizeUtils.dp2px(16f). Expanding reverses both over the same 300 ms.
        levelViewModel.expandedLiveData.observe(viewLifecycleOwner) { expanded ->
            if (!expanded) {
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(indexBar, "translationX", 0f, 0f - (indexBar.measuredWidth - SizeUtils.dp2px(12f))),
                        ValueAnimator.ofFloat(SizeUtils.dp2px(5f) + 0f, SizeUtils.dp2px(16f) + 0f).apply {
                            addUpdateListener { arrowBehaviour.setOffset((it.animatedValue as Float).toInt()) }
                        })
                    duration = 300
                }.start()
            } else {
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(indexBar, "translationX", 0f),
                        ValueAnimator.ofFloat(SizeUtils.dp2px(16f) + 0f, SizeUtils.dp2px(5f) + 0f).apply {
                            addUpdateListener { arrowBehaviour.setOffset((it.animatedValue as Float).toInt()) }
                        })
                    duration = 300
                }.start()
            }
        }
        // Called after every observer is attached, so the first levels emission is handled.
        bookViewModel.loadLevels()
    }

    private fun openBookDetail(book: BookEntity) {
        // Opens the book detail route with the book's id and a fixed source label.
        ARouter.getInstance().build("/ggr_home/bookdetailactivity")
            .withString("id", book.id)
            .withString("source", "MoreBooksAllBook")
            .navigation()
    }

    private fun onLevelSelected(level: Int) {
        // Before the levels arrive (the stored level is fetched only then) the level seen is the
        // view model's seeded default, which must not overwrite the stored one.
        if (levelEntities.isNotEmpty()) levelViewModel.saveSelectBookInfo(level)
        ensureIndexVisible(level)
        // The default level stands for the popular album, and every other value is a key into
        // levelEntities.
        if (level != AllBooksViewModel.DEFAULT_LEVEL) {
            BookEventLogger.logChangeTagClick(levelEntities[level]?.id ?: throw IllegalStateException("level"))
            showLevelFragment(level)
        } else {
            BookEventLogger.logChangeTagClick("Popular")
            showAlbumFragment()
        }
    }

    private fun ensureIndexVisible(level: Int) {
        (index.layoutManager as LinearLayoutManager).run {
            // The level is used as an adapter position, and the index only scrolls if that row is
            // not fully on screen. With rows 2 to 6 fully visible, level 8 scrolls and level 4
            // does not. If no row is fully visible, both bounds are -1, so any level of 0 or more
            // scrolls.
            if (level < findFirstCompletelyVisibleItemPosition() || level > findLastCompletelyVisibleItemPosition()) {
                scrollToPosition(level)
            }
        }
    }

    // The popular album page is cached under the key -1
    private fun showAlbumFragment() {
        otherBookViewModel.currentPage = -1
        // A null tag here means lesson completions are reported without a tag while the album is
        // shown.
        otherBookViewModel.currentTag = null
        if (!fragmentCache.containsKey(-1)) {
            fragmentCache[-1] = AlbumFragment()
        }
        showFragment(fragmentCache[-1]!!)
    }

    private fun showLevelFragment(level: Int) {
        otherBookViewModel.currentPage = level
        // Setting the tag first means a missing level throws before any page is created or shown.
        otherBookViewModel.currentTag = levelEntities[level]?.id ?: throw IllegalStateException("level")
        if (!fragmentCache.containsKey(level)) {
            fragmentCache[level] = LevelFragment(levelEntities[level]?.id ?: throw IllegalStateException("level"))
        }
        showFragment(fragmentCache[level]!!)
    }

    @Keep
    @Subscribe
    fun receiveSubLessonComplete(event: LessonCompleteEvent) {
        // Pairs the ticket with whichever tag the visible page set last.
        bookViewModel.markBookRead(event.ticket, otherBookViewModel.currentTag)
    }

    private fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().run {
            // First use adds the page to the content container, and later uses only show it. Every
            // other added child is hidden in the same transaction, so hidden pages keep their
            // state.
            if (fragment.isAdded) show(fragment) else add(content.id, fragment)
            childFragmentManager.fragments.forEach {
                if (it != fragment && it.isAdded) hide(it)
            }
            commit()
        }
    }
}
