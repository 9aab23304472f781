/*
 * Widens the check box's touch area by putting a TouchDelegate on its parent after each layout
 * pass that changed its bounds.
 */
package com.alvetro.library.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box whose touch area reaches beyond its bounds into its parent, so the small box is easy
 * to hit.
 */
public class ExpandedCheckedBox extends AppCompatCheckBox {
    private static final int EXPAND_DP = 12;

    public ExpandedCheckedBox(Context context) {
        super(context);
    }

    public ExpandedCheckedBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandedCheckedBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // left, top, right and bottom are in the parent's coordinates, which is the space
        // TouchDelegate expects. A parent holds one delegate, so another child setting its own
        // replaces this one.
        if (changed && getParent() instanceof View) {
            // This is 12 dp in pixels, e.g. 36 px at density 3.0; the cast drops any fraction.
            int expand = (int) (EXPAND_DP * getResources().getDisplayMetrics().density);
            Rect area = new Rect(left - expand, top - expand, right + expand, bottom + expand);
            ((View) getParent()).setTouchDelegate(new TouchDelegate(area, this));
        }
    }
}
