/*
 * Staggers RecyclerView items: even positions get spacing below, odd positions above, so items 0
 * and 1 end up 2×spacing apart while items 1 and 2 touch.
 */
package app.achievement

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AlternatingOffsetDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed reports NO_POSITION (-1); -1 % 2 is -1, so it takes the odd branch.
        val position = parent.getChildAdapterPosition(view)
        if (position % 2 == 0) {
            // 偶数索引，添加下边距
            outRect.top = 0
            outRect.bottom = spacing
        } else {
            // 奇数索引，添加上边距
            outRect.top = spacing
            outRect.bottom = 0
        }
    }
}
