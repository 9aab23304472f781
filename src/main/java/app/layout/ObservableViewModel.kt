/*
 * Adds data-binding Observable support to a ViewModel by keeping callbacks in a
 * PropertyChangeRegistry, which notifyChange fires for a given field id.
 */
package app.layout

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class ObservableViewModel : ViewModel(), Observable {
    /**
     * The registry is created on first use, so none exists until a callback is added or a change
     * is notified.
     */
    val registry by lazy { PropertyChangeRegistry() }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        registry.remove(callback)
    }

    /**
     * Notifies every registered callback with fieldId and no extra argument.
     */
    fun notifyChange(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }
}
