package com.alvetro.library.booknavigation.otherbook.mine

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.w_2

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        // Every item gets the same offsets: 2 left and right, 32 on top, 0 below, each passed
        // through w_2.a.
        outRect.set(w_2.a(2f), w_2.a(32f), w_2.a(2f), 0)
    }
}
