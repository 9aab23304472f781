/*
 * Turns home-screen level and weekly schedule data into display values: a level label, a 0..1
 * progress fraction and a read/planned text, each capping reads at the planned count.
 */
package com.alvetro.library.booknavigation.home

import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import app.util6.StringUtils

object LevelProgressFormatter {

    /**
     * Prefixes the integer extracted from learningStage, and a null stage gives an empty string.
     */
    fun formatLevel(learningStage: String?) = if (learningStage != null) "${"级别"}${StringUtils.extractInt(learningStage)}" else ""

    fun progressOf(schedule: HomeEntity.WeeklySchedule?): Float {
        // A null schedule or zero plan gives 0 and avoids division by zero; nRead 3 with nSet 4
        // gives 0.75, and nRead 6 with nSet 4 gives 1.0.
        return if (schedule == null || schedule.nSet == 0) {
            0.0f
        } else {
            if (schedule.nRead > schedule.nSet) 1.0f else schedule.nRead / schedule.nSet.toFloat()
        }
    }

    // The read count is capped at the planned count
    fun formatProgress(schedule: HomeEntity.WeeklySchedule?): String =
            if (schedule != null) {
            // For example, nRead 6 with nSet 4 shows "4/4".
            if (schedule.nRead > schedule.nSet) "${schedule.nSet}/${schedule.nSet}" else "${schedule.nRead}/${schedule.nSet}"
        } else
            ""
}
