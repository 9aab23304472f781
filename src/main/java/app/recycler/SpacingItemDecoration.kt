/*
 * Spaces items in a horizontal list: 16 dp before the first, 12 dp between items and 16 dp after
 * the last.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util6.DimenUtil

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        // The last-item case is tested first. A single item, where position 0 is also the last,
        // gets 12 dp on the left and 16 dp on the right.
        when {
            parent.getChildAdapterPosition(view) == lastPosition -> {
                outRect.set(DimenUtil.dpToPx(12), 0, DimenUtil.dpToPx(16), 0)
            }
            parent.getChildAdapterPosition(view) == 0 -> {
                outRect.set(DimenUtil.dpToPx(16), 0, 0, 0)
            }
            else -> {
                outRect.set(DimenUtil.dpToPx(12), 0, 0, 0)
            }
        }
    }
}
