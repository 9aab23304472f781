package span

import android.text.style.StyleSpan

/**
 * Sets the typeface style (Typeface.BOLD, ITALIC...) of the span's text.
 */
class TypefaceStyleSpan(style: Int) : StyleSpan(style)
