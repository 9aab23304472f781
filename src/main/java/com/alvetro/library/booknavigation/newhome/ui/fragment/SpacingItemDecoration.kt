/*
 * Adds a bottom offset of 16dp, converted to pixels by dpToPx, under every list item. The item at
 * layout position 1 is the only exception: it gets no bottom offset, so it sits flush against the
 * item that follows.
 */
package com.alvetro.library.booknavigation.newhome.ui.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util6.DimenUtil.dpToPx

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildLayoutPosition(view) != 1) {
            outRect.bottom = dpToPx(16)
        } else {
            outRect.bottom = 0
        }
    }
}
