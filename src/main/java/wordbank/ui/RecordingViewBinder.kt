/*
 * Drives a RecordingView from recording state. Starting resets the progress bar and animates it to
 * full over duration; stopping resets it and shows the stop state.
 */
package wordbank.ui

import com.alvetro.library.words.detail.word.RecordingView

object RecordingViewBinder {
    @JvmStatic
    fun updateRecording(view: RecordingView, isRecording: Boolean, duration: Long) {
        if (isRecording) {
            view.progressBar.setPercent(0f)
            view.progressBar.animateProgress(1f, duration)
            view.startPlayAnimation()
        } else {
            view.progressBar.setPercent(0f)
            view.showStopState()
        }
    }
}
