package com.alvetro.library.otherbook

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Behavior of the filter page's pinned header (written from its caller, OtherBookFilterFragment):
 * the header scrolls up with the list until it is gone, and then the compact header bar stands in
 * for it (the listener gets true); a click on the bar brings the header back (the listener gets
 * false).
 */
class HeaderBehavior(
    headerBar: View,
    private val onBarVisible: (Boolean) -> Unit,
) : CoordinatorLayout.Behavior<View>() {

    private var barVisible = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
        target: View, axes: Int, type: Int,
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int,
    ) {
        val translation = (child.translationY - dy).coerceIn(-child.height.toFloat(), 0f)
        if (translation != child.translationY) {
            consumed[1] = (child.translationY - translation).toInt()
            child.translationY = translation
        }
        setBarVisible(child.height > 0 && translation <= -child.height)
    }

    fun onHeaderClick(header: View) {
        header.translationY = 0f
        setBarVisible(false)
    }

    private fun setBarVisible(visible: Boolean) {
        if (visible != barVisible) {
            barVisible = visible
            onBarVisible(visible)
        }
    }
}
