package coroutines

import android.os.Looper

/**
 * Guards work that must run off the main thread (database access inside coroutines): throws
 * IllegalStateException when called on the main thread.
 */
fun ensureBg() {
    check(Looper.myLooper() != Looper.getMainLooper()) { "Must not be called on the main thread" }
}
