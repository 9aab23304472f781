package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

/**
 * Draws views that are not on screen (share posters and cards) into bitmaps.
 */
object ViewUtils {
    /**
     * Lays the view out at [width] x [height] pixels (a negative height, e.g.
     * ViewGroup.LayoutParams.WRAP_CONTENT, lets the view choose it) and draws it.
     */
    fun createViewBitmap(view: View, width: Int, height: Int): Bitmap {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height < 0) {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        } else {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(maxOf(1, view.measuredWidth), maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
