package com.alvetro.library.common.ext

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by initializer on the first read and kept until the fragment's
 * view is destroyed; the next view gets a new one.
 */
class FragmentBindingDelegate<T : ViewBinding>(private val initializer: () -> T) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = initializer()
        thisRef.viewLifecycleOwner.lifecycle.addObserver(DestroyViewObserver().apply { action = { binding = null } })
        binding = created
        return created
    }
}
