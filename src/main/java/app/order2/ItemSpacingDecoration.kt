package app.order2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.w_2

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Left, top and right each get w_2.a(16f) and the bottom gets 0, so the vertical gap
        // between items comes only from each item's top offset.
        outRect.set(w_2.a(16f), w_2.a(16f), w_2.a(16f), 0)
    }
}
