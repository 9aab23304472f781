/*
 * Binds a fragment's existing view to a binding type through its static bind(View), without
 * inflating anything new.
 */
package com.alvetro.library.common.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

internal class FragmentBindingBinder<T : ViewBinding>(
        private val fragment: Fragment,
        private val bindingClass: Class<T>
) : (() -> T) {

    override fun invoke(): T {
        // requireView throws IllegalStateException when called before onCreateView or after
        // onDestroyView.
        val view = fragment.requireView()
        // Calls the generated static bind(View) of the binding class
        return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T
    }
}
