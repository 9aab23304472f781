package subtitle

/**
 * Whether the reader has progress in the companion course (ScheduleSettingViewModel reads the
 * weekly plan's xxProgress into one of these).
 */
object SubtitleLoader {
    const val NO_PROGRESS = 0

    const val HAS_PROGRESS = 1
}
