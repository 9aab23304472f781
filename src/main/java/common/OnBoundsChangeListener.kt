/*
 * Callback for a view moving by absolute and relative offsets, or changing height.
 */
package common

import android.view.View

interface OnBoundsChangeListener {
    fun onViewMoved(view: View?, absoluteOffset: Int, relativeOffset: Int)
    fun onViewResized(view: View?, previousHeight: Int, currentHeight: Int)
}
