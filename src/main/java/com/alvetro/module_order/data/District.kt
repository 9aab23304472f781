package com.alvetro.module_order.data

import java.io.Serializable
import r2.a_2

/**
 * `name` is the picker label. All parameters have defaults, so `District()` can be built with no
 * arguments.
 */
class District(name: String = ""): a_2, Serializable {
    var code: String? = null
    var name: String = name

    override fun getPickerViewText(): String {
        return this.name
    }

}
