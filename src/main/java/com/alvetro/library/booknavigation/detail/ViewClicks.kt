package com.alvetro.library.booknavigation.detail

import android.os.SystemClock
import android.view.View

private const val THROTTLE_INTERVAL_MS = 500L

/**
 * A click listener that ignores taps coming sooner than 500 ms after the last one it passed on, so a
 * double tap opens a lesson or dialog once.
 */
fun View.throttleClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= THROTTLE_INTERVAL_MS) {
            last = now
            action(it)
        }
    }
}
