/*
 * A RecyclerView that decides on each touch event whether its parent may take the gesture. It
 * claims the gesture on press and keeps it while it can still scroll the way the finger moves. It
 * releases the gesture when that edge is reached, on lift and on cancel.
 */
package com.alvetro.library.booknavigation.newhome.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.R.attr as RecyclerViewAttr

class ReadingPlanRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = RecyclerViewAttr.recyclerViewStyle
) :
    RecyclerView(context, attrs, defStyleAttr) {
    /**
     * This is the x of the last ACTION_DOWN, and every ACTION_MOVE measures its offset from here
     * rather than from the previous move.
     */
    private var downX = 0f
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A negative value means the finger moved left. Pressing at 100 and moving to 60
                // gives -40, which keeps the gesture while forward scrolling is possible. A
                // rightward move when the list cannot scroll backward hands the gesture to the
                // parent.
                val moveX = event.x - downX
                val isForward = canScrollHorizontally(1)
                val isBackward = canScrollHorizontally(-1)
                // Keep the gesture while this list can still scroll in the swipe direction
                if ((isForward && moveX <= 0) || (isBackward && moveX >= 0)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The parent flag only affects interception, and the event still goes through
        // RecyclerView's normal handling.
        return super.dispatchTouchEvent(event)
    }
}
