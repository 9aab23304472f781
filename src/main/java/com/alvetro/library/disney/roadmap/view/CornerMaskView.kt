/*
 * Fills the view with a solid color and then cuts a rounded rectangle covering the whole view out
 * to transparent, so the color stays only in the four corners outside the arcs. Drawing goes
 * through an offscreen ARGB_4444 bitmap. onDraw erases that bitmap, paints the background over the
 * full bounds, clears the rounded path with a CLEAR-mode paint, and then copies the bitmap onto
 * the view's canvas. The bitmap and its canvas are made in onSizeChanged, made again on attach if
 * missing, and recycled on detach. Each corner radius comes from XML and falls back to one shared
 * radius.
 */
package com.alvetro.library.disney.roadmap.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import res.RStyleables

class CornerMaskView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private var bgPaint: Paint? = null
    private var clearPaint: Paint? = null

    private var bounds: RectF? = null

    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    /**
     * These 20f values are always overwritten by readAttributes during init, so they are never
     * drawn with. A corner with neither its own attribute nor android:radius ends up with radius
     * 0.
     */
    private var topLeftRadius = 20f
    private var topRightRadius = 20f
    private var bottomLeftRadius = 20f
    private var bottomRightRadius = 20f

    private var bgColorValue = Color.RED

    /**
     * Assigning a color updates bgPaint and triggers a redraw through updatePaint.
     */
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
        context.obtainStyledAttributes(attributeSet, RStyleables.CornerMaskView, defStyleAttr, 0).apply {
            bgColorValue = getColor(RStyleables.CornerMaskView_corner_mask_bg_color, Color.RED)
            // The shared radius defaults to 0 and is only used as the fallback for each corner
            // read below.
            val corner = getDimension(RStyleables.CornerMaskView_android_radius, 0f)
            topLeftRadius = getDimension(RStyleables.CornerMaskView_topLeftRadius, corner)
            topRightRadius = getDimension(RStyleables.CornerMaskView_topRightRadius, corner)
            bottomLeftRadius = getDimension(RStyleables.CornerMaskView_bottomLeftRadius, corner)
            bottomRightRadius = getDimension(RStyleables.CornerMaskView_bottomRightRadius, corner)
            recycle()
        }

        bgPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = bgColor
        }

        // With CLEAR mode, drawing the path sets the covered mask pixels to fully transparent
        // instead of blending the color over them.
        clearPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private fun updatePaint() {
        bgPaint?.color = bgColor
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // No bitmap is made for a zero width or height, because createBitmap rejects it. onDraw
        // then draws nothing.
        maskBitmap = if (w > 0 && h > 0) Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444) else null
        maskBitmap?.let {
            maskCanvas = Canvas(it)
        }
    }

    private val path = Path()

    private fun drawCornerMask(canvas: Canvas) {
        // The path is rebuilt on every draw from the current size and radii. Example with width
        // 200, height 100 and all radii 20: start (0,20), arc to (20,0), line to (180,0), arc to
        // (200,20), line to (200,80), arc to (180,100), line to (20,100), arc to (0,80), then
        // close.
        path.reset()
        path.moveTo(0f, topLeftRadius)
        // Each arc is skipped when its radius is 0, so the neighbouring lines meet at the exact
        // corner point and leave a square corner.
        if (topLeftRadius > 0) {
            path.arcTo(RectF(0f, 0f, topLeftRadius * 2, topLeftRadius * 2), 180f, 90f)
        }
        path.lineTo(width - topRightRadius, 0f)
        if (topRightRadius > 0) {
            path.arcTo(RectF(width - topRightRadius * 2, 0f, width.toFloat(), topRightRadius * 2), -90f, 90f)
        }
        path.lineTo(width.toFloat(), height - bottomRightRadius)
        if (bottomRightRadius > 0) {
            path.arcTo(RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width.toFloat(), height.toFloat()), 0f, 90f)
        }
        path.lineTo(bottomLeftRadius, height.toFloat())
        if (bottomLeftRadius > 0) {
            path.arcTo(RectF(0f, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height.toFloat()), 90f, 90f)
        }
        path.close()
        clearPaint?.let {
            canvas.drawPath(path, it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bitmap persists between frames, so it is wiped first or the previous frame's pixels
        // would remain.
        maskBitmap?.eraseColor(Color.TRANSPARENT)
        bounds?.let { rectF ->
            bgPaint?.let { paint ->
                maskCanvas?.drawRect(rectF, paint)
            }
        }
        maskCanvas?.let { drawCornerMask(it) }
        maskBitmap?.let {
            // A null paint copies the mask as-is with normal blending, so the cleared interior
            // lets the content beneath show through.
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs only once the view has a size. On a first attach before layout, width and
        // height are 0 and onSizeChanged creates the bitmap instead.
        if (maskBitmap == null && width > 0 && height > 0) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
            maskBitmap?.let {
                maskCanvas = Canvas(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The canvas is detached from the bitmap before the bitmap is recycled, so the canvas
        // keeps no reference to recycled pixels.
        maskCanvas?.setBitmap(null)
        // Frees the bitmap when the view leaves the window. A new one is allocated on the next
        // attach or onSizeChanged.
        maskBitmap?.recycle()
        maskBitmap = null
    }
}
