package com.alvetro.library.coremodel.base.binding

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.coremodel.base.BindingMultiItemAdapter
import com.alvetro.library.coremodel.base.BindingQuickAdapter

object RecyclerViewDataBindingAdapter {
    /**
     * Binds a list of data to a RecyclerView using the given adapter.
     *
     * @param view The RecyclerView to bind to.
     * @param adapter The adapter to use, or null to use the existing adapter.
     * @param list The list of data to bind.
     * @param isFirstPage Whether the list is the first page; if not, load more is enabled.
     */
    @JvmStatic
    fun <T> bindList(view: RecyclerView?, adapter: BindingQuickAdapter<T, *>?, list: List<T>?, isFirstPage: Boolean) {
        if (view != null && list != null) {
            // The passed adapter is attached only when the view has none; an adapter already on
            // the view is kept and gets the new list.
            if (view.adapter == null && adapter != null) {
                adapter.bindToRecyclerView(view)
            }
            // Checked again after attaching: with no adapter on the view and none passed, the list
            // is dropped.
            if (view.adapter != null) {
                (view.adapter as BindingQuickAdapter<T, *>).setNewData(list)
            }
        }

        // A null list still attaches the adapter, so the view gets an adapter with no items.
        if (list == null && view != null && view.adapter == null && adapter != null) {
            adapter.bindToRecyclerView(view)
        }

        // Runs whether or not a list came in; it only ever turns load more on, never off for a
        // first page.
        if (view != null && view.adapter != null && !isFirstPage) {
            (view.adapter as BindingQuickAdapter<T, *>).setEnableLoadMore(true)
        }
    }


    /***
     * @param view The RecyclerView to bind to.
     * @param adapter The adapter to use, or null to use the existing adapter.
     * @param list The list of data to bind.
     * @param isFirstPage Whether the list is the first page; if not, load more is enabled.
     * @param listener OnScrollListener added to the RecyclerView.
     */
    @JvmStatic
    fun <T : BindingItem<*>> bindMultiList(view: RecyclerView?, adapter: BindingMultiItemAdapter<T>?, list: List<T>?, isFirstPage: Boolean, listener: RecyclerView.OnScrollListener?) {
        if (view != null && list != null) {
            if (view.adapter == null && adapter != null) {
                adapter.bindToRecyclerView(view)
            }
            if (view.adapter != null) {
                (view.adapter as BindingMultiItemAdapter<T>).setNewData(list)
            }
        }

        // An earlier add of the same listener is removed first, so it is registered once.
        if (listener != null && view != null) {
            view.removeOnScrollListener(listener)
            view.addOnScrollListener(listener)
        }

        if (list == null && view != null && view.adapter == null && adapter != null) {
            adapter.bindToRecyclerView(view)
        }

        if (view != null && view.adapter != null && !isFirstPage) {
            (view.adapter as BindingMultiItemAdapter<T>).setEnableLoadMore(true)
        }
    }

    /**
     * Suppressed because orientation arrives as a plain Int, not a checked orientation constant.
     */
    @SuppressLint("WrongConstant")
    @JvmStatic
    fun setGridLayout(view: RecyclerView?, spanCount: Int, orientation: Int, decoration: RecyclerView.ItemDecoration?) {
        val layoutManager = view?.layoutManager
        // An existing grid manager is kept and only its span count changes; any other layout
        // manager is replaced.
        if (layoutManager is GridLayoutManager) {
            layoutManager.setSpanCount(spanCount)
        } else {
            view?.layoutManager = GridLayoutManager(view?.context, spanCount)
        }
        (view?.layoutManager as? GridLayoutManager)?.orientation = orientation
        // An earlier add of the same decoration is removed first, so it is applied once.
        if (decoration != null) {
            view?.removeItemDecoration(decoration)
            view?.addItemDecoration(decoration)
        }
    }
}
