/*
 * RecyclerView holder that is also a LifecycleOwner, so lifecycle-aware bindings on its item view
 * stay inactive until markResumed moves the registry from INITIALIZED to RESUMED.
 */
package com.alvetro.library

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.chad.library.adapter.base.BaseViewHolder

class DataBindingViewHolder(view: View) : BaseViewHolder(view), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this).apply {
        this.currentState = Lifecycle.State.INITIALIZED
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun markResumed() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }
}
