/*
 * Picker entry for a district whose picker text is its name.
 */
package com.alvetro.module_order.data

import java.io.Serializable
import com.contrarywind.interfaces.IPickerViewData

class District(name: String = ""): IPickerViewData, Serializable {
    var code: String? = null
    var name: String = name

    override fun getPickerViewText(): String {
        return this.name
    }

}
