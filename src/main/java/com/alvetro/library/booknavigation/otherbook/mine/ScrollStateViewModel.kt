/*
 * Keeps list state shared by a parent fragment and its tabs: a position starting at 0, an enabled
 * flag starting true, and a scrolled field that the lists write as they scroll. Lists call
 * enableIfDisabled when they reach their start.
 */
package com.alvetro.library.booknavigation.otherbook.mine

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.booknavigation.JLGLLiveData

class ScrollStateViewModel : ViewModel() {
    val positionData = MutableLiveData<Int>()
    val enabledData = JLGLLiveData<Boolean>()
    var scrolled = false

    init {
        positionData.value = 0
        enabledData.value = true
    }

    fun enableIfDisabled() {
        // Returns unless the value is exactly false, so a null value is also left alone.
        if (enabledData.value != false) {
            return
        }
        enabledData.value = true
    }

    fun toggleEnabled(view: View) {
        val value = enabledData.value
        enabledData.value = !value!!
    }

    fun setPosition(position: Int) {
        positionData.value = position
    }
}
