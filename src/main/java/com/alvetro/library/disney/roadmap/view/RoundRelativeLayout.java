/*
 * Rounds a RelativeLayout's corners by erasing pixels rather than clipping the canvas.
 * dispatchDraw opens an offscreen layer and lets the children draw into it. Each corner method
 * then fills the small region between the view's corner and a quarter-circle with a DST_OUT paint,
 * which removes those pixels from the layer. Restoring the layer composites what remains onto the
 * parent canvas. A radius of zero or less skips that corner.
 */
package com.alvetro.library.disney.roadmap.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import res.RStyleables;

public class RoundRelativeLayout extends RelativeLayout
{
    /**
     * The 20 px defaults apply only when there are no attributes. With attributes, each corner
     * takes its own attribute, else the common radius attribute, else 0, so a view from XML with
     * none of them set gets square corners.
     */
    private float bottomLeftRadius = 20;
    private float topRightRadius = 20;
    private float topLeftRadius = 20;
    private float bottomRightRadius = 20;

    private Paint cornerPaint;
    private Paint layerPaint;

    public RoundRelativeLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleRes)
    {
        super(context, attrs, defStyleRes);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, RStyleables.RoundRelativeLayout);
            float commRadii = ta.getDimension(RStyleables.RoundRelativeLayout_radius, 0);
            bottomLeftRadius = ta.getDimension(RStyleables.RoundRelativeLayout_bottomLeftRadius, commRadii);
            topRightRadius = ta.getDimension(RStyleables.RoundRelativeLayout_topRightRadius, commRadii);
            topLeftRadius = ta.getDimension(RStyleables.RoundRelativeLayout_topLeftRadius, commRadii);
            bottomRightRadius = ta.getDimension(RStyleables.RoundRelativeLayout_bottomRightRadius, commRadii);
            ta.recycle();
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes the destination wherever this paint is opaque, so the white fill erases
        // what the children drew inside the path; the colour itself never shows.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        // A null xfermode means restore composites the saved layer back with normal source-over
        // blending.
        layerPaint.setXfermode(null);
    }

    private void drawBottomLeftCorner(Canvas canvas)
    {
        if (bottomLeftRadius > 0)
        {
            int height = getHeight();
            Path path = new Path();
            // With radius 20 and height 100: (0,80) to (0,100) to (20,100), then the arc in rect
            // (0,60,40,100) runs clockwise from 90° to 180°, ending at (0,80) and enclosing only
            // the sliver outside the curve.
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0f, height - 2 * bottomLeftRadius, 2 * bottomLeftRadius, height), 90f, 90f);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas)
    {
        if (bottomRightRadius > 0)
        {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            path.arcTo(new RectF(width - 2 * bottomRightRadius, height - 2 * bottomRightRadius, width, height), 0f, 90f);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawTopLeftCorner(Canvas canvas)
    {
        if (topLeftRadius > 0)
        {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // The negative sweep goes counterclockwise from the circle's top point (r,0), where
            // the path already stands, to its left point (0,r), so close() seals the corner
            // sliver.
            path.arcTo(new RectF(0f, 0f, 2 * topLeftRadius, 2 * topLeftRadius), -90f, -90f);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas)
    {
        if (topRightRadius > 0)
        {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            path.arcTo(new RectF(width - 2 * topRightRadius, 0f, width, 2 * topRightRadius), 0f, -90f);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG); // 关键，使得DST_OUT的cornerPaint只对子View有效
        super.dispatchDraw(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }
}
