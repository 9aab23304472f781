package com.alvetro.module_order.data

import java.io.Serializable
import r2.a_2
import v3.c_2

/**
 * `name` is the picker label. All parameters have defaults, so `City()` can be built with no
 * arguments.
 */
class City(name: String = ""): a_2, Serializable {
    var code: String? = null
    var name: String = name

    @c_2("child")
    var districts = mutableListOf<District>()

    override fun getPickerViewText(): String {
        return this.name
    }

}
