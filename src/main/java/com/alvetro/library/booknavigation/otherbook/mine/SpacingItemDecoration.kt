package com.alvetro.library.booknavigation.otherbook.mine

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        // Every item gets the same offsets: 2 left and right, 32 on top, 0 below, each passed
        // through SizeUtils.dp2px.
        outRect.set(SizeUtils.dp2px(2f), SizeUtils.dp2px(32f), SizeUtils.dp2px(2f), 0)
    }
}
