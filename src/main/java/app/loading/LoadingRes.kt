package app.loading

import com.alvetro.library.module_game.R

/**
 * The resources of the game loading dialogs: their layouts, the views the dialogs look up, the
 * Lottie animations they play and their theme.
 */
object LayoutIds {
    /** ProgressDialog: the lesson's loading animation over a progress bar. */
    val LOADING_PROGRESS = R.layout.dialog_game_progress

    /** GameLoadingDialog: start, loop and end animations with the percentage. */
    val CARD_GAME_LOADING = R.layout.dialog_card_game_loading
}

object ViewIds {
    val MAGIC_PROGRESS = R.id.magic_progress
    val LOADING_ANIMATION = R.id.loading_animation
    val INIT_ANIMATION = R.id.init_animation
    val START_ANIMATION = R.id.start_animation
    val LOOP_ANIMATION = R.id.loop_animation
    val END_ANIMATION = R.id.end_animation
    val PERCENT_TEXT = R.id.percent_text
}

object AnimationRes {
    /** Reading and listening lessons (and any lesson without its own animation). */
    val DEFAULT = R.raw.game_loading_default
    val RECORD = R.raw.game_loading_record
    val EXERCISE = R.raw.game_loading_exercise
    val GAME_START = R.raw.game_loading_start
}

object DialogThemes {
    val DEFAULT = R.style.GameLoadingDialog
}
