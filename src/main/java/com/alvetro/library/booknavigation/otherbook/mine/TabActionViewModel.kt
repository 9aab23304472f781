package com.alvetro.library.booknavigation.otherbook.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.booknavigation.JLGLLiveData

/**
 * selected starts true, while tab stays unset until setTab is called.
 */
class TabActionViewModel: ViewModel() {
    companion object {
        val allBooksTab = 0
        val mineTab = 1
    }

    val selected = MutableLiveData<Boolean>()
    private val tab = JLGLLiveData<Int>()

    init {
        selected.value = true
    }

    fun setTab(v: Int) {
        tab.value = v
    }

    fun getTab() = tab
}
