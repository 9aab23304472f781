package ui.binding

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Binding adapters of the list layouts: the adapter and its data, and the grid with its item
 * decoration.
 */
object RecyclerViewBinding {

    /**
     * Puts the adapter on the list (once) and gives it the data; loadMore turns its load-more
     * footer on or off.
     */
    @JvmStatic
    fun <T> bindAdapter(recyclerView: RecyclerView, adapter: BaseQuickAdapter<T, *>?, data: List<T>?, loadMore: Boolean) {
        if (adapter == null) return
        if (recyclerView.adapter !== adapter) {
            recyclerView.adapter = adapter
        }
        adapter.setEnableLoadMore(loadMore)
        adapter.setNewData(data?.let { ArrayList(it) })
    }

    /**
     * A grid of spanCount columns (orientation 0 horizontal, 1 vertical) with the decoration added
     * once.
     */
    @JvmStatic
    fun bindLayout(recyclerView: RecyclerView, spanCount: Int, orientation: Int, decoration: RecyclerView.ItemDecoration?) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount,
            if (orientation == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
        if (decoration != null && (0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) === decoration }) {
            recyclerView.addItemDecoration(decoration)
        }
    }
}
