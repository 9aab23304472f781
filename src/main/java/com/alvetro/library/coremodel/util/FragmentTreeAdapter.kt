/*
 * Shows a four-level expandable tree of named nodes in one list, with every level using the same
 * row layout. Each row's view type picks the node class to cast to, its background and a left
 * indent of 0, 15, 30 or 45 dp. Rows at the top three levels expand or collapse on click, while
 * the deepest level has no click action.
 */
package com.alvetro.library.coremodel.util

import account.BackgroundIds
import account.BindingIds
import account.BookInfoLayoutIds
import app.util6.DimenUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Starts with no data; rows arrive later through setNewData.
 */
class FragmentTreeAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
        const val TYPE_CHILD2 = 2
        const val TYPE_CHILD3 = 3
    }

    /**
     * All four types map to one layout, so levels differ only by the indent and background set in
     * convert.
     */
    init {
        addItemType(TYPE_PARENT, BookInfoLayoutIds.fragment_tree_item)
        addItemType(TYPE_CHILD, BookInfoLayoutIds.fragment_tree_item)
        addItemType(TYPE_CHILD2, BookInfoLayoutIds.fragment_tree_item)
        addItemType(TYPE_CHILD3, BookInfoLayoutIds.fragment_tree_item)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Each branch casts to the class its view type expects; an item whose getItemType does not
        // match its class throws ClassCastException.
        when (holder.itemViewType) {
            TYPE_PARENT -> {
                val data = item as ParentFragmentData
                holder.setText(BindingIds.item_name, data.name)
                holder.itemView.setBackgroundResource(BackgroundIds.bg_parent)
                holder.itemView.setPadding(0,0,0,0)
                holder.itemView.setOnClickListener {
                    // The position is read at click time, not bind time, because expanding or
                    // collapsing rows above shifts positions.
                    val position = holder.adapterPosition
                    // isExpanded picks the direction: an expanded row collapses and hides its sub
                    // items below it, a collapsed one inserts them.
                    if (data.isExpanded) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                }
            }
            TYPE_CHILD -> {
                val data = item as ChildFragmentData
                holder.setText(BindingIds.item_name, data.name)
                holder.itemView.setBackgroundResource(BackgroundIds.bg_child)
                // dpToPx scales to the current screen density, so 15 dp gives 30 px at density 2.
                val dp15 = DimenUtil.dpToPx(15)
                holder.itemView.setPadding(dp15,0,0,0)
                holder.itemView.setOnClickListener {
                    val position = holder.adapterPosition
                    if (data.isExpanded) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                }
            }
            TYPE_CHILD2 -> {
                val data = item as Child2FragmentData
                holder.setText(BindingIds.item_name, data.name)
                val dp30 = DimenUtil.dpToPx(30)
                holder.itemView.setPadding(dp30,0,0,0)
                holder.itemView.setBackgroundResource(BackgroundIds.bg_child2)
                holder.itemView.setOnClickListener {
                    val position = holder.adapterPosition
                    if (data.isExpanded) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                }
            }
            // Leaf level with no click listener; buildFragmentTree gives these nodes no sub items.
            TYPE_CHILD3 -> {
                val data = item as Child3FragmentData
                holder.setText(BindingIds.item_name, data.name)
                val dp45 = DimenUtil.dpToPx(45)
                holder.itemView.setPadding(dp45,0,0,0)
                holder.itemView.setBackgroundResource(BackgroundIds.bg_child3)
            }
        }
    }
}
