/*
 * Shows BookEntity rows through a data-bound item layout and passes the book of a tapped row to
 * the onClick callback given at construction.
 */
package com.alvetro.library.booknavigation.detail

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BookInfoBaseBinding
import com.alvetro.library.coremodel.http.data.BookEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BookListAdapter(layoutResId: Int, private val onClick: (BookEntity)->Unit) :
  BaseQuickAdapter<BookEntity, BaseViewHolder>(layoutResId) {

  override fun convert(helper: BaseViewHolder, item: BookEntity) {
    val viewBinding = DataBindingUtil.getBinding(helper.itemView) as BookInfoBaseBinding?
    viewBinding?.let {
      it.book = item
      it.root.setOnClickListener {
        onClick(item)
      }
    }
  }

  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val viewHolder = super.onCreateDefViewHolder(parent, viewType)
    // Attaches the binding to each holder's item view once, so getBinding in convert finds it
    // instead of returning null and leaving the row empty.
    BookInfoBaseBinding.bind(viewHolder.itemView)
    return viewHolder
  }

}
