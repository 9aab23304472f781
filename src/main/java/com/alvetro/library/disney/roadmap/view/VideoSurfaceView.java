/*
 * SurfaceView that can clip its drawing to a rounded rectangle made by buildClipPath, applied in
 * dispatchDraw only while otherShape is true. It can also release its holder's Surface.
 */
package com.alvetro.library.disney.roadmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceView;

/**
 * 解决SurfaceView圆角问题
 */
public class VideoSurfaceView extends SurfaceView {

    private Path clipPath;
    private boolean otherShape;


    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 给SurfaceView设置圆角
     */
    public void buildClipPath(float left, float top, int width, int height, int radius) {
        // width and height become RectF's right and bottom, so they are edge coordinates, not
        // sizes measured from left and top.
        RectF rect = new RectF(left, top, width, height);
        clipPath = new Path();
        // A new path does not trigger a redraw on its own; it takes effect at the next draw.
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    /**
     * 释放Surface
     */
    public void releaseSurface() {
        Surface surface = getHolder().getSurface();
        surface.release();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (otherShape) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * buildClipPath must run before this is set to true, because dispatchDraw clips with clipPath
     * directly.
     */
    public void setOtherShape(boolean otherShape) {
        this.otherShape = otherShape;
        invalidate();
    }

}
