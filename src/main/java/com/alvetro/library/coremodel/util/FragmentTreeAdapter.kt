package com.alvetro.library.coremodel.util

import account.BackgroundIds
import account.BindingIds
import account.BookInfoLayoutIds
import com.alvetro.library.common.ext.dp2px

/**
 * All four item types share one layout. They differ only in background and left padding: 0, 15, 30
 * and 45 dp.
 */
class FragmentTreeAdapter : rc.a_2<tc.c_2, rc.c_2>(null) {

    companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
        const val TYPE_CHILD2 = 2
        const val TYPE_CHILD3 = 3
    }

    /**
     * Each constant must equal what the matching data class returns from getItemType. For example,
     * Child2FragmentData returns TYPE_CHILD2, and the casts below depend on that.
     */
    init {
        F0(TYPE_PARENT, BookInfoLayoutIds.fragment_tree_item)
        F0(TYPE_CHILD, BookInfoLayoutIds.fragment_tree_item)
        F0(TYPE_CHILD2, BookInfoLayoutIds.fragment_tree_item)
        F0(TYPE_CHILD3, BookInfoLayoutIds.fragment_tree_item)
    }

    override fun s(holder: rc.c_2, item: tc.c_2) {
        when (holder.itemViewType) {
            TYPE_PARENT -> {
                // If the view type and item class do not match, this cast throws
                // ClassCastException.
                val data = item as ParentFragmentData
                holder.i(BindingIds.item_name, data.name)
                holder.itemView.setBackgroundResource(BackgroundIds.bg_parent)
                holder.itemView.setPadding(0,0,0,0)
                holder.itemView.setOnClickListener {
                    // The position is read at click time because the row may have moved since it
                    // was bound.
                    val position = holder.adapterPosition
                    if (data.a()) {
                        p(position)
                    } else {
                        w(position)
                    }
                }
            }
            TYPE_CHILD -> {
                val data = item as ChildFragmentData
                holder.i(BindingIds.item_name, data.name)
                holder.itemView.setBackgroundResource(BackgroundIds.bg_child)
                // dp2px scales to the current screen density, so 15 dp gives 30 px at density 2.
                val dp15 = 15.dp2px
                holder.itemView.setPadding(dp15,0,0,0)
                holder.itemView.setOnClickListener {
                    val position = holder.adapterPosition
                    if (data.a()) {
                        p(position)
                    } else {
                        w(position)
                    }
                }
            }
            TYPE_CHILD2 -> {
                val data = item as Child2FragmentData
                holder.i(BindingIds.item_name, data.name)
                val dp30 = 30.dp2px
                holder.itemView.setPadding(dp30,0,0,0)
                holder.itemView.setBackgroundResource(BackgroundIds.bg_child2)
                holder.itemView.setOnClickListener {
                    val position = holder.adapterPosition
                    if (data.a()) {
                        p(position)
                    } else {
                        w(position)
                    }
                }
            }
            // The deepest level gets no click listener, matching the four-level limit of the tree
            // builder.
            TYPE_CHILD3 -> {
                val data = item as Child3FragmentData
                holder.i(BindingIds.item_name, data.name)
                val dp45 = 45.dp2px
                holder.itemView.setPadding(dp45,0,0,0)
                holder.itemView.setBackgroundResource(BackgroundIds.bg_child3)
            }
        }
    }
}
