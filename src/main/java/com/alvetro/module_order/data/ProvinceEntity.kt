package com.alvetro.module_order.data

import r2.PickerViewItem
import v3.JsonKey
import java.io.Serializable

/**
 * @description 省数据:
 */
class ProvinceEntity(var name: String = "") : PickerViewItem, Serializable {

    var code: String? = null

    /**
     * Serialized under the JSON key "child" rather than under the field name.
     */
    @field:JsonKey("child")
    var cities: MutableList<City> = mutableListOf()

    override fun getPickerViewText(): String {
        return name
    }
}
