package app.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * The app's text weights on a part of a text, as EnhanceTextView takes them: 0 normal, 1 medium
 * (a thickened regular face), 2 bold.
 */
class FontStyleSpan(private val style: Int) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        when (style) {
            1 -> paint.isFakeBoldText = true
            2 -> paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)
            else -> paint.typeface = Typeface.create(paint.typeface, Typeface.NORMAL)
        }
    }
}
