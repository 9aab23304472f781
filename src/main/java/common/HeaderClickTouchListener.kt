package common

import android.content.Context
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Takes taps on a header drawn over a list (HeaderItemDecoration): each bound view (id -1 = the
 * whole header) is a region with its edges at bind time; a tap inside a region is reported to the
 * header listener with the region's id and the header's position, the innermost region winning.
 */
class HeaderClickTouchListener(context: Context) : RecyclerView.OnItemTouchListener {
    private val regions = SparseArray<ViewBounds>()
    private var listener: OnBoundsChangeListener? = null
    private var position = 0
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            var hit = -1
            var hitBounds: ViewBounds? = null
            for (i in 0 until regions.size()) {
                val region = regions.valueAt(i)
                if (e.x >= region.left && e.x < region.right && e.y >= region.top && e.y < region.bottom &&
                    (hitBounds == null || regions.keyAt(i) != -1 &&
                        (region.right - region.left) * (region.bottom - region.top) <=
                        (hitBounds.right - hitBounds.left) * (hitBounds.bottom - hitBounds.top))) {
                    hit = regions.keyAt(i)
                    hitBounds = region
                }
            }
            val bounds = hitBounds ?: return false
            listener?.onViewMoved(bounds.view, hit, position)
            return true
        }
    })

    fun setHeaderClickListener(listener: OnBoundsChangeListener?) {
        this.listener = listener
    }

    fun bindClick(id: Int, view: View) {
        val bounds = regions[id]
        if (bounds == null || bounds.view !== view) {
            regions.put(id, ViewBounds(view, view.left, view.top, view.right, view.bottom))
        } else {
            bounds.setBounds(view.left, view.top, view.right, view.bottom)
        }
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val whole = regions[-1] ?: return false
        if (e.y >= whole.bottom || e.y < whole.top) return false
        return detector.onTouchEvent(e) && e.actionMasked == MotionEvent.ACTION_UP
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
