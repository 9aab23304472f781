package app.dialog5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a grid with spanCount spans: rowSpace between lines, colSpace
 * between the spans (rows of a sideways grid); with includeEdge the outer edges get the same spacing.
 */
class SpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val colSpace: Int = rowSpace,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val span = position % spanCount
        if (includeEdge) {
            outRect.left = colSpace - span * colSpace / spanCount
            outRect.right = (span + 1) * colSpace / spanCount
            if (position < spanCount) outRect.top = rowSpace
            outRect.bottom = rowSpace
        } else {
            outRect.left = span * colSpace / spanCount
            outRect.right = colSpace - (span + 1) * colSpace / spanCount
            if (position >= spanCount) outRect.top = rowSpace
        }
        // A sideways grid's spans are rows: the same spacing, turned a quarter.
        if ((parent.layoutManager as? GridLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(outRect.top, outRect.left, outRect.bottom, outRect.right)
        }
    }
}
