package unnamed

import android.view.View

/** A second tap within this time after a handled one is ignored. */
private const val CLICK_INTERVAL_MS = 800L

/**
 * Runs action on a click, but not again for a short while, so a double tap sends one request.
 */
fun View.onSingleClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}

fun View.throttleClicks(action: (View) -> Unit) = onSingleClick(action)

fun View.setThrottledClick(action: (View) -> Unit) = onSingleClick(action)

fun View.clickWithDebounce(action: (View) -> Unit) = onSingleClick(action)

fun View.clicks(action: (View) -> Unit) = onSingleClick(action)

fun View.onThrottledClick(action: (View) -> Unit) = onSingleClick(action)
