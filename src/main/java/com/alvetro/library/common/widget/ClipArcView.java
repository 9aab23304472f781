package com.alvetro.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose top edge is an upward arc: the image is clipped to the area under a curve
 * that rises arcHeight pixels in the middle.
 */
public class ClipArcView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private int arcHeight;

    public ClipArcView(Context context) {
        super(context);
    }

    public ClipArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        clipPath.reset();
        clipPath.moveTo(0, arcHeight);
        clipPath.quadTo(w / 2f, -arcHeight, w, arcHeight);
        clipPath.lineTo(w, h);
        clipPath.lineTo(0, h);
        clipPath.close();
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
