package com.alvetro.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The parents' lock: a ring that the user traces with a finger. Orientation 0 asks for 360 degrees
 * clockwise, 1 for 360 counter-clockwise, 2 for 180 clockwise, 3 for 180 counter-clockwise; once
 * one continuous touch has turned that far in that direction, the listener's onUnlock runs.
 */
public class CircleUnlockView extends View {

    public interface UnlockListener {
        void onUnlock();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UnlockListener unlockListener;
    private int orientation;
    private float lastAngle;
    private float turned;
    private boolean unlocked;

    public CircleUnlockView(Context context) {
        super(context);
        init();
    }

    public CircleUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        ringPaint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
    }

    public void setUnlockListener(UnlockListener listener) {
        unlockListener = listener;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    private float angleOf(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = angleOf(event);
                turned = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float angle = angleOf(event);
                float delta = angle - lastAngle;
                // Crossing the +-180 line would otherwise count as almost a full turn back.
                if (delta > 180) delta -= 360;
                if (delta < -180) delta += 360;
                lastAngle = angle;
                // Screen y grows downward, so a positive delta is a clockwise turn.
                turned += (orientation == 0 || orientation == 2) ? delta : -delta;
                float needed = orientation < 2 ? 360 : 180;
                if (!unlocked && turned >= needed) {
                    unlocked = true;
                    if (unlockListener != null) {
                        unlockListener.onUnlock();
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ringPaint);
    }
}
