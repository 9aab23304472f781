/*
 * Returns the hosting activity's view-model store on each call; requireActivity throws when the
 * fragment is detached.
 */
package com.alvetro.library.booknavigation.newhome.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
