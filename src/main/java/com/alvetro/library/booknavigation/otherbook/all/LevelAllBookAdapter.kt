package com.alvetro.library.booknavigation.otherbook.all

import android.widget.TextView
import com.alvetro.library.booknavigation.R
import com.alvetro.library.coremodel.http.data.BookEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The paged books of one level (LevelFragment): each cell shows the book's title and opens its
 * detail through the shared view model.
 */
class LevelAllBookAdapter(
    layoutResId: Int,
    private val viewModel: AllBooksViewModel
) : BaseQuickAdapter<BookEntity, BaseViewHolder>(layoutResId, null) {
    override fun convert(helper: BaseViewHolder, item: BookEntity) {
        helper.itemView.requireViewById<TextView>(R.id.book_title).text = item.title
        helper.itemView.setOnClickListener { viewModel.onBookClick(item) }
    }
}
