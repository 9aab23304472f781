/*
 * LinearLayout for exactly two children that shrinks the first child so the second still fits on
 * the row. It requires at least two children, because getChildAt returns null otherwise and
 * measure then throws. The second child's layoutParams must be MarginLayoutParams. Both children
 * are measured with the full available width as an upper bound before the final LinearLayout
 * measure runs with the adjusted widths.
 */
package com.alvetro.module_order.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 *
 * @description 只有2个子View的 LinearLayout
 */
class TwoViewLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The first child's original layoutParams.width, saved the first time it is shrunk. It is null
     * until then.
     */
    private var view1Width: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val view1 = getChildAt(0)
        val view2 = getChildAt(1)
        view1.measure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.AT_MOST
            ), heightMeasureSpec
        )
        view2.measure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.AT_MOST
            ), heightMeasureSpec
        )
        val width1 = view1.measuredWidth
        val width2 = view2.measuredWidth
        val measureSize = MeasureSpec.getSize(widthMeasureSpec)
        val params = view2.layoutParams as MarginLayoutParams
        // 第一个 View 过宽时压缩其宽度,保证第二个 View 能完整显示
        if (width1 > measureSize - width2 - params.marginStart) {
            val params1 = view1.layoutParams
            // Saved only once, so a later shrink does not overwrite the original with an
            // already-reduced width. For example, with measureSize 300, width2 100 and marginStart
            // 10, a width1 of 250 gets params1.width = 190.
            if (view1Width == null) view1Width = params1.width
            params1.width = measureSize - width2 - params.marginStart
        } else {
            // Once there is room again, the saved original width is restored.
            view1Width?.let { view1.layoutParams.width = it }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
