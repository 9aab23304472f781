package com.alvetro.library.coremodel.util

import tc.a_2
import tc.c_2

/**
 * This is the third-level node. It holds Child3FragmentData children and must report TYPE_CHILD2.
 */
data class Child2FragmentData(
    val name: String
) : a_2<Child3FragmentData>(), c_2 {
    override fun getItemType(): Int {
        return FragmentTreeAdapter.TYPE_CHILD2
    }
}
