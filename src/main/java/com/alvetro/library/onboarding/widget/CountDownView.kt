/*
 * Keeps the button's enabled state and its countdown text in step. startCountDown disables the
 * button and starts a timer: each tick rewrites the text, and the finish restores the idle text
 * and enables the button again. While counting is true, enableSend does nothing, so a number that
 * turns valid cannot end the countdown early.
 */
package com.alvetro.library.onboarding.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "get code" button beside a phone field: enabled once the number is valid, and after a code
 * was sent it counts down 60 seconds before it can send again.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var counting = false

    init {
        text = IDLE_TEXT
    }

    fun enableSend() {
        if (!counting) {
            isClickable = true
            isEnabled = true
        }
    }

    fun disableSend() {
        isClickable = false
        isEnabled = false
    }

    fun enable() = enableSend()

    fun disable() = disableSend()

    fun startCountDown() {
        // Cancelling the previous timer first keeps a second call from leaving two timers that
        // both write the text.
        timer?.cancel()
        counting = true
        disableSend()
        timer = object : CountDownTimer(COUNT_DOWN_MS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 59,001 ms left gives (59,001 + 999) / 1000 = 60s,
                // and 58,500 ms gives 59s.
                text = "重新获取(${(millisUntilFinished + 999) / 1000}s)"
            }

            override fun onFinish() {
                counting = false
                text = IDLE_TEXT
                enableSend()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        // Stops further ticks, so the timer no longer writes to the view after it leaves the
        // window.
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val IDLE_TEXT = "获取验证码"
        private const val COUNT_DOWN_MS = 60_000L
    }
}
