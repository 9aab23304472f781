/*
 * Holds state that the other-books pages share, plus three LiveData flags that the trigger methods
 * set to true so that observers are notified.
 */
package com.alvetro.library.booknavigation.otherbook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared state and event triggers for the other-books pages.
 */
class OtherBookViewModel : ViewModel() {

    // MutableLiveData event triggers
    val pageNavigatedLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val emptyStateLiveData = MutableLiveData<Boolean>()

    // Shared state
    var currentPage = -1
    var currentTag: String? = null
    var currentFilter: String? = null

    /**
     * setValue must be called on the main thread; each call notifies active observers again, even
     * when the value is already true.
     */
    fun triggerRefresh() {
        refreshLiveData.value = true
    }

    fun triggerEmptyState() {
        emptyStateLiveData.value = true
    }

    fun triggerPageNavigated() {
        pageNavigatedLiveData.value = true
    }
}
