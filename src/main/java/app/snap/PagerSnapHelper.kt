/*
 * Extends the pager snap helper so that a fast fling jumps extraPages items beyond the visible
 * range instead of moving a single page. It also raises ViewPager2's offscreen page limit to
 * extraPages and stops snapping during a fake drag. onFling filters by velocity,
 * findTargetSnapPosition picks the target, and snapFromFling smooth-scrolls to it. attachViewPager
 * must be called before any fling, because findTargetSnapPosition dereferences viewPager with !!.
 */
package app.snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class PagerSnapHelper(private val extraPages: Int = 15) : androidx.recyclerview.widget.PagerSnapHelper() {

    private var viewPager: ViewPager2? = null
    private var recyclerView: RecyclerView? = null

    /**
     * A single threshold, in pixels per second, both lets onFling act and selects the long jump in
     * findTargetSnapPosition.
     */
    private val flingThreshold: Int
        get() = 5000

    /**
     * Returning false leaves the fling to RecyclerView's default handling. This happens when the
     * layout manager cannot give a scroll vector, no scroller is created, or there is no target.
     */
    private fun snapFromFling(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Boolean {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return false
        }
        val smoothScroller: RecyclerView.SmoothScroller = createScroller(layoutManager) ?: return false
        @Suppress("deprecation") val targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false
        }
        smoothScroller.targetPosition = targetPosition
        layoutManager.startSmoothScroll(smoothScroller)
        return true
    }

    fun attachViewPager(viewPager: ViewPager2?) {
        this.viewPager = viewPager
        // Keeping extraPages pages offscreen means the pages a long jump passes over stay laid
        // out.
        this.viewPager?.offscreenPageLimit = extraPages
    }

    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // With no snap view during a fake drag, the helper does not pull the pager to a page
        // mid-drag.
        return if (viewPager != null && viewPager!!.isFakeDragging) {
            null
        } else {
            super.findSnapView(layoutManager)
        }
    }

    // Fast flings jump extraPages past the visible range, clamped to the adapter bounds.
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val viewPager: ViewPager2 = this.viewPager!!
        // The base result is used when velocity on the scrolling axis stays within the threshold,
        // or when the layout manager is not linear.
        val first = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                if (velocityX > flingThreshold) {
                    // Example: extraPages 15, last visible item 3, itemCount 10 gives 18, which is
                    // not below 10, so the target is 9.
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + extraPages
                    return if (lastVisibleItem < layoutManager.itemCount) lastVisibleItem else layoutManager.itemCount - 1
                } else if (velocityX < -flingThreshold) {
                    // Example: first visible item 5 minus 15 gives -10, which clamps to 0.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition() - extraPages
                    return if (firstVisibleItem >= 0) firstVisibleItem else 0
                }
            } else if (layoutManager.canScrollVertically()) {
                if (velocityY > flingThreshold) {
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + extraPages
                    return if (lastVisibleItem < layoutManager.itemCount)
                        lastVisibleItem
                    else
                        layoutManager.itemCount - 1
                } else if (velocityY < -flingThreshold) {
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition() - extraPages
                    return if (firstVisibleItem >= 0) firstVisibleItem else 0
                }
            }
        }
        return first
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // Without a layout manager or an adapter there is nothing to snap, so the fling is left
        // unhandled.
        val layoutManager = recyclerView?.layoutManager ?: return false
        if (recyclerView?.adapter == null) {
            return false
        }
        val minFlingVelocity = flingThreshold
        // Either axis over the threshold is enough. If only the cross axis is fast,
        // findTargetSnapPosition falls back to the base target.
        return ((abs(velocityY) > minFlingVelocity || abs(velocityX) > minFlingVelocity) &&
                snapFromFling(layoutManager, velocityX, velocityY))
    }
}
