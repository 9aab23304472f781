package com.alvetro.library.common.ext

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by [factory] on first read and dropped when the fragment's view
 * is destroyed, so the next view gets a new one.
 */
class FragmentBindingDelegate<T : ViewBinding>(
        private val factory: () -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = factory()
        val observer = DestroyViewObserver()
        observer.action = { binding = null }
        thisRef.viewLifecycleOwner.lifecycle.addObserver(observer)
        binding = created
        return created
    }
}
