/*
 * Produces a fragment's view binding in one of two ways, chosen by a Method value: bind the view
 * the fragment already has, or inflate a new one.
 */
package com.alvetro.library.common.ext

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

internal class FragmentBindingProvider<T : ViewBinding>(
        private val method: Method,
        private val fragment: Fragment,
        private val bindingClass: Class<T>
) : () -> T {

    /**
     * BIND needs the view to exist already; every other Method value inflates a fresh view with
     * the fragment's layoutInflater.
     */
    override fun invoke(): T = when (method) {
        Method.BIND -> {
            val view = fragment.requireView()
            val v = bindingClass.getMethod("bind", View::class.java)
            v.invoke(null, view) as T
        }
        else -> {
            val inflater = fragment.layoutInflater
            val v = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            // The inflated binding is not attached to any parent, and this code does not set it as
            // the fragment's view.
            v.invoke(null, inflater) as T
        }
    }

}
