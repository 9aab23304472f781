/*
 * Draws a horizontal progress bar with rounded ends and can add a percentage label under it. The
 * styled attributes are read once, in the constructor. They set the colors, flags and text metrics
 * and build the three paints that onDraw uses. In text mode the constructor also reserves insets
 * at both ends, so the label can sit centered on the right edge of the fill. setPercent clamps its
 * value to 0..1, passes it to the helper if setSmoothPercent has created one, and redraws.
 * setSmoothPercent hands a target to that helper instead. onMeasure and onDraw both rely on the
 * text-mode heights computed at construction.
 */
package com.alvetro.magicprogresswidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import smoothprogress.FlavorViewModel;
import smoothprogress.ProgressPercent;

import java.lang.ref.WeakReference;

import progressresources.MagicProgressStyleable;
import app.resources.ResourceIdsSecondary;

public class MagicProgressBar extends View implements ProgressPercent {

    private int fillColor, backgroundColor, textColor;

    /**
     * Fraction of the track that is filled. setPercent keeps it within 0..1, but the value read
     * from the attributes is stored without clamping.
     */
    private float percent;
    /**
     * Holds the text size in pixels until text mode is set up. It is then replaced by the full
     * line height from the font metrics, and onMeasure uses that later value.
     */
    private float textHeight;
    private boolean showText;
    private boolean flat;

    private Paint fillPaint, backgroundPaint, textPaint;
    /**
     * In text mode both insets are half the width of "100%". They shorten the track at each side,
     * so a label centered on either end of the track still fits inside the content width.
     */
    private int startInset;
    private int endInset;
    private final RectF barRect = new RectF();

    /**
     * Left edge of the bounds of "100%". It is subtracted from the label's x so the glyphs
     * themselves line up where the label is meant to start.
     */
    private float textOffsetX;
    /**
     * In text mode this bar height replaces the measured content height, and the label is drawn
     * below the bar.
     */
    private int textModeHeight;


