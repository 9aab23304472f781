package textspan;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds a caption's text with one part in a highlight colour (the karaoke word being sung).
 */
public class SpanBuilder {

    /**
     * Colours the first occurrence of target at or after the from offset in color (#AARRGGBB or
     * #RRGGBB); a textStyle other than Typeface.NORMAL (0) also sets that style on it. A target
     * not in text leaves text plain.
     */
    public static SpannableStringBuilder build(Context context, String text, String target, String color, int textStyle, int from) {
        SpannableStringBuilder spb = new SpannableStringBuilder(text);
        if (target == null || target.isEmpty()) {
            return spb;
        }
        int start = text.indexOf(target, Math.max(0, from));
        if (start < 0) {
            return spb;
        }
        int end = start + target.length();
        spb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textStyle != 0) {
            spb.setSpan(new StyleSpan(textStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spb;
    }
}
