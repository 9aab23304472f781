/*
 * Inflates a view binding through its static inflate(LayoutInflater, ViewGroup, Boolean), taking
 * the inflater from the group's context so its theme and resources apply.
 */
package com.alvetro.library.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class ViewGroupBindingInflater<T : ViewBinding>(
        private val group: ViewGroup,
        private val attachToParent: Boolean,
        private val bindingClass: Class<T>
) : () -> T {

    override fun invoke(): T {
        val inflater = LayoutInflater.from(group.context)
        // The group is passed only when attaching; when it is not attached, null is passed, so the
        // inflater does not apply the layout root's layout_ attributes.
        val root = if (attachToParent) group else null
        val method = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                Boolean::class.java)
        return (method.invoke(null, inflater, root, attachToParent) as T)
    }
}
