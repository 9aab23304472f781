package com.alvetro.library.coremodel.util

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * This is the first-level node. It holds ChildFragmentData children and must report TYPE_PARENT.
 */
data class ParentFragmentData(
    val name: String
) : AbstractExpandableItem<ChildFragmentData>(), MultiItemEntity {
    override fun getItemType(): Int {
        return FragmentTreeAdapter.TYPE_PARENT
    }
}
