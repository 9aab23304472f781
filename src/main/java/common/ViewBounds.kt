/*
 * Mutable record of a view's edges, changed only through setBounds, which also copies the new top
 * and bottom into the previous-edge fields.
 */
package common

import android.view.View

class ViewBounds(val view: View, l: Int, t: Int, r: Int, b: Int) {
    var left = l
        private set
    var top = t
        private set
    var right = r
        private set
    var bottom = b
        private set

    private var previousTop = t
    private var previousBottom = b

    fun setBounds(l: Int, t: Int, r: Int, b: Int) {
        left = l
        top = t
        right = r
        bottom = b
        previousTop = top
        previousBottom = bottom
    }
}
