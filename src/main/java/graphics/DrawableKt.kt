package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = this.intrinsicWidth, height: Int = this.intrinsicHeight, config: Bitmap.Config? = null
): Bitmap {
    if (this is BitmapDrawable) {
        if (config == null || this.bitmap.config == config) {
            // Fast-path: return the original bitmap when no scaling is needed.
            return if (width == this.intrinsicWidth && height == this.intrinsicHeight) {
                // Returns the drawable's own bitmap, not a copy, so changes to it show in the
                // drawable.
                bitmap
            } else Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }

    // setBounds below changes this drawable's state, so the current bounds are saved for
    // restoring.
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom

    // A null config falls back to ARGB_8888.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    // Draw the drawable at the requested size
    this.setBounds(0, 0, width, height)

    this.draw(Canvas(bitmap))
    // Restore Drawable to original state
    this.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bitmap
}
