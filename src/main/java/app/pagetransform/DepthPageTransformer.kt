/*
 * Gives ViewPager2 pages a stacked depth look. Pages shrink, sink in Z and are pulled toward the
 * centre as they move away from it, and pages more than 2.99 positions out are hidden. Offsets
 * come from dimension resources that are read only once.
 */
package app.pagetransform

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import dimens.DimenIds
import kotlin.math.abs

class DepthPageTransformer : ViewPager2.PageTransformer {
    companion object {}

    private var initialized = false
    private var minOffset: Float = 0f
    private var maxOffset: Float = 0f
    private var offsetDelta: Float = 0f

    /**
     * Only the first transformPage call reads the resources; later pages reuse the cached pixel
     * values.
     */
    private fun loadDimensions(context: Context) {
        if (!initialized) {
            initialized = true
            minOffset = context.resources.getDimensionPixelSize(DimenIds.pageOffsetMin).toFloat()
            maxOffset = context.resources.getDimensionPixelSize(DimenIds.pageOffsetMax).toFloat()
            offsetDelta = maxOffset - minOffset
        }
    }

    override fun transformPage(page: View, position: Float) {
        val context = page.context
        loadDimensions(context)
        val pageWidth = page.width
        val pageHeight = page.height

        page.visibility = if (position < -2.99 || position > 2.99) View.GONE else View.VISIBLE
        page.pivotX = pageWidth * 0.5f * (1 - position)
        page.pivotY = (pageHeight / 2).toFloat()

        val minScale = if (position >= -1 && position <= 1) 0.833333f else .8f
        // For example, position 0 gives scale 1, position ±1 gives 0.833 and position 2 gives 0.6.
        val scaleValue = minScale + (1 - abs(position)) * (1 - minScale)
        page.scaleX = scaleValue
        page.scaleY = scaleValue

        page.translationZ = -abs(position)
        val activeOffset = when {
            position >= 2 || position <= -2 -> minOffset
            // Eases from maxOffset at |position| 1 down to minOffset at 2, so at 1.5 it sits
            // midway.
            position >= 1 || position <= -1 -> minOffset + (2 - abs(position)) * offsetDelta
            else -> maxOffset
        }
        page.translationX = -activeOffset * position
    }
}
