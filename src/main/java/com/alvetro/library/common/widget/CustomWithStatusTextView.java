package com.alvetro.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text button with an enabled status; the look of each status comes from the state lists of its
 * background and text color.
 */
public class CustomWithStatusTextView extends EnhanceTextView {

    public CustomWithStatusTextView(Context context) {
        super(context);
    }

    public CustomWithStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWithStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatus(boolean enabled) {
        setEnabled(enabled);
    }
}
