package com.alvetro.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A white background whose top edge bulges upward in an arc across the view's width; it sits
 * behind the content of the onboarding and order headers.
 */
public class ArcBgView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArcBgView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public ArcBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public ArcBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The arc rises from a quarter of the height at the sides to the top in the middle.
        float side = h / 4f;
        path.reset();
        path.moveTo(0, side);
        path.quadTo(w / 2f, -side, w, side);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
