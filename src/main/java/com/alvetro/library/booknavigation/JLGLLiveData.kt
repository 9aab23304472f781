package com.alvetro.library.booknavigation

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData the book-navigation view models hold; bindings observe it like any LiveData.
 */
open class JLGLLiveData<T> : MutableLiveData<T>()
