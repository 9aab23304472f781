/*
 * Lifecycle observer that runs an assigned action when its owner reaches ON_DESTROY.
 */
package com.alvetro.library.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class DestroyViewObserver : LifecycleObserver {
    /**
     * Must be assigned before ON_DESTROY fires, or the call in onDestroyView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var action: () -> Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        action.invoke()
    }
}
