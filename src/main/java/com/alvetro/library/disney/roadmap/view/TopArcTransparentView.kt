/*
 * Fills the view with a background color and clears a large circle whose center lies above the top
 * edge. Only a shallow cap of that circle dips into the view, leaving a transparent arc along the
 * top. It uses the same offscreen-bitmap pipeline as a masked view: erase, fill the bounds, clear
 * the circle with a CLEAR paint, then copy the result to the screen. The circle's radius scales
 * with the view width through radiusRatio, and arcRatio sets how deep the cap reaches.
 */
package com.alvetro.library.disney.roadmap.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import compat.ContextColorHelper
import app.log.Logger
import res.ColorConstants
import res.RStyleables

class TopArcTransparentView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private var bgPaint: Paint? = null
    private lateinit var circlePaint: Paint

    private var bounds: RectF? = null

    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    /**
     * Example with width 400 and the defaults: radius 2000, center y = -2000 × 0.97 = -1940, and
     * the circle's bottom sits at y = 60. At x = 0 the edge is about y = 50, so the arc spans the
     * whole width.
     */
    private var radiusRatioValue = 5f
    private var arcRatioValue = 0.03f
    private var bgColorValue = Color.RED

    // 圆半径相对于宽度的比例
    var radiusRatio: Float
        get() = radiusRatioValue
        set(value) {
            radiusRatioValue = value
            invalidate()
        }

    // 圆露出部分的高度相对于半径的比例
    var arcRatio: Float
        get() = arcRatioValue
        set(value) {
            arcRatioValue = value
            updatePaint()
        }

    /**
     * The radius is recomputed from the current width on every read, so it follows resizes. It is
     * 0 before layout.
     */
    val radius: Float
        get() = radiusRatio * width
    var bgColor: Int
        get() = bgColorValue
        set(value) {
            bgColorValue = value
            updatePaint()
        }

    init {
        readAttributes(attributeSet, 0)
    }

    private fun readAttributes(attributeSet: AttributeSet, defStyleAttr: Int) {
        context.obtainStyledAttributes(attributeSet, RStyleables.TopArcTransparentView, defStyleAttr, 0).apply {
            bgColorValue = getColor(
                RStyleables.TopArcTransparentView_top_arc_bg_color,
                ContextColorHelper.getColor(context, ColorConstants.arcBackground)
            )
            radiusRatioValue = getFloat(RStyleables.TopArcTransparentView_top_arc_radius_ratio, 5f)
            // The fallback here is the field's current value, 0.03.
            arcRatioValue = getFloat(RStyleables.TopArcTransparentView_top_arc_height_ratio, arcRatio)
            recycle()
        }

        bgPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = bgColor
        }

        circlePaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            // CLEAR mode makes the circle punch fully transparent pixels into the mask bitmap.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private fun updatePaint() {
        bgPaint?.color = bgColor
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        Logger.debug("TopArcTransparentView", "onSizeChanged")
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        maskBitmap = if (w > 0 && h > 0) Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444) else null
        // The canvas is reset first, so a zero-sized view keeps no canvas pointing at the previous
        // bitmap.
        maskCanvas = null
        maskBitmap?.let {
            maskCanvas = Canvas(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskBitmap?.eraseColor(Color.TRANSPARENT)
        bounds?.let { rectF ->
            bgPaint?.let { paint ->
                maskCanvas?.drawRect(rectF, paint)
            }
        }
        // The center is placed at -radius × (1 - arcRatio), so the circle reaches down to radius ×
        // arcRatio pixels below the top edge.
        maskCanvas?.drawCircle(width / 2f, -radius * (1 - arcRatio), radius, circlePaint)
        maskBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (maskBitmap == null && width > 0 && height > 0) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444).also {
                maskCanvas = Canvas(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The canvas drops its bitmap before that bitmap is recycled.
        maskCanvas?.setBitmap(null)
        // The bitmap is released on detach; onSizeChanged or reattaching makes a new one.
        maskBitmap?.recycle()
        maskBitmap = null
    }
}
