/*
 * A CoordinatorLayout behavior that makes its child depend on any RecyclerView sibling and logs
 * two callbacks while keeping their default results. Nested pre-scroll passes dx and dy through to
 * the base class, and a dependency change returns whatever the base class returns, so layout is
 * not altered.
 */
package com.alvetro.library.booknavigation.otherbook.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger

class RecyclerviewBehavior:CoordinatorLayout.Behavior<View> {

    /**
     * Used when the behavior is set from code.
     */
    constructor()
    /**
     * CoordinatorLayout calls this two-argument form when the behavior is named in XML through the
     * layout_behavior attribute.
     */
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Any RecyclerView among the siblings counts as a dependency, whatever its id.
        return dependency is RecyclerView
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        Logger.debug(Tag, "[onNestedPreScroll]")
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        Logger.debug(Tag, "[onDependentViewChanged]")
        return super.onDependentViewChanged(parent, child, dependency)
    }

    companion object {
        private const val Tag = "RecyclerviewBehavior"
    }
}
