/*
 * Draws an 8 dp band that fades from translucent black to transparent across the top, after the
 * children, so it covers them. setShadowHiddenTop turns it off and redraws.
 */
package com.alvetro.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow along its top edge over its children; the shadow can be hidden.
 */
public class ShadowLayout extends FrameLayout {
    private static final int SHADOW_DP = 8;
    private final Paint shadowPaint = new Paint();
    private boolean shadowHiddenTop;

    public ShadowLayout(Context context) {
        super(context);
        // A ViewGroup starts with willNotDraw set; each constructor clears it so the layout takes
        // the full draw path.
        setWillNotDraw(false);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setShadowHiddenTop(boolean hidden) {
        shadowHiddenTop = hidden;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first so the band is painted over them.
        super.dispatchDraw(canvas);
        if (!shadowHiddenTop) {
            // This is the band height in pixels, e.g. 24 px at density 3.0.
            float size = SHADOW_DP * getResources().getDisplayMetrics().density;
            // The gradient runs from 0x33-alpha black at y=0 to transparent at size, and the rect
            // is exactly that tall. The shader is rebuilt on every draw.
            shadowPaint.setShader(new LinearGradient(0, 0, 0, size, 0x33000000, Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), size, shadowPaint);
        }
    }
}
