package com.alvetro.library.coremodel.util

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * This is the fourth and last level, so it has no children. It must report TYPE_CHILD3.
 */
data class Child3FragmentData(
    val name: String
) : MultiItemEntity {
    override fun getItemType(): Int {
        return FragmentTreeAdapter.TYPE_CHILD3
    }
}
