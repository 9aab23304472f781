package com.alvetro.library.common.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment's view binding of type T, bound to its view through T's static bind(View) on first
 * use (after onCreateView) and dropped with the view.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): FragmentBindingDelegate<T> =
    FragmentBindingDelegate {
        T::class.java.getMethod("bind", View::class.java).invoke(null, requireView()) as T
    }
