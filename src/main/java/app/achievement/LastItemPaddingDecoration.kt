/*
 * Applies 16dp side and 12dp top insets to every item, adding a 12dp bottom inset only on the last
 * item to close the list's end.
 */
package app.achievement

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util6.DimenUtil

class LastItemPaddingDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Requires an attached adapter because of adapter!!; with 5 items only position 4 gets the
        // bottom inset.
        if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
            outRect.set(DimenUtil.dpToPx(16), DimenUtil.dpToPx(12), DimenUtil.dpToPx(16), DimenUtil.dpToPx(12))
        } else {
            outRect.set(DimenUtil.dpToPx(16), DimenUtil.dpToPx(12), DimenUtil.dpToPx(16), 0)
        }
    }
}
