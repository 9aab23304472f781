package com.alvetro.library.booknavigation.detail

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.BookInfoBaseBinding
import com.alvetro.library.coremodel.http.data.BookEntity
import rc.b_2
import rc.c_2

class BookListAdapter(layoutResId: Int, private val onClick: (BookEntity)->Unit) :
  b_2<BookEntity, c_2>(layoutResId) {

  override fun s(helper: c_2, item: BookEntity) {
    // When no binding comes back for the view, the item gets neither data nor click handler.
    val viewBinding = DataBindingUtil.getBinding(helper.itemView) as BookInfoBaseBinding?
    viewBinding?.let {
      it.book = item
      it.root.setOnClickListener {
        onClick(item)
      }
    }
  }

  override fun g0(parent: ViewGroup, viewType: Int): c_2 {
    val viewHolder = super.g0(parent, viewType)
    // Binds every new holder's item view once; the returned binding is not kept here.
    BookInfoBaseBinding.bind(viewHolder.itemView)
    return viewHolder
  }

}
