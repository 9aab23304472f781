package com.alvetro.library.booknavigation.otherbook.all

import app.databinding.OtherBookItemBinding
import base.BaseBindingAdapter
import base.R
import binder.BaseItemBinder
import com.alvetro.library.coremodel.http.data.BookEntity
import holder.BaseViewHolder

class AllBooksAdapter(
    layoutResId: Int,
    private val viewModel: AllBooksViewModel
) : BaseBindingAdapter<BookEntity, OtherBookItemBinding>(layoutResId) {

    init {
        addItemBinder(object : BaseItemBinder() {
            override fun tertiaryViewId(): Int = R.id.tertiary_view

            override fun layoutId(): Int = R.layout.item_binder_view

            override fun primaryViewId(): Int = R.id.primary_view

            override fun secondaryViewId(): Int = R.id.secondary_view

        })
    }

    /**
     * Each row gets the shared view model as well as its book, so click bindings in the item
     * layout reach AllBooksViewModel.
     */
    override fun convert(binding: OtherBookItemBinding, item: BookEntity, helper: BaseViewHolder) {
        binding.book = item
        binding.viewModel = viewModel
    }
}
