package com.alvetro.library.purchase.countdownview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The coupon's countdown on the product page: shows the time left as HH:mm:ss and counts down
 * once a second until zero. setSecond takes the time left in milliseconds, as
 * PurchaseDetailPageEntity.SguInfo.realCountDownTime gives it.
 */
class CouponCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var endAt = 0L
    private val tick = object : Runnable {
        override fun run() {
            val left = endAt - System.currentTimeMillis()
            text = format(left)
            if (left > 0) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun setSecond(millisLeft: Long) {
        handler.removeCallbacks(tick)
        endAt = System.currentTimeMillis() + millisLeft
        tick.run()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    companion object {
        fun format(millisLeft: Long): String {
            val seconds = if (millisLeft > 0) millisLeft / 1000 else 0L
            return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }
}
