package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The view models' observable value holder (with or without a first value): a MutableLiveData.
 */
typealias BooleanLiveData<T> = MutableLiveData<T>
