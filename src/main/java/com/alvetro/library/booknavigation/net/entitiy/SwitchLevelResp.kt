package com.alvetro.library.booknavigation.net.entitiy

import v3.SerializedName

class SwitchLevelResp {
    /**
     * Starts as an empty string rather than null.
     */
    @SerializedName("toastText")
    var toastText: String = ""
}
