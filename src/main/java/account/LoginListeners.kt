/*
 * Keeps weakly held login listeners and broadcasts login and logout to them on the main thread.
 * Each notify posts one runnable per listener, and a listener collected before its runnable runs
 * is skipped. Callers must keep listeners strongly reachable themselves; entries are never removed
 * from the set.
 */
package account

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

object LoginListeners {

    /**
     * WeakReference does not override equals, so adding the same listener twice stores two entries
     * and it is called twice.
     */
    private var listeners = mutableSetOf<WeakReference<LoginListener>>()


    interface LoginListener {

        fun onLoggedOut()

        fun onLoggedIn()
    }

    private fun dispatchLoggedIn(listenerRef: WeakReference<LoginListener>) {
        val listener = listenerRef.get()
        listener?.onLoggedIn()

    }

    private fun dispatchLoggedOut(listenerRef: WeakReference<LoginListener>) {
        val listener = listenerRef.get()
        listener?.onLoggedOut()

    }

    fun addListener(listener: LoginListener) {
        listeners.add(WeakReference(listener))
    }

    fun isLoggedIn(): Boolean {
        return AccountCenter.instance.isLoggedIn
    }

    fun notifyLoggedIn() {
        listeners.forEach {
            // A new main-looper Handler is made for each listener, and the callback runs later
            // even when notify is called on the main thread.
            Handler(Looper.getMainLooper()).post {
                dispatchLoggedIn(it)
            }
        }
    }

    fun notifyLoggedOut() {
        listeners.forEach {
            Handler(Looper.getMainLooper()).post {
                dispatchLoggedOut(it)
            }
        }
    }
}
