/*
 * Sizes and positions a FrameLayout to fill exactly the space right of the anchor RelativeLayout
 * (ViewIds.anchorLayout). This works like ContentBehaviour but without an overlap margin. The
 * width comes from the anchor's right edge in onMeasureChild, and onLayoutChild puts the child's
 * left edge there. Unlike the other anchor behaviors, a change to the anchor neither moves the
 * child nor requests layout. Only horizontal nested scrolls are accepted.
 */
package com.alvetro.library.booknavigation.otherbook.mine.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import resources.ViewIds

class MyContainerBehaviour(context: Context, attr: AttributeSet) : CoordinatorLayout.Behavior<FrameLayout>(context, attr) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        return dependency is RelativeLayout && dependency.id == ViewIds.anchorLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        // No layout is requested, so the child is only repositioned when the coordinator next lays
        // out for some other reason.
        return false
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: FrameLayout, directTargetChild: View, target: View, axes: Int): Boolean {
        // Accepts the nested scroll only when the horizontal axis bit is set in axes.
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

    private fun findDependencyLayout(parent: CoordinatorLayout, child: FrameLayout): RelativeLayout {
        val dependencies = parent.getDependencies(child)
        return findRelativeLayout(dependencies)
                ?: throw IllegalArgumentException("dependencies has no recyclerview")
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: FrameLayout, layoutDirection: Int): Boolean {
        // Default layout runs first so that child.left is known before the shift.
        parent.onLayoutChild(child, layoutDirection)
        val dependency = findDependencyLayout(parent, child)
        // e.g. anchor x 0 and width 300 with child.left 0 give a shift of 300, so the left edge
        // sits on the anchor's right edge.
        ViewCompat.offsetLeftAndRight(child, (dependency.x + dependency.measuredWidth - child.left).toInt())
        return true
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: FrameLayout, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        val lp = child.layoutParams
        val childMeasuredWidth: Int
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT || lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // This throws if the anchor is absent, which stops MATCH_PARENT and WRAP_CONTENT
            // children from being measured.
            val dependency = findDependencyLayout(parent, child)
            // Fill the space to the right of the dependency
            childMeasuredWidth = (View.MeasureSpec.getSize(parentWidthMeasureSpec) - (dependency.x + dependency.measuredWidth)).toInt()
        } else {
            // Fixed widths keep the default measuring.
            return false
        }

        // WRAP_CONTENT is capped at the computed width (AT_MOST); MATCH_PARENT gets exactly that
        // width (EXACTLY).
        val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childMeasuredWidth, if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY)
        parent.onMeasureChild(child, childWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
        return true
    }
}
