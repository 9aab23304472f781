/*
 * Inflates a view binding for an activity through reflection, sets its root as the activity's
 * content view, and ties data bindings to the activity's lifecycle; it is written as a function
 * object so it can be handed to a lazy delegate.
 */
package com.alvetro.library.common.ext

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

internal class ActivityBindingInflater<T : ViewBinding>(
        private val activity: ComponentActivity,
        private val bindingClass: Class<T>
) : (() -> T) {

    override fun invoke(): T {
        val inflater = activity.layoutInflater
        // Calls the generated static inflate(LayoutInflater) of the binding class
        val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        val viewBinding = (method.invoke(null, inflater) as T)
        // Calling this replaces whatever content the activity already had, so the factory should
        // run only once per activity.
        activity.setContentView(viewBinding.root)

        // Plain view bindings have no lifecycle owner; only data bindings need one so that their
        // LiveData expressions update while the activity is active.
        if (viewBinding is ViewDataBinding) {
            viewBinding.setLifecycleOwner(activity)
        }

        return viewBinding
    }
}
