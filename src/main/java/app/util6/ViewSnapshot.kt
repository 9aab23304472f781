/*
 * Renders a view off screen into a bitmap: it measures the view at the given width, lays it out at
 * the origin, and draws it over a white background.
 */
package app.util6

import android.graphics.Bitmap
import android.graphics.Bitmap.createBitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

object ViewSnapshot {

    fun capture(
        v: View,
        width: Int,
        height: Int
    ): Bitmap {
        // Width is always exact. Passing WRAP_CONTENT (-2) as the height measures without a limit
        // so the view chooses its own height; any other height is applied exactly.
        v.measure(
            makeMeasureSpec(
                width,
                EXACTLY
            ),
            makeMeasureSpec(
                height,
                if (height == WRAP_CONTENT) UNSPECIFIED else EXACTLY
            )
        )
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)

        // The bitmap size comes from the layout just done; a zero width or height makes
        // createBitmap throw.
        val bitmap = createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(Color.WHITE)
        v.draw(canvas)

        return bitmap
    }
}
