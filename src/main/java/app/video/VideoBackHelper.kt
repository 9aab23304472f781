package app.video

import android.app.Activity
import option.VideoOption

/**
 * Holds the options the next player is built with, and handles back while a player is full screen.
 */
class VideoBackHelper private constructor() {
    var playerOptions: List<VideoOption> = emptyList()
        private set

    fun setPlayerOptions(options: List<VideoOption>) {
        playerOptions = options
    }

    companion object {
        private val INSTANCE = VideoBackHelper()

        @JvmStatic
        fun getInstance(): VideoBackHelper = INSTANCE

        /** True when back was used to leave a full-screen player (the stand-in player has none). */
        @JvmStatic
        fun handleBack(activity: Activity): Boolean = false
    }
}
