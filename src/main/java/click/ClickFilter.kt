package click

import android.os.SystemClock

/**
 * Drops taps that come too soon after the last accepted one. Each instance keeps its own time.
 */
class ClickFilter {
    private var lastClickTime = 0L

    /** True when less than [interval] ms passed since the last accepted tap; otherwise the tap is accepted. */
    fun isFastClick(interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return true
        }
        lastClickTime = now
        return false
    }

    /** The same check with the default interval of 1000 ms. */
    val isFiltered: Boolean
        get() = isFastClick(1000)
}