    private int textPadding;
    /**
     * The negated font-metrics top. Adding it to a y offset puts the top of the text at that
     * offset.
     */
    private float textBaseline;
    private FlavorViewModel smoothHandler;

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }


    /**
     * Reads the styled attributes and builds the paints. If the context or the attribute set is
     * null, it returns at once and leaves every field at its default and the paints unset.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }

        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, MagicProgressStyleable.attributes);

            percent = ta.getFloat(MagicProgressStyleable.percentAttr, 0f);
            fillColor = ta.getColor(MagicProgressStyleable.fillColorAttr, Color.TRANSPARENT);

            backgroundColor = ta.getColor(MagicProgressStyleable.backgroundColorAttr, Color.TRANSPARENT);

            flat = ta.getBoolean(MagicProgressStyleable.flatAttr, false);
            showText = ta.getBoolean(MagicProgressStyleable.showTextAttr, false);

            textColor = ta.getColor(MagicProgressStyleable.textColorAttr, Color.TRANSPARENT);

            textHeight = ta.getDimensionPixelSize(MagicProgressStyleable.textSizeAttr, getResources().getDimensionPixelSize(ResourceIdsSecondary.defaultTextSize));

            textModeHeight = ta.getDimensionPixelOffset(MagicProgressStyleable.textModeHeightAttr, getResources().getDimensionPixelSize(ResourceIdsSecondary.defaultBarHeight));
            textPadding = ta.getDimensionPixelOffset(MagicProgressStyleable.textPaddingAttr, getResources().getDimensionPixelSize(ResourceIdsSecondary.defaultTextPadding));
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textHeight);
        textPaint.setAntiAlias(true);

        // Text metrics are measured only when the label is shown. Otherwise the insets, the text
        // offset and the baseline stay 0.
        if (showText) {
            Rect textBounds = new Rect();
            textPaint.getTextBounds("100%", 0, 4, textBounds);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Line height is bottom - top + leading. For example, top -23, bottom 6 and leading 0
            // give 29.
            textHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;
            textBaseline = 0 - fontMetrics.top;

            startInset = endInset = (textBounds.right - textBounds.left) / 2;
            textOffsetX = textBounds.left;
        }

    }

    /**
     * Created on first use. It holds the view only through a WeakReference, so the helper alone
     * does not keep the view reachable.
     */
    private FlavorViewModel getSmoothHandler() {
        if (smoothHandler == null) {
            smoothHandler = new FlavorViewModel(new WeakReference<ProgressPercent>(this));
        }
        return smoothHandler;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    @Override
    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float percentReal = percent;

        // The matching restore is in the finally block, so every early return below still restores
        // the canvas.
        canvas.save();

        int realHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // 优先取得设置的高度，否则使用布局高度
        realHeight = showText ? textModeHeight : realHeight;
        // Track length after padding and insets. For example, width 300, no padding and insets of
        // 20 each give 260, and percent 0.5 then gives a fill of 130.
        final float newFillWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                - startInset - endInset;

        final float fillWidth = percentReal * newFillWidth;
        // The corner radius is half the bar height, so each end is a full semicircle.
        final float halfHeight = realHeight / 2.0f;

        barRect.left = getPaddingLeft() + startInset;
        barRect.top = 0;
        barRect.right = getPaddingLeft() + newFillWidth + startInset;
        barRect.bottom = realHeight;
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawRoundRect(barRect, halfHeight, halfHeight, backgroundPaint);
        }

        try {

            // A transparent fill color or a fill width of 0 draws nothing beyond the background.
            if (fillColor == Color.TRANSPARENT || fillWidth <= 0) {
                return;
            }

            // The fill equals the whole track only at percent 1, and then it is drawn as one
            // complete pill.
            if (fillWidth == newFillWidth) {
                barRect.right = getPaddingLeft() + fillWidth + startInset;
                canvas.drawRoundRect(barRect, halfHeight, halfHeight, fillPaint);
                if (showText) {
                    // The label value is truncated, so 0.999 shows "99%". x starts startInset left
                    // of the fill's end, which centers a label as wide as "100%" on that end; y
                    // puts the top of the text textPadding below the bar.
                    canvas.drawText((int) (100 * percentReal) + "%", getPaddingLeft() + fillWidth - textOffsetX, textBaseline + textPadding + textModeHeight, textPaint);
                }
                return;
            }

            // Rounded mode: the fill is its own pill, ending in a semicircle wherever the fill
            // ends.
            if (!flat) {
                // A fill no wider than the bar height would give a squashed pill. Instead a pill
                // one bar-height wide is drawn and clipped to the fill width, so the left end
                // stays round; with height 20 and fill 12, the left 12 px of that 20 px pill show.
                if (fillWidth <= 2 * halfHeight) {
                    canvas.save();
                    barRect.right = getPaddingLeft() + fillWidth + startInset;
                    canvas.clipRect(barRect);
                    barRect.right = getPaddingLeft() + 2 * halfHeight + startInset;
                    canvas.drawRoundRect(barRect, halfHeight, halfHeight, fillPaint);
                    canvas.restore();
                } else {
                    barRect.right = getPaddingLeft() + fillWidth + startInset;
                    canvas.drawRoundRect(barRect, halfHeight, halfHeight, fillPaint);
                }

                if (showText) {
                    canvas.drawText((int) (100 * percentReal) + "%",  getPaddingLeft() + fillWidth - textOffsetX, textBaseline + textPadding + textModeHeight, textPaint);
                }
                return;
            }

            // Flat mode draws the fill as pieces of the whole track's shape: the left cap, a
            // straight middle and the track's own right cap. Each piece shows only up to the end
            // of the fill.
            canvas.save();
            // Left cap: a pill 2*halfHeight wide, clipped to at most halfHeight so only its left
            // semicircle shows. It is cut shorter when the fill is shorter than that.
            barRect.right = Math.min(fillWidth, halfHeight) + getPaddingLeft() + startInset;
            canvas.clipRect(barRect);
            barRect.right = getPaddingLeft() + 2 * halfHeight + startInset;
            canvas.drawRoundRect(barRect, halfHeight, halfHeight, fillPaint);
            canvas.restore();

            if (fillWidth <= halfHeight) {
                if (showText) {
                    canvas.drawText((int) (100 * percentReal) + "%", getPaddingLeft() + fillWidth - textOffsetX, textBaseline + textPadding + textModeHeight, textPaint);
                }
                return;
            }

            // Where the track's right semicircle begins. With a track of 260 and halfHeight 10, it
            // is 250.
            float rightStart = newFillWidth - halfHeight;

            barRect.left = getPaddingLeft() + halfHeight + startInset;
            // Middle piece: a plain rectangle from halfHeight to the fill's end, stopping at
            // rightStart.
            barRect.right = Math.min(fillWidth, rightStart) + getPaddingLeft() + startInset;
            canvas.drawRect(barRect, fillPaint);

            if (fillWidth <= rightStart) {
                if (showText) {
                    canvas.drawText((int) (100 * percentReal) + "%", getPaddingLeft() + fillWidth - textOffsetX, textBaseline + textPadding + textModeHeight, textPaint);
                }
                return;
            }

            canvas.save();
            // Right cap: the oval covers the last 2*halfHeight of the track, and the arc from -90
            // sweeping 180 is its right half, clipped at the fill's end. For example, a fill of
            // 255 out of 260 shows the cap from 250 to 255.
            barRect.left = getPaddingLeft() + rightStart - halfHeight + startInset;
            barRect.right = getPaddingLeft() + fillWidth + startInset;
            canvas.clipRect(barRect);
            barRect.right = getPaddingLeft() + newFillWidth + startInset;
            canvas.drawArc(barRect, -90, 180, true, fillPaint);
            canvas.restore();

            if (showText) {
                canvas.drawText((int) (100 * percentReal) + "%", getPaddingLeft() + fillWidth - textOffsetX, textBaseline + textPadding + textModeHeight, textPaint);
            }
        } finally {
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In text mode the height is fixed to fit the bar, the padding and the text, regardless of the layout spec.
        int height = heightMeasureSpec;
        if (showText) {
            height = MeasureSpec.makeMeasureSpec((int) (textPadding + textModeHeight + textHeight + getPaddingTop() + getPaddingBottom()), MeasureSpec.EXACTLY);
        }

        // With an EXACTLY spec, getDefaultSize returns that size, so the text-mode height
        // overrides the layout.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), height);

        setMeasuredDimension(width, h);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Each setter compares the new value first, so setting the same value again skips the
        // redraw.
        if (backgroundColor != color) {
            backgroundColor = color;
            backgroundPaint.setColor(color);
            invalidate();
        }
    }

    public void setFillColor(int color) {

        if (fillColor != color) {
            fillColor = color;
            fillPaint.setColor(color);
            invalidate();
        }

    }

    public void setFlat(boolean flat) {

        if (this.flat != flat) {
            this.flat = flat;
            invalidate();
        }

    }

    @Override
    public void setPercent(float percentInit) {
        float percentReal = percentInit;
        // For example, -0.2 becomes 0 and 1.5 becomes 1.
        percentReal = Math.max(0, percentReal);
        percentReal = Math.min(1.0f, percentReal);

        // The helper receives every clamped value, even an unchanged one, but only once the helper
        // exists.
        if (smoothHandler != null) {
            smoothHandler.onPercentSet(percentReal);
        }

        if (percent != percentReal) {
            percent = percentReal;
            invalidate();
        }
    }

    /**
     * The target goes to the helper as given; it is not clamped here.
     */
    public void setSmoothPercent(float percent) {
        getSmoothHandler().moveTo(percent);
    }

}
