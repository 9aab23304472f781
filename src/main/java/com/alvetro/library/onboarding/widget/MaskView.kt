package com.alvetro.library.onboarding.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A cover over a card that fades away once the card is shown; whoever set a listener is told when
 * the fade starts and ends (the login card slides its content in at the end).
 */
class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mListener: Animator.AnimatorListener? = null

    fun setMListener(listener: Animator.AnimatorListener?) {
        mListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post {
            val fade = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
            fade.duration = FADE_MS
            mListener?.let { fade.addListener(it) }
            fade.start()
        }
    }

    companion object {
        private const val FADE_MS = 300L
    }
}
