/*
 * Province entry for a picker. Gson fills cities from the JSON key "child", and the picker shows
 * name.
 */
package com.alvetro.module_order.data

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @description 省数据:
 */
class ProvinceEntity(var name: String = "") : IPickerViewData, Serializable {

    var code: String? = null

    @field:SerializedName("child")
    var cities: MutableList<City> = mutableListOf()

    override fun getPickerViewText(): String {
        return name
    }
}
