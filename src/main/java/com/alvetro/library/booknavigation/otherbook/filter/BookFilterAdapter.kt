/*
 * Shows book entries in a list and sends row clicks to the view model: each new view holder gets a
 * BookInfoSmallBinding attached, and convert looks that binding up to set the entity.
 */
package com.alvetro.library.booknavigation.otherbook.filter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BookInfoSmallBinding
import com.alvetro.library.coremodel.http.data.BookEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BookFilterAdapter(layoutId: Int, private val viewModel: OtherBookFilterViewModel) :
    BaseQuickAdapter<BookEntity, BaseViewHolder>(layoutId) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // Binding here ties the binding to itemView, so DataBindingUtil.getBinding can find it
            // again in convert.
            BookInfoSmallBinding.bind(itemView)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BookEntity) {
        // If no binding is attached to the row view, the row is left unbound and gets no click
        // listener.
        val binding = DataBindingUtil.getBinding<BookInfoSmallBinding>(helper.itemView) ?: return
        binding.setEntity(item)
        binding.root.setOnClickListener { _ ->
            viewModel.onBookClick(item)
        }
    }
}
