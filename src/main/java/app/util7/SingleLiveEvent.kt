/*
 * Delivers each value set through setValue at most once, through observer wrappers that share one
 * pending flag; setValue raises the flag and the first wrapper to run clears it.
 */
package app.util7

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
	companion object

	private val pending: AtomicBoolean = AtomicBoolean(false)

	override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
		// The first wrapper to run consumes the flag, so any other observers miss that value.
		if (hasActiveObservers()) {
			Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
		}
		// Deliver only values set since the last delivery
		super.observe(owner) { o ->
			if (pending.compareAndSet(true, false)) {
				observer.onChanged(o)
			}
		}
	}

	override fun setValue(t: T?) {
		pending.set(true)
		super.setValue(t)
	}

	fun clear() {
		setValue(null)
	}
}
