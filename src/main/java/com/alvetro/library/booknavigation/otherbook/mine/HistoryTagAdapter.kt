package com.alvetro.library.booknavigation.otherbook.mine

import booknav.PopupManager
import app.databinding.MineBookItemBinding
import rc.c_2

class HistoryTagAdapter(layoutId: Int, private val viewModel: ScrollStateViewModel) :
    PopupManager<String, MineBookItemBinding>(layoutId) {
    override fun bindItem(binding: MineBookItemBinding, item: String, helper: c_2) {
        binding.viewModel = viewModel
        // The position is captured at bind time and goes stale if items move without a rebind.
        binding.position = helper.adapterPosition
        binding.subtitle = item
    }
}
