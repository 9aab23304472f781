/*
 * Binds each BookEntity row to an OtherBookItemBinding, passing the book and the shared
 * AllBooksViewModel into the binding, and installs a custom load-more footer.
 */
package com.alvetro.library.booknavigation.otherbook.all

import app.databinding.OtherBookItemBinding
import base.R
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView

class AllBooksAdapter(
    layoutResId: Int,
    private val viewModel: AllBooksViewModel
) : BindingQuickAdapter<BookEntity, OtherBookItemBinding>(layoutResId, null) {

    init {
        // The footer inflates one layout and shows the child whose id matches the state: primary
        // while loading, secondary on failure, tertiary when no more items remain.
        setLoadMoreView(object : LoadMoreView() {
            override fun getLoadEndViewId(): Int = R.id.tertiary_view

            override fun getLayoutId(): Int = R.layout.item_binder_view

            override fun getLoadingViewId(): Int = R.id.primary_view

            override fun getLoadFailViewId(): Int = R.id.secondary_view

        })
    }

    override fun convertBinding(binding: OtherBookItemBinding, item: BookEntity, helper: BaseViewHolder) {
        binding.setBook(item)
        binding.setViewModel(viewModel)
    }
}
