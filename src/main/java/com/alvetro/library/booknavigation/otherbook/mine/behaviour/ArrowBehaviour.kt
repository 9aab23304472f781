/*
 * Places an ImageView arrow beside the RelativeLayout whose id is ViewIds.anchorLayout.
 * layoutDependsOn picks out that sibling, and every change to it triggers a full relayout.
 * onLayoutChild then lays the arrow out normally and shifts it relative to the anchor's right
 * edge. offset is in pixels and can be replaced through setOffset.
 */
package com.alvetro.library.booknavigation.otherbook.mine.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.SizeUtils
import resources.ViewIds

class ArrowBehaviour(context: Context, attr: AttributeSet) : CoordinatorLayout.Behavior<ImageView>(context, attr) {

    /**
     * Starts as 5dp converted to pixels and feeds the horizontal shift in onLayoutChild.
     */
    private var offset = SizeUtils.dp2px(5f)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        return dependency is RelativeLayout && dependency.id == ViewIds.anchorLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        // The arrow is moved only in onLayoutChild, so a new layout pass is requested instead of
        // moving it here; false says the child was not changed in this call.
        parent.requestLayout()
        return false
    }

    private fun findRelativeLayout(list: List<View>): RelativeLayout? {
        for (v in list) {
            if (v is RelativeLayout) {
                return v
            }
        }
        return null
    }

    /**
     * The first RelativeLayout among the child's dependencies is returned; since layoutDependsOn
     * only accepts the anchor, that is the anchor, and with no anchor it throws.
     */
    private fun findDependencyLayout(parent: CoordinatorLayout, child: ImageView): RelativeLayout {
        val dependencies = parent.getDependencies(child)
        return findRelativeLayout(dependencies)
                ?: throw IllegalArgumentException("dependencies has no recyclerview")
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ImageView, layoutDirection: Int): Boolean {
        // Default placement comes first because the offsets below are added to the position it
        // gives.
        parent.onLayoutChild(child, layoutDirection)
        val dependency = findDependencyLayout(parent, child)
        // Place the arrow at the right edge of the dependency, overlapping it by `offset`
        ViewCompat.offsetTopAndBottom(child, SizeUtils.dp2px(8f))
        // The shift is added to the current left; e.g. anchor x 0, width 300, arrow width 40,
        // offset 15 gives 300 - 25 = 275, so an arrow whose left was 0 spans 275 to 315.
        ViewCompat.offsetLeftAndRight(child, (dependency.x + dependency.measuredWidth - (child.measuredWidth - offset)).toInt())
        return true
    }

    /**
     * Only the next layout pass uses the new value; no layout is requested here.
     */
    fun setOffset(offset: Int) {
        this.offset = offset
    }
}
