/*
 * Formats a weekly task as done/planned text, showing null counts as 0.
 */
package com.alvetro.library.booknavigation.home

import com.alvetro.library.booknavigation.net.entitiy.HomeEntity

object TaskFormatter {

    fun formatTask(task: HomeEntity.WeeklyTasks.Task): String = "${task.nDone ?: 0}/${task.nPlanned ?: 0}"
}
