/*
 * Sets the spacing around content cells, shifting every cell right by ContentBehaviour.margin on
 * top of a fixed dp inset.
 */
package com.alvetro.library.booknavigation.otherbook.all

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alvetro.library.booknavigation.otherbook.mine.behaviour.ContentBehaviour

class ContentItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view being removed can report NO_POSITION (-1), which falls into the else branch.
        val pos = parent.getChildAdapterPosition(view)
        // Adapter positions 0 and 1 get 25dp on the left instead of 8dp; both cases add
        // ContentBehaviour.margin and keep 6dp top and bottom.
        if (pos == 0 || pos == 1) {
            // With a 10px margin and a density of 2, positions 0 and 1 get 50 + 10 = 60px on the
            // left and the others 16 + 10 = 26px.
            outRect.left = SizeUtils.dp2px(25f) + ContentBehaviour.margin
            outRect.right = SizeUtils.dp2px(8f)
            outRect.top = SizeUtils.dp2px(6f)
            outRect.bottom = SizeUtils.dp2px(6f)
        } else {
            outRect.left = SizeUtils.dp2px(8f) + ContentBehaviour.margin
            outRect.right = SizeUtils.dp2px(8f)
            outRect.top = SizeUtils.dp2px(6f)
            outRect.bottom = SizeUtils.dp2px(6f)
        }
    }
}
