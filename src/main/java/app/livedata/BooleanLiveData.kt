package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData a view model keeps for its screens, started empty or with a first value.
 */
open class BooleanLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
