/*
 * Lets each value set on this MutableLiveData reach observers at most once. setValue raises the
 * pending flag, and each wrapped observer clears it with compareAndSet before it forwards. With
 * several observers, only the first to win the flag gets the value.
 */
package app.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一次性事件通知；只有一个观察者会收到通知;
 */
class SingleLiveEvent<T> : MutableLiveData<T?>() {

    companion object

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner
        ) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Resets the value to null.
     */
    @MainThread
    fun clear() {
        // The assignment goes through the overridden setValue, so it raises pending and an active
        // observer receives the null.
        value = null
    }
}
