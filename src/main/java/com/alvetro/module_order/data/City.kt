/*
 * Picker entry for a city that Gson fills from JSON, with its districts read from the "child"
 * array.
 */
package com.alvetro.module_order.data

import java.io.Serializable
import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class City(name: String = ""): IPickerViewData, Serializable {
    var code: String? = null
    var name: String = name

    /**
     * Starts as an empty list, so a city without districts has no null list.
     */
    @SerializedName("child")
    var districts = mutableListOf<District>()

    override fun getPickerViewText(): String {
        return this.name
    }

}
