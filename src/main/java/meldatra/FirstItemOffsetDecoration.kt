/*
 * Shifts the first item right by 17dp plus ContentBehaviour.margin; other items keep the offsets
 * passed in.
 */
package meldatra

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alvetro.library.booknavigation.otherbook.mine.behaviour.ContentBehaviour

class FirstItemOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view no longer in the adapter reports NO_POSITION (-1), so it gets no shift.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = SizeUtils.dp2px(17.0f) + ContentBehaviour.margin
        }
    }
}
