package com.alvetro.library.common.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds a styled text piece by piece: [append] starts a segment, the setters style the segment
 * last appended, [create] sets the text on the view (and returns it).
 */
class SpanUtils private constructor(private val view: TextView?) {

    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setSpans(vararg spans: Any): SpanUtils {
        spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** The segment's text size, in dp when isDp (else in px). */
    fun setFontSize(size: Int, isDp: Boolean): SpanUtils {
        builder.setSpan(AbsoluteSizeSpan(size, isDp), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** The segment's text size in dp, e.g. [SIZE_4] for the figures. */
    fun setFontSize(size: Int): SpanUtils = setFontSize(size, true)

    /**
     * [STYLE_DEFAULT] leaves the segment as it is, [TEXT_STYLE_BOLD] makes it bold, and so does
     * [NUMBER_STYLE] (the figures' style).
     */
    fun setStyle(style: Int): SpanUtils {
        if (style == TEXT_STYLE_BOLD || style == NUMBER_STYLE) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /** Makes the segment clickable; the view then handles link movement. */
    fun setClickSpan(span: android.text.style.ClickableSpan): SpanUtils {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        return this
    }

    /** The segment's typeface, from a font file in the app's assets (e.g. "fonts/x.ttf"). */
    fun setFontAsset(assetPath: String): SpanUtils {
        val context = view?.context ?: return this
        val typeface = Typeface.createFromAsset(context.assets, assetPath)
        builder.setSpan(android.text.style.TypefaceSpan(typeface), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder {
        view?.text = builder
        return builder
    }

    companion object {
        const val STYLE_DEFAULT = 0
        const val TEXT_STYLE_BOLD = 1
        const val NUMBER_STYLE = 2
        const val SIZE_4 = 24

        @JvmStatic
        fun with(view: TextView?): SpanUtils = SpanUtils(view)
    }
}
