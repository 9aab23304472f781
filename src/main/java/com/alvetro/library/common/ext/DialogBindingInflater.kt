/*
 * Inflates a view binding through its static inflate(LayoutInflater), using the dialog's inflater,
 * and sets the binding's root as the dialog's content view.
 */
package com.alvetro.library.common.ext

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

internal class DialogBindingInflater<T : ViewBinding>(
        private val dialog: Dialog,
        private val bindingClass: Class<T>
) : (() -> T) {

    override fun invoke(): T {
        val inflater = dialog.layoutInflater
        val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        val viewBinding = (method.invoke(null, inflater) as T)
        // Unlike the activity factory, this sets no lifecycle owner on data bindings.
        dialog.setContentView(viewBinding.root)
        return viewBinding
    }
}
