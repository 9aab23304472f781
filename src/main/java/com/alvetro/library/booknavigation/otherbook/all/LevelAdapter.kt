/*
 * Binds each LevelEntity row to a LayoutIndexItemBinding with the shared AllBooksViewModel, the
 * level number parsed from the item id, and the level name.
 */
package com.alvetro.library.booknavigation.otherbook.all

import app.databinding.LayoutIndexItemBinding
import app.util6.StringUtils
import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.alvetro.library.coremodel.http.data.LevelEntity
import com.chad.library.adapter.base.BaseViewHolder

class LevelAdapter(
    layoutResId: Int,
    private val viewModel: AllBooksViewModel
) : BindingQuickAdapter<LevelEntity, LayoutIndexItemBinding>(layoutResId, null) {
    override fun convertBinding(binding: LayoutIndexItemBinding, item: LevelEntity, helper: BaseViewHolder) {
        binding.viewModel = viewModel
        // The let block always returns Unit, so the throw runs only when extractInt returns null;
        // such an id fails while the row is being bound rather than leaving it blank.
        StringUtils.extractInt(item.id)?.let { id ->
            binding.level = id
            binding.levelName = item.getLevelName()
        } ?: throw IllegalArgumentException("level item id must be int")
    }
}
