/*
 * Clips a CoordinatorLayout's own drawing and its children to a rectangle whose top corners are
 * rounded by 16 dp. onSizeChanged rebuilds the shared path from the new bounds. Both onDraw and
 * dispatchDraw clip the canvas to that path between save and restoreToCount, so the clip does not
 * carry over to later drawing on the same canvas.
 */
package com.alvetro.library.words.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util6.DimenUtil

class CustomCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    private val path = Path()
    private val cornerRadius = DimenUtil.dpToPx(16)
    private var bounds = RectF()
    /**
     * Eight values, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left; this class sets only the first four, so the bottom corners stay
     * square.
     */
    val radii = FloatArray(8)

    // Rounds only the top-left and top-right corners.
    private fun updateClipPath() {
        path.reset()
        radii[0] = cornerRadius.toFloat()
        radii[1] = cornerRadius.toFloat()
        radii[2] = cornerRadius.toFloat()
        radii[3] = cornerRadius.toFloat()
        path.addRoundRect(bounds, radii, Path.Direction.CW)
        path.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds are in the view's own coordinates, e.g. a 1080 by 600 view gives (0,0) to
        // (1080,600), and the path is rebuilt at once to match.
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        updateClipPath()
    }

}
