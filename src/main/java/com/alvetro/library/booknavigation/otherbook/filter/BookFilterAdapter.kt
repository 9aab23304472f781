package com.alvetro.library.booknavigation.otherbook.filter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BookInfoSmallBinding
import com.alvetro.library.coremodel.http.data.BookEntity
import rc.b_2
import rc.c_2

class BookFilterAdapter(layoutId: Int, private val viewModel: OtherBookFilterViewModel) :
    b_2<BookEntity, c_2>(layoutId) {

    /**
     * The binding is created once per holder, when it is made, not each time an item is bound.
     */
    override fun g0(parent: ViewGroup, viewType: Int): c_2 {
        return super.g0(parent, viewType).apply {
            BookInfoSmallBinding.bind(itemView)
        }
    }

    override fun s(helper: c_2, item: BookEntity) {
        // An item view with no binding is skipped and gets no click listener.
        val binding = DataBindingUtil.getBinding<BookInfoSmallBinding>(helper.itemView) ?: return
        binding.entity = item
        // The listener is replaced on every bind, so a reused row reports its current item.
        binding.root.setOnClickListener { _ ->
            viewModel.onBookClick(item)
        }
    }
}
