/*
 * Overlay layout holding a game icon, an arrow and a horizontal list of game items. Tapping the
 * icon toggles the show flag and animates the icon's bottom margin up or down. The background, the
 * arrow image and the listener's onVisibilityChanged are updated when that animation starts. While
 * shown, the view intercepts every touch except those on the icon or the list. Items passed to
 * setData are reported through onItemSelected when they are clicked.
 */
package com.alvetro.library.words.game

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.theme.ColorIds
import app.theme.Layout
import app.theme.ThemeColors
import app.theme.ViewIds
import app.util6.DimenUtil

import com.alvetro.library.words.model.entity.GameItemConfig

import gamemask.GameMaskAdapter

import com.chad.library.adapter.base.BaseQuickAdapter

class GameMaskView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Assigned in init only if the inflated layout contains gameArrow; toggleMask dereferences it
     * on every toggle.
     */
    lateinit var arrow: ImageView

    var listener: OnGameMaskViewListener? = null
    /**
     * Set at the start of toggleMask, before the animation runs, so the touch handling switches at
     * once.
     */
    var show = false
    var root: View? = null

    var icon: View? = null

    var content: RecyclerView? = null

    var mAdapter: GameMaskAdapter? = null

    var mData: List<Any>? = null

    init {
        setBackgroundColor(resources.getColor(ThemeColors.mask))
        root = LayoutInflater.from(context).inflate(Layout.viewGameMask, this, true)
        // The empty handler still makes the root clickable, so taps on it are consumed instead of
        // reaching views behind it.
        root?.setOnClickListener(::onRootClick)
        root?.findViewById<View>(ViewIds.gameIcon)?.let {
            icon = it
            it.setOnClickListener(::onIconClick)
        }
        root?.findViewById<RecyclerView>(ViewIds.gameList)?.let {
            content = it
            // 设置布局管理器, 水平排布
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // 设置adapter
            mAdapter = GameMaskAdapter(Layout.itemGameMask)

            it.adapter = mAdapter
        }

        root?.findViewById<ImageView>(ViewIds.gameArrow)?.apply {
            arrow = this
        }

    }

    private fun onRootClick(v: View) {}

    private fun onIconClick(v: View) {
        toggleMask()
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, edges included. A view
     * at (100, 200) measuring 50 by 40 matches x from 100 to 150 and y from 200 to 240. A null
     * view never matches.
     */
    private fun isTouchInside(view: View?, x: Float, y: Float): Boolean {
        if(view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }

    /**
     * Assumes every adapter item is a GameItemConfig, which holds for lists given to setData.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        listener?.onItemSelected(adapter.getItem(pos) as GameItemConfig)
    }


    /**
     * Both branches run a 300 ms int animation between 0 and DimenUtil.dpToPx(169): upward when
     * showing, downward when hiding. Each frame sets the icon's bottom margin. The listener is
     * told of the new state at animation start, not at the end.
     */
    private fun toggleMask() {
        if (!show) {
            // 展示
            show = true
            val animator = ValueAnimator.ofInt(0, DimenUtil.dpToPx(169))
            animator.addUpdateListener(::applyShowFrame)
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    setBackgroundColor(Color.parseColor("#D9000000"))
                    arrow.setImageResource(ColorIds.maskArrowShown)
                    this@GameMaskView.listener?.onVisibilityChanged(true)
                }
            })
            animator.duration = 300
            animator.start()
        } else {
            // 隐藏
            show = false
            val animator = ValueAnimator.ofInt(DimenUtil.dpToPx(169), 0)

            animator.addUpdateListener(::applyHideFrame)
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    setBackgroundColor(Color.parseColor("#00000000"))
                    arrow.setImageResource(ColorIds.maskArrowHidden)
                    this@GameMaskView.listener?.onVisibilityChanged(false)
                }

            })
            animator.duration = 300

            animator.start()
        }
    }

    /**
     * Leaves the layout untouched when the icon is missing or is not laid out by a
     * ConstraintLayout. Reassigning layoutParams is what makes the new margin take effect.
     */
    private fun applyShowFrame(animation: ValueAnimator) {
        val value: Int = animation.animatedValue as Int
        val v = icon ?: return
        if (v.layoutParams !is LayoutParams) {
            return
        }
        val lp = v.layoutParams as LayoutParams
        lp.bottomMargin = value
        v.layoutParams = lp
    }

    /**
     * Same body as applyShowFrame; only the animator's range, from the larger value down to 0,
     * makes the icon drop.
     */
    private fun applyHideFrame(animation: ValueAnimator) {
        val value: Int = animation.animatedValue as Int
        val v = icon ?: return
        if (v.layoutParams !is LayoutParams) {
            return
        }
        val lp = v.layoutParams as LayoutParams
        lp.bottomMargin = value
        v.layoutParams = lp
    }

    /**
     * When hidden, touches are never intercepted. When shown, touches on the icon or list go to
     * those children, and every other touch is taken by this view, which blocks the content
     * underneath.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (show && (isTouchInside(icon, ev.rawX, ev.rawY) || isTouchInside(content, ev.rawX, ev.rawY))) {
            return false
        }
        return show
    }

    /**
     * Returning false while hidden lets the event go on to views behind the mask.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!show) {
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * Null is passed straight to the adapter. The item click handler is registered again on each
     * call.
     */
    fun setData(data: List<GameItemConfig>?) {
        mAdapter?.setItems(data)
        mAdapter?.setOnItemClickListener(::onItemClick)
    }

    interface OnGameMaskViewListener {
        fun onVisibilityChanged(show: Boolean)
        fun onItemSelected(item: GameItemConfig)
    }

    /**
     * Equivalent to assigning the public listener property directly.
     */
    fun setOnGameMaskViewListener(listener: OnGameMaskViewListener) {
        this.listener = listener
    }
}
