package com.alvetro.library.booknavigation.otherbook.mine

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alvetro.library.coremodel.http.data.BookEntity
import app.databinding.BookInfoBinding2
import rc.b_2
import rc.c_2

class BookGridAdapter(
    layoutId: Int,
    private val onClick: (bookItem: BookEntity) -> Unit
) : b_2<BookEntity, c_2>(layoutId) {
    override fun s(helper: c_2, item: BookEntity) {
        val binding: BookInfoBinding2? = DataBindingUtil.getBinding(helper.itemView)
        // With no binding found, the row keeps its previous content and click listener.
        if (binding != null) {
            binding.book = item
            // The listener is reset on every bind so a recycled view opens the book it now shows.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

    override fun g0(parent: ViewGroup, viewType: Int): c_2 {
        val holder = super.g0(parent, viewType)
        // Each new holder's view is bound once here so s can get the binding back from itemView.
        BookInfoBinding2.bind(holder.itemView)
        return holder
    }
}
