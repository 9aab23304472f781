/*
 * Exposes view ids from the library R class as Kotlin properties, covering a check-in campaign row
 * and a free-album book. TV_TEXT is the only id outside those two kinds of row.
 */
package settings

import com.alvetro.library.R

/**
 * View ids of a check-in campaign row and of a free-album book.
 */
object ResIds {
    val titleId = R.id.checkInTitle
    val readDaysId = R.id.checkInReadDays
    val timeRangeId = R.id.checkInTimeRange
    val attendanceCountId = R.id.checkInAttendanceCount
    val progressId = R.id.checkInProgress
    val refundedId = R.id.checkInRefunded
    val failedId = R.id.checkInFailed
    val levelId = R.id.freeBookLevel
    val coverId = R.id.freeBookCover
    val lockId = R.id.freeBookLock
    val readId = R.id.freeBookRead
    val starsId = R.id.freeBookStars
    /**
     * Each of the three stars has its own id, separate from starsId.
     */
    val star1Id = R.id.freeBookStar1
    val star2Id = R.id.freeBookStar2
    val star3Id = R.id.freeBookStar3
    val TV_TEXT = R.id.tv_text
}
