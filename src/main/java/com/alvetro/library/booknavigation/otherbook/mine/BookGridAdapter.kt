/*
 * Binds each BookEntity into a grid cell through data binding and sends taps on a cell to the
 * onClick callback given at construction. onCreateDefViewHolder attaches a BookInfoBinding2 to
 * each new item view, and convert later reads that binding back from the view to set the book. If
 * no binding is found, the cell is left as it was.
 */
package com.alvetro.library.booknavigation.otherbook.mine

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alvetro.library.coremodel.http.data.BookEntity
import app.databinding.BookInfoBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BookGridAdapter(
    layoutId: Int,
    private val onClick: (bookItem: BookEntity) -> Unit
) : BaseQuickAdapter<BookEntity, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: BookEntity) {
        val binding: BookInfoBinding2? = DataBindingUtil.getBinding(helper.itemView)
        if (binding != null) {
            binding.setBook(item)
            // The listener is replaced on every bind, so a recycled cell reports the book it shows
            // now.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Each new holder's view is bound once here so convert can get the binding back from itemView.
        BookInfoBinding2.bind(holder.itemView)
        return holder
    }
}
