/*
 * Outlined caption text view: each frame draws a stroke pass in strokeColor, then a fill pass in
 * fillColor on top, so the fill sits inside the outline. Its font comes from an asset at
 * construction, and updateStyle replaces size and colours and requests a redraw.
 */
package com.bravomex.android.video.caption.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import subtitle.SubtitleLayoutIds;

/**
 * 带描边的视频字幕文字
 */
public class VideoStrokeTextView extends AppCompatTextView {

    private int strokeColor = Color.parseColor("#FFFFFF");
    private int fillColor;
    private float strokeWidth = 0;
    private Typeface typeface;

    public VideoStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoStrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
        // fillColor starts from a colour resource until updateStyle replaces it.
        fillColor = getResources().getColor(SubtitleLayoutIds.subtitleLayoutId);
    }

    private void applyFont() {
        setCustomFont("fonts/Alvetro-Bold.ttf");
    }

    private void setCustomFont(String font) {
        typeface = Typeface.createFromAsset(getResources().getAssets(), font);
        setTypeface(typeface);
    }

    public void updateStyle(float length, int fillColor, float width, int strokeColor) {
        // The size is taken in scaled pixels, TextView's default unit.
        setTextSize(length);
        this.fillColor = fillColor;
        this.strokeWidth = width;
        this.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint p = getPaint();
        p.setStyle(Paint.Style.STROKE);
        setTextColor(strokeColor);
        // A width of 0 draws a one-pixel hairline outline, not none.
        p.setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
        p.setStyle(Paint.Style.FILL);
        setTextColor(fillColor);
        super.onDraw(canvas);
    }

}
