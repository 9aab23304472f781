/*
 * Draws a divider bitmap, stretched into a strip 3dp tall along the bottom of the view and clipped
 * by a path with curved ends. onSizeChanged records the view's size and the strip rectangle, and
 * onDraw rebuilds the path from them on every draw. With mHeight=20 and mWidth=300, the right end
 * curves down from (300,0) to (280,20).
 */
package com.alvetro.module_order.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import app.order.DrawableIds

/**
 *
 * @description 自定义分割线
 */
class CustomDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val path by lazy {
        Path()
    }

    val bitmap by lazy {
        // Decoded on first access, which happens in onSizeChanged, and reused for every draw
        // afterwards.
        BitmapFactory.decodeResource(context.resources, DrawableIds.divider)
    }

    val bitmapRect = RectF()

    val souceRect = Rect()

    val paint by lazy {
        Paint().also {
            it.isAntiAlias = true
        }
    }

    /**
     * Both are zero until the first onSizeChanged.
     */
    var mWidth = 0
    var mHeight = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // save/restore keeps the clip from affecting anything drawn after this view's content.
        canvas.save()
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(mWidth.toFloat(), 0f)
        // forceMoveTo=true starts a new contour at (mWidth,0). The line drawn just before becomes
        // a separate contour with no area. This arc is a quarter circle of radius mHeight centred
        // at (mWidth−mHeight, 0).
        path.arcTo(
            (mWidth - mHeight * 2).toFloat(), (-mHeight).toFloat(),
            (mWidth).toFloat(), mHeight.toFloat(), 0f, 90f, true
        )
        path.lineTo(mHeight.toFloat(), mHeight.toFloat())
        // forceMoveTo=false joins this arc to the current point. The oval is mHeight wide and
        // 2·mHeight tall, so the left end is half an ellipse through (0,0).
        path.arcTo(
            0f, (-mHeight).toFloat(),
            mHeight.toFloat(), mHeight.toFloat(), 90f, 180f, false
        )
        canvas.clipPath(path)
        // A null source rectangle draws the whole bitmap scaled into bitmapRect.
        canvas.drawBitmap(bitmap, null, bitmapRect, paint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHeight = h
        mWidth = w
        // The bitmap is stretched into a strip SizeUtils.dp2px(3f) tall, placed at the bottom of the view.
        bitmapRect.set(
            0f,
            (h - SizeUtils.dp2px(3f)).toFloat(),
            mWidth.toFloat(),
            mHeight.toFloat()
        )
        souceRect.set(0, 0, bitmap.width, bitmap.height)
    }
}
