/*
 * Text view that applies a bold or regular font, optionally outlines its glyphs, and centres a
 * left compound drawable together with the text. The constructor reads regular, bold and
 * strokeWidth from styled attributes, then applyFont sets the typeface and calls applyStroke to
 * adjust the paint. setBold and setRegular switch faces later and keep the two flags opposite each
 * other.
 */
package com.bravomex.android.uicomponent.textview;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.font.TypefaceCache;

import uires.DefaultStyleRes;
import uires.StyleAttrs;

public class JLGLFontTextView extends AppCompatTextView {


    private boolean regular;
    private boolean bold;

    private float strokeWidth;

    public JLGLFontTextView(Context context) {
        this(context, null);
    }

    public JLGLFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, DefaultStyleRes.defaultStyle);
    }

    public JLGLFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, StyleAttrs.fontTextView, defStyleAttr, 0);
        // regular defaults to true and bold to false, so with no attributes the regular face is
        // used; if both are set true, bold wins.
        regular = ta.getBoolean(StyleAttrs.regular, true);
        bold = ta.getBoolean(StyleAttrs.bold, false);

        strokeWidth = ta.getFloat(StyleAttrs.strokeWidth, 0);
        ta.recycle();
        applyFont();
    }


    private void applyFont() {
        if (bold) {
            setTypeface(TypefaceCache.getTypeface(getContext().getApplicationContext(), "fonts/alvetro_bold.ttf"));
            // Clearing regular keeps the flags exclusive, so a later setRegular call is not
            // skipped by its early return.
            regular = false;
        } else if (regular) {
            setTypeface(TypefaceCache.getTypeface(getContext().getApplicationContext(), "fonts/alvetro_regular.ttf"));
        }
        applyStroke();
    }

    private void applyStroke() {
        // A zero width leaves the paint at its default fill style; any other value outlines and
        // fills each glyph.
        if (strokeWidth != 0) {
            Paint p = getPaint();
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            p.setStrokeWidth(strokeWidth);
        }
    }

    public void setBold() {
        if (bold) {
            return;
        }
        setTypeface(TypefaceCache.getTypeface(getContext().getApplicationContext(), "fonts/alvetro_bold.ttf"));
        bold = true;
        regular = false;
    }

    public void setRegular() {
        if (regular) {
            return;
        }
        setTypeface(TypefaceCache.getTypeface(getContext().getApplicationContext(), "fonts/alvetro_regular.ttf"));
        bold = false;
        regular = true;
    }

    /**
     * 使文字居中，而不是的 padding-left 计算
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Shifts by half the unused width so drawable, padding and text sit centred as one
                // block before TextView draws; e.g. view 300, text 100, drawable 24, padding 8
                // gives a 132 body and an 84 shift.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
