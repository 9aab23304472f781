package com.alvetro.library.booknavigation.otherbook.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.booknavigation.JLGLLiveData

/**
 * selected starts true, while count stays unset until setCount is called.
 */
class TabActionViewModel: ViewModel() {
    companion object {
        val defaultValue = 0
        val altValue = 1
    }

    val selected = MutableLiveData<Boolean>()
    private val count = JLGLLiveData<Int>()

    init {
        selected.value = true
    }

    fun setCount(v: Int) {
        count.value = v
    }

    fun getCount() = count
}
