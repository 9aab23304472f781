/*
 * Third-level fragment-tree node whose equality compares only name and whose item type makes the
 * adapter bind it as TYPE_CHILD2.
 */
package com.alvetro.library.coremodel.util

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class Child2FragmentData(
    val name: String
) : AbstractExpandableItem<Child3FragmentData>(), MultiItemEntity {
    override fun getItemType(): Int {
        return FragmentTreeAdapter.TYPE_CHILD2
    }
}
