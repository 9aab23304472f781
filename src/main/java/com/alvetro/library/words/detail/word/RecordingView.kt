/*
 * Builds a round record control: a circular progress ring with a stop icon and a row of five wave
 * bars stacked, centred, on top of it. Stroke width, colour and size come from styled attributes,
 * read once during construction by initFromAttributes, which also builds the children.
 * startPlayAnimation shows the bars and starts a pulse on each at staggered delays through a
 * shared Handler. showStopState switches back to the stop icon and cancels both pending starts and
 * running pulses. The view always measures itself as size by size.
 */
package com.alvetro.library.words.detail.word

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.theme.ColorIds
import app.theme.DimenRes
import app.theme.Styleables
import app.theme.ThemeAttrs
import app.util6.DimenUtil
import widget.CircleProgressBar

class RecordingView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var strokeWidth = 0
    private var color = 0
    private var size = 0
    lateinit var progressBar: CircleProgressBar
    lateinit var playView: LinearLayout
    lateinit var stopView: ImageView
    private var attrs: AttributeSet? = null
    private var context: Context? = null
    /**
     * Handler() with no looper binds to the constructing thread's looper; it queues the staggered
     * pulse starts so that showStopState and detach can cancel them all in one call.
     */
    private val handler = Handler()
    /**
     * Does nothing when context or attrs is null, which leaves the lateinit views unset; otherwise
     * removeAllViews replaces any children from an earlier call.
     */
    fun initFromAttributes(context: Context?, attrs: AttributeSet?) {
        context?.let { ctx ->
            attrs?.let {
                val arr = ctx.obtainStyledAttributes(attrs, Styleables.recordingView)
                strokeWidth = arr.getDimensionPixelOffset(
                    Styleables.recordingViewStrokeWidth,
                    DimenUtil.dpToPx(4)
                )
                color = arr.getColor(Styleables.recordingViewColor, Color.parseColor("#FFCE2D"))
                size = arr.getDimensionPixelSize(
                    Styleables.recordingViewSize,
                    DimenUtil.dpToPx(56)
                )
                // Recycled before the views are built, since every value it held has already been
                // copied into fields.
                arr.recycle()

                stopView = ImageView(ctx).apply {
                    setBackgroundResource(ColorIds.recordBackground)
                    setImageResource(ColorIds.stopIcon)
                }
                playView = LinearLayout(ctx).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                    visibility = View.INVISIBLE
                    setBackgroundResource(ColorIds.recordBackground)
                }
                progressBar = CircleProgressBar(ctx).apply {
                    startColor = color
                    endColor = color
                    // Qualified with this@RecordingView because inside apply the bare name refers
                    // to the progress bar's own strokeWidth.
                    strokeWidth = this@RecordingView.strokeWidth
                }
                // Five bars, each with equal left and right margins, so the centred row stays
                // symmetric.
                for (i in 0 until 5) {
                    val v = ImageView(ctx)
                    v.setBackgroundResource(ColorIds.waveBar)
                    val lp = LayoutParams(
                        resources.getDimensionPixelSize(
                            DimenRes.waveBarWidth
                        ),
                        resources.getDimensionPixelSize(
                            DimenRes.waveBarHeight
                        )
                    )
                    lp.rightMargin = resources.getDimensionPixelSize(
                        DimenRes.waveBarMargin
                    )
                    lp.leftMargin = resources.getDimensionPixelSize(
                        DimenRes.waveBarMargin
                    )
                    playView.addView(v, lp)
                }
                removeAllViews()
                addView(
                    progressBar,
                    LayoutParams(size, size).apply { gravity = Gravity.CENTER })
                // Inner views are one stroke width smaller than the ring, e.g. size 56 dp and
                // stroke 4 dp give 52 dp squares, keeping them inside the ring's outer edge.
                addView(
                    playView,
                    LayoutParams(size - strokeWidth, size - strokeWidth).apply {
                        gravity = Gravity.CENTER
                    })
                addView(
                    stopView,
                    LayoutParams(size - strokeWidth, size - strokeWidth).apply {
                        gravity = Gravity.CENTER
                    })
            }
        }
    }

    private fun startViewAnimation(view: View, animation: Animation) {
        view.startAnimation(animation)
    }

    fun startPlayAnimation() {
        playView.visibility = View.VISIBLE
        stopView.visibility = View.INVISIBLE
        val childCount = playView.childCount
        for (i in 0 until childCount) {
            val v = playView.getChildAt(i)
            // A fresh Animation per bar, so each bar runs its own instance with its own start
            // time.
            val animation = AnimationUtils.loadAnimation(context, ThemeAttrs.recordingPulse)
            // Delays stagger the pulse: bars 0 and 4 start at once, 1 and 3 after 150 ms, and bar
            // 2, the default case, after 300 ms, so the pulse moves from the outer bars to the
            // middle.
            var delay: Long = 300
            when (i) {
                0 -> delay = 0
                1, 3 -> delay = 150
                4 -> delay = 0
            }
            handler.postDelayed({
                startViewAnimation(v, animation)
            }, delay)
        }
    }

    fun showStopState() {
        playView.visibility = View.INVISIBLE
        stopView.visibility = View.VISIBLE
        // Removes every start still queued by startPlayAnimation; clearAnimation below then stops
        // the bars already pulsing.
        handler.removeCallbacksAndMessages(null)
        val childCount = playView.childCount
        for (i in 0 until childCount) {
            playView.getChildAt(i).clearAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops queued starts so none runs after the view leaves the window.
        handler.removeCallbacksAndMessages(null)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super still measures the children, but the view's own size is then forced to size,
        // whatever the specs ask.
        setMeasuredDimension(size, size)
    }

    init {
        this.context = context
        this.attrs = attrs
        // size gets its 56 dp default before initFromAttributes, so measurement has a value even
        // when attrs is null and nothing is read.
        size = DimenUtil.dpToPx(56)
        initFromAttributes(context, attrs)
    }
}
