/*
 * Gives every book cell 7dp on each side and 14dp below, with no top gap, so neighbouring cells
 * end up 14dp apart.
 */
package com.alvetro.library.booknavigation.otherbook.all

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class BookItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        outRect.set(SizeUtils.dp2px(7f), 0, SizeUtils.dp2px(7f), SizeUtils.dp2px(14f))
    }
}
