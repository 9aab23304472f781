/*
 * Gives every RecyclerView item 16dp side insets and a 12dp top gap with no bottom gap, so items
 * are separated from above only.
 */
package app.achievement

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util6.DimenUtil

class ItemPaddingDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(DimenUtil.dpToPx(16), DimenUtil.dpToPx(12), DimenUtil.dpToPx(16), 0)
    }
}
