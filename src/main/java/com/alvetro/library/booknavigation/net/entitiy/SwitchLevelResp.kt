/*
 * Carries the toast text that Gson reads from a level-switch response.
 */
package com.alvetro.library.booknavigation.net.entitiy

import com.google.gson.annotations.SerializedName

class SwitchLevelResp {
    @SerializedName("toastText")
    var toastText: String = ""
}
