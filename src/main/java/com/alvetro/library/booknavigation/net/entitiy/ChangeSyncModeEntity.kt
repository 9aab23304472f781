/*
 * Carries whether a toast should be shown and its text; these default to false and an empty string
 * when the keys are absent.
 */
package com.alvetro.library.booknavigation.net.entitiy

import com.google.gson.annotations.SerializedName

class ChangeSyncModeEntity {

    /**
     * 是否显示toast提示
     */
    @SerializedName("showToast")
    var showToast: Boolean = false

    /**
     * toast文案
     */
    @SerializedName("toast")
    var toast: String = ""
}
