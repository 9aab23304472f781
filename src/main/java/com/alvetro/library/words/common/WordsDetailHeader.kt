/*
 * Drives a MotionLayout transition from the scroll offset of its parent AppBarLayout, registering
 * itself as the offset listener while attached to the window and unregistering when detached.
 */
package com.alvetro.library.words.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class WordsDetailHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(
    context, attrs, defStyleAttr
), AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset runs from 0 down to minus totalScrollRange, so progress goes from 0 when
        // expanded to 1 when collapsed; e.g. offset -150 with range 300 gives 0.5.
        progress = -verticalOffset.toFloat() / (appBarLayout?.totalScrollRange?.toFloat())!!
    }

    override fun onAttachedToWindow() {
        // The parent must be an AppBarLayout here, because the hard cast throws for any other
        // parent.
        super.onAttachedToWindow()
        (parent as AppBarLayout).addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }
}
