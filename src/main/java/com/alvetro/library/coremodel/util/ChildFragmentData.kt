package com.alvetro.library.coremodel.util

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * This is the second-level node. It holds Child2FragmentData children and must report TYPE_CHILD.
 */
data class ChildFragmentData(
    val name: String
) : AbstractExpandableItem<Child2FragmentData>(), MultiItemEntity {
    override fun getItemType(): Int {
        return FragmentTreeAdapter.TYPE_CHILD
    }
}
