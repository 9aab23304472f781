/*
 * Span that swaps in a given typeface and a horizontal skew, applied both when measuring and when
 * drawing so widths match the drawn text.
 */
package com.bravomex.android.video.caption.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * <p>变体英文显示
 */
public class ItalicTypefaceSpan extends TypefaceSpan {
   

    private Typeface newType;

    private float skewX;

    public ItalicTypefaceSpan(Typeface typeface, float skewX) {
        super("");
        this.newType = typeface;
        this.skewX = skewX;
    }

    private void applyItalic(Paint ds, Typeface newType) {
        Typeface old = ds.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        if (newType != null) {
            // Keeps only old style bits the new face lacks; e.g. old BOLD_ITALIC with a new ITALIC
            // face leaves BOLD, so fake bold is turned on.
            oldStyle &= ~newType.getStyle();
        }

        if ((oldStyle & Typeface.BOLD) != 0) {
            ds.setFakeBoldText(true);
        }

        ds.setTextSkewX(skewX);
        ds.getShader();


        if (newType != null) {
            ds.setTypeface(newType);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyItalic(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyItalic(paint, newType);
    }
}
