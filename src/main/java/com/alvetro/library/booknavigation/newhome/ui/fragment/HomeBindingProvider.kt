package com.alvetro.library.booknavigation.newhome.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.databinding.HomeBinding

internal class HomeBindingProvider(private val fragment: Fragment) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // requireView throws until onCreateView has returned a view, so invoke only after that.
        val view = fragment.requireView()
        // The binding's bind method is looked up by its name
        return HomeBinding::class.java.getMethod("bind", View::class.java).invoke(null, view) as HomeBinding
    }
}
