package com.alvetro.library.booknavigation.otherbook.all

import app.databinding.LevelItemBinding
import app.util6.StringUtils
import base.BaseBindingAdapter
import com.alvetro.library.coremodel.http.data.LevelEntity
import holder.BaseViewHolder

class LevelAdapter(
    layoutResId: Int,
    private val viewModel: AllBooksViewModel
) : BaseBindingAdapter<LevelEntity, LevelItemBinding>(layoutResId) {
    override fun convert(binding: LevelItemBinding, item: LevelEntity, helper: BaseViewHolder) {
        binding.viewModel = viewModel
        // A level id that extractInt cannot turn into an Int throws, so a bad id fails during
        // binding.
        StringUtils.extractInt(item.id)?.let { id ->
            binding.level = id
            binding.levelName = item.levelName
        } ?: throw IllegalArgumentException("level item id must be int")
    }
}
