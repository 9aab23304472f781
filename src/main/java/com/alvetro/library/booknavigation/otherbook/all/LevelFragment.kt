/*
 * Shows one level's books in a two-row horizontal grid, pages more in as the adapter asks for
 * them, and redraws items the view model reports as read. The level comes from the constructor and
 * is kept in the saved-state bundle, because a recreated fragment is built with the no-argument
 * constructor and level "0". onViewCreated observes booksByLevel, endOfList and readPosition, each
 * filtered to this level. It then either starts the first page or refills the adapter from
 * bookCache. The scroll listener resets the album view model's expanded state at the start edge,
 * as AlbumFragment does.
 */
package com.alvetro.library.booknavigation.otherbook.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.booknavigation.R
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.http.data.BookEntity

class LevelFragment : BaseFragment {

    /**
     * Key for every request and for filtering the shared LiveData values. onViewCreated restores
     * it before its first use there.
     */
    private var level = "0"

    val albumViewModel: AllBooksViewModel by viewModels(
        ownerProducer = { this.parentFragment ?: this }
    )
    val bookViewModel: BookListViewModel by viewModels(
        ownerProducer = { this.parentFragment ?: this }
    )

    var scrollUp = false

    lateinit var content: RecyclerView

    constructor() : super()

    constructor(level: String) : this() {
        this.level = level
    }

    /**
     * Called by the adapter's load-more listener. It advances this level's page count in the view
     * model.
     */
    private fun reloadBooks() {
        bookViewModel.loadNextPage(this.level)
    }

    private fun onLevelBooksLoaded(levelBooks: Pair<String, List<BookEntity>>?) {
        levelBooks ?: return
        val level = levelBooks.first
        val books = levelBooks.second
        // booksByLevel is shared by all level fragments, so pairs for other levels are ignored.
        if (level != this.level) return
        val adapter = content.adapter as LevelAllBookAdapter
        adapter.addData(books)
        // Appends rather than replaces, then tells the adapter the pending load-more has finished
        // so it can ask again.
        adapter.loadMoreComplete()
    }

    private fun onLevelFinished(levelEnd: Pair<String, Boolean>?) {
        levelEnd ?: return
        val level = levelEnd.first
        val end = levelEnd.second
        if (level != this.level) return
        val adapter = content.adapter as LevelAllBookAdapter
        // Every endOfList pair for this level stops load-more. The view model only ever posts
        // true.
        adapter.loadMoreEnd()
    }

    private fun onItemChanged(levelPosition: Pair<String, Int>?) {
        levelPosition ?: return
        val level = levelPosition.first
        val position = levelPosition.second
        // The index is a position in this level's bookCache list and is used directly as an
        // adapter position.
        if (level != this.level) return
        (content.adapter as LevelAllBookAdapter).notifyItemChanged(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_recycler_content, container, false)
        content = rootView.requireViewById(R.id.content)
        // With no item animator, notifyItemChanged from onItemChanged redraws the item without a
        // change animation.
        content.itemAnimator = null
        content.addItemDecoration(ContentItemDecoration())
        // Span count 2 with horizontal orientation gives two rows that scroll sideways.
        content.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        val adapter = LevelAllBookAdapter(R.layout.item_level_book, albumViewModel)
        adapter.setOnLoadMoreListener {
            reloadBooks()
        }
        content.adapter = adapter
        return rootView
    }

    /**
     * When the fragment is shown again with no items, requests the next page for this level. If
     * items are already present, nothing is loaded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        val adapter = content.adapter as LevelAllBookAdapter
        if ((adapter.data == null || adapter.data!!.isEmpty())) {
            bookViewModel.loadNextPage(this.level)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated, so a recreated fragment keeps its level rather than the
        // default.
        outState.putString("level", this.level)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore last instance state
        savedInstanceState?.let { bundle ->
            bundle.getString("level")?.let { level = it }
        }

        content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!recyclerView.canScrollHorizontally(-1) && scrollUp) {
                    albumViewModel.resetExpanded()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollUp = dx < 0
                if (!recyclerView.canScrollHorizontally(-1) && scrollUp) {
                    albumViewModel.resetExpanded()
                }
            }
        })

        // The books already sent when the view is created are in the view model's cache, which a
        // recreated view starts from below, so that value is not added again.
        val sent = bookViewModel.booksByLevel.value
        bookViewModel.booksByLevel.observe(viewLifecycleOwner, Observer { if (it !== sent) onLevelBooksLoaded(it) })
        // These two are also replayed when the view starts. A stored end for this level stops
        // load-more again, and a stored read position re-notifies that item.
        bookViewModel.endOfList.observe(viewLifecycleOwner, Observer { onLevelFinished(it) })
        bookViewModel.readPosition.observe(viewLifecycleOwner, Observer { onItemChanged(it) })

        // Runs after the saved level is restored above, so the request uses that level. The
        // counters and books live in the shared view model, so a recreated view shows the books
        // loaded so far and continues from the next count when scrolled to their end.
        val loaded = bookViewModel.bookCache[this.level]
        // A level with a cache entry, even an empty one, is refilled from a copy of it instead of
        // sending a new request.
        if (loaded == null) bookViewModel.loadNextPage(this.level)
        else (content.adapter as LevelAllBookAdapter).setNewData(loaded.toMutableList())
    }
}
