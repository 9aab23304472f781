/*
 * Sizes and positions a RelativeLayout so that it starts just inside the right edge of the anchor
 * RelativeLayout and runs to the parent's right edge. It overlaps the anchor by margin pixels.
 * onMeasureChild works out the width from the anchor's x and measured width, and onLayoutChild
 * moves the child's left edge to match. Changes to the anchor request a new layout, and this
 * behavior only accepts nested scrolls on the horizontal axis.
 */
package com.alvetro.library.booknavigation.otherbook.mine.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.SizeUtils
import resources.ViewIds

class ContentBehaviour(context: Context, attr: AttributeSet) : CoordinatorLayout.Behavior<RelativeLayout>(context, attr) {
    companion object {

        @JvmStatic
        val margin = SizeUtils.dp2px(10f)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: RelativeLayout, dependency: View): Boolean {
        return dependency is RelativeLayout && dependency.id == ViewIds.anchorLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: RelativeLayout, dependency: View): Boolean {
        val lp = dependency.layoutParams as CoordinatorLayout.LayoutParams
        // Repositioning happens in onLayoutChild, so a layout pass is requested and false is
        // returned.
        parent.requestLayout()
        return false
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: RelativeLayout, directTargetChild: View, target: View, axes: Int): Boolean {
        // The mask test accepts the nested scroll only when the horizontal axis bit is set.
        return axes and ViewCompat.SCROLL_AXIS_HORIZONTAL != 0
    }

    private fun findRelativeLayout(list: List<View>): RelativeLayout? {
        for (v in list) {
            if (v is RelativeLayout) {
                return v
            }
        }
        return null
    }

    private fun findDependencyLayout(parent: CoordinatorLayout, child: RelativeLayout): RelativeLayout {
        val dependencies = parent.getDependencies(child)
        // This throws when the anchor is not among the dependencies, so measuring and layout need
        // the anchor to be present.
        return findRelativeLayout(dependencies)
                ?: throw IllegalArgumentException("dependencies has no recyclerview")
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: RelativeLayout, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        val dependency = findDependencyLayout(parent, child)
        // Start at the right edge of the dependency, overlapping it by `margin`
        ViewCompat.offsetLeftAndRight(child, (dependency.x + dependency.measuredWidth - child.left - margin).toInt())
        return true
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: RelativeLayout, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        val lp = child.layoutParams
        val childMeasuredWidth: Int
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT || lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val dependency = findDependencyLayout(parent, child)
            // e.g. a parent width of 1080, an anchor right edge of 300 and a margin of 30 give
            // 810, which ends at 1080 when the child starts at 270.
            childMeasuredWidth = (View.MeasureSpec.getSize(parentWidthMeasureSpec) - (dependency.x + dependency.measuredWidth) + margin).toInt()
        } else {
            // Fixed pixel widths are left to CoordinatorLayout's default measuring.
            return false
        }
        // WRAP_CONTENT uses the computed width as a cap (AT_MOST), while MATCH_PARENT forces it
        // (EXACTLY).
        val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childMeasuredWidth, if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY)
        parent.onMeasureChild(child, childWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
        return true
    }

}
