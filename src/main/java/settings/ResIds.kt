package settings

import com.alvetro.library.R

/**
 * View ids of a check-in campaign row.
 */
object ResIds {
    val titleId = R.id.checkInTitle
    val readDaysId = R.id.checkInReadDays
    val timeRangeId = R.id.checkInTimeRange
    val attendanceCountId = R.id.checkInAttendanceCount
    val progressId = R.id.checkInProgress
    val refundedId = R.id.checkInRefunded
    val failedId = R.id.checkInFailed
}
