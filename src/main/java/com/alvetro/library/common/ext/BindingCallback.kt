/*
 * Declares a callback that receives a view binding of the given type.
 */
package com.alvetro.library.common.ext

import androidx.viewbinding.ViewBinding

internal interface BindingCallback<T : ViewBinding> {
    fun onBound(binding: T)
}
