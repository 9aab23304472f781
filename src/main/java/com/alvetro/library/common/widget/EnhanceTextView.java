/*
 * Keeps a weight code and turns it into a typeface each time it is set; the code starts at 0 and
 * changes only through setJlglTextStyle.
 */
package com.alvetro.library.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, with a weight style: 0 normal, 1 medium, 2 bold (other values count as
 * normal).
 */
public class EnhanceTextView extends AppCompatTextView {
    private int jlglTextStyle;

    public EnhanceTextView(Context context) {
        super(context);
    }

    public EnhanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhanceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getJlglTextStyle() {
        return jlglTextStyle;
    }

    public void setJlglTextStyle(int style) {
        // The raw value is stored even when out of range, so getJlglTextStyle can return 5 while
        // the text shows normal weight.
        jlglTextStyle = style;
        if (style == 2) {
            setTypeface(Typeface.DEFAULT_BOLD);
        } else if (style == 1) {
            // Typeface has no built-in medium constant, so the weight comes from the named
            // sans-serif-medium family at normal style.
            setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            setTypeface(Typeface.DEFAULT);
        }
    }
}
