package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Gives the ViewModelProvider of a fragment (its own store, the default factory).
 */
object ViewModels {
    fun providerOf(fragment: Fragment): ViewModelProvider = ViewModelProvider(fragment)
}
