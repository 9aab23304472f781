/*
 * Binds each String item as the subtitle of a MineBookItemBinding row, and gives every row the
 * shared ScrollStateViewModel and its adapter position at bind time.
 */
package com.alvetro.library.booknavigation.otherbook.mine

import com.alvetro.library.coremodel.base.BindingQuickAdapter
import app.databinding.MineBookItemBinding
import com.chad.library.adapter.base.BaseViewHolder

class HistoryTagAdapter(layoutId: Int, private val viewModel: ScrollStateViewModel) :
    BindingQuickAdapter<String, MineBookItemBinding>(layoutId, null) {
    override fun convertBinding(binding: MineBookItemBinding, item: String, helper: BaseViewHolder) {
        binding.setViewModel(viewModel)
        binding.setPosition(helper.adapterPosition)
        binding.setSubtitle(item)
    }
}
