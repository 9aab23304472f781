/*
 * Holds a weekly schedule response that Gson fills from JSON, with the current level nested as its
 * own class.
 */
package com.alvetro.library.booknavigation.net.entitiy

import com.google.gson.annotations.SerializedName

class ScheduleWeeklyEntity {
    var availableNums: IntArray? = null

    var currentLevel: CurrentLevel? = null

    var xxProgress: String? = null

    var mode: String = ""

    var nSet: Int? = null

    @SerializedName("canSwitchLevel")
    var canSwitchLevel: Boolean = true

    /**
     * Read from the JSON key showSyncModel, not showSyncMode; it stays false when the key is
     * absent.
     */
    @SerializedName("showSyncModel")
    var showSyncMode: Boolean = false

    class CurrentLevel {
        var id: String? = null
        var nBookWords: Int? = null
        var image: String? = null
    }
}
