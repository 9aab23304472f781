/*
 * Writes the remaining seconds into the TextView as a skip label on each tick and calls onComplete
 * when time runs out. The running timer is returned so the caller can cancel it.
 */
package app.extensions

import android.os.CountDownTimer
import android.widget.TextView

fun <T : TextView> T.startCountDown(
    millisInFuture: Long,
    countDownInterval: Long,
    onComplete: () -> Unit
): CountDownTimer {
    return object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // 更新UI显示倒计时
            val secondsRemaining = (millisUntilFinished / 1000) + 1
            // Adding 1 rounds up, so 4500 ms left shows 5s.
            this@startCountDown.text = "跳过: ${secondsRemaining}s"
        }

        override fun onFinish() {
            // 倒计时结束后的回调
            onComplete()
        }
    }.start()
}
