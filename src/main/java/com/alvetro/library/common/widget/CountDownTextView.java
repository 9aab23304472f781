/*
 * Shows a list of digit strings as one text in the app's text view, with the weight style of the
 * parent still in force.
 */
package com.alvetro.library.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.List;

/**
 * Shows a count as separate digits, one per entry of setDigits, spaced apart.
 */
public class CountDownTextView extends EnhanceTextView {

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDigits(List<String> digits) {
        // The entries are joined with one space, so ["0","5"] shows "0 5" and an empty list leaves
        // the text empty.
        setText(TextUtils.join(" ", digits));
    }
}
